/*
 * Wraps the fragment_left_main layout, exposing seven LinearLayout rows (back, more, focus,
 * services, list, collection and setting) for callers to wire up. The inflate overloads reach the
 * constructor directly or through bind, which checks the root's marker tag. The constructor
 * resolves all rows by id in one tree walk, records the binding on the root and marks it dirty.
 * Nothing is bound from data, so a rebind only clears the dirty flag.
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
import android.widget.LinearLayout;
import com.ixdavo.infuneye.R;

public class FragmentLeftMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each row id to a slot from 1 to 7 in layout order, with the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llCollection;
    @NonNull
    public final LinearLayout llFocus;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llServices;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-work bits. The value starts at -1, is narrowed to 0x1 by invalidateAll and is
     * cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.ll_more, 2);
        sViewsWithIds.put(R.id.ll_focus, 3);
        sViewsWithIds.put(R.id.ll_services, 4);
        sViewsWithIds.put(R.id.ll_list, 5);
        sViewsWithIds.put(R.id.ll_collection, 6);
        sViewsWithIds.put(R.id.ll_setting, 7);
    }

    public FragmentLeftMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is one more than the highest slot, 7. A new row needs a new slot, an entry
        // above and a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llBack = (LinearLayout) bindings[1];
        // Fields are taken by slot, not in declaration order. For example, R.id.ll_collection was
        // put at 6, so bindings[6] becomes llCollection.
        this.llCollection = (LinearLayout) bindings[6];
        this.llFocus = (LinearLayout) bindings[3];
        this.llList = (LinearLayout) bindings[5];
        this.llMore = (LinearLayout) bindings[2];
        this.llServices = (LinearLayout) bindings[4];
        this.llSetting = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapBindings has used it. A repeated static bind on
        // this root then throws.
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
        // No layout variables are declared, so true is returned for any id without storing
        // anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLeftMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeftMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the inflate with the caller's parent and attach choice, then
        // creates this binding.
        return DataBindingUtil.<FragmentLeftMainBinding>inflate(inflater, R.layout.fragment_left_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLeftMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeftMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not turned into
        // LayoutParams.
        return bind(inflater.inflate(R.layout.fragment_left_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLeftMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeftMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's root marker, throwing with the tag it
        // found.
        if (!"layout/fragment_left_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeftMainBinding(bindingComponent, view);
    }
}
