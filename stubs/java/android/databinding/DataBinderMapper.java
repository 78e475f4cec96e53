/*
 * Stand-in for the data binding runtime (android.databinding), which no registry serves in a
 * version with setLifecycleOwner and setContainedBinding: the mapper that the app's
 * DataBinderMapperImpl extends.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int localId);
}
