/*
 * Binds layout_common_header, a RelativeLayout root that holds a back ImageView, a title TextView,
 * a right-side TextView and a plain View. The four children are exposed as fields so callers can
 * set them up directly. The id table fixes which slot of the mapBindings array each child
 * occupies, and the constructor reads those slots in a different order from their numbering.
 * Binding passes change no views; they only clear the dirty flag set by invalidateAll.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class LayoutCommonHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    /**
     * The root view from slot 0, kept private; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView rightText;
    /**
     * Declared as a plain View, so any view type at tv_ex passes the cast at construction.
     */
    @NonNull
    public final View tvEx;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots are iv_back 1, tv_title 2, tv_ex 3 and right_text 4. The constructor must read
        // each field from its own slot, for example rightText from bindings[4], not from its place
        // in the field list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_ex, 3);
        sViewsWithIds.put(R.id.right_text, 4);
    }

    public LayoutCommonHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root plus the four ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.rightText = (TextView) bindings[4];
        this.tvEx = (View) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Clears the root's "layout/layout_common_header_0" tag. After this, a second bind on the
        // same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because no observable fields are registered, so no field change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCommonHeaderBinding>inflate(inflater, R.layout.layout_common_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_common_header, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCommonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_common_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCommonHeaderBinding(bindingComponent, view);
    }
}
