/*
 * Binds the item_teamt layout and hands out direct references to its root LinearLayout and nine
 * child views, one ImageView and eight TextViews, so callers set their content by hand. A static
 * table maps each view id to a slot in the array filled by mapBindings, and the constructor casts
 * each slot to its field type. Inflate overloads either go through DataBindingUtil or inflate
 * detached and call bind, which requires the layout marker tag on the root. No variables or
 * observed fields exist, so a binding pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class ItemTeamtBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btXiaodui;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDyNum;
    @NonNull
    public final TextView tvDzNum;
    @NonNull
    public final TextView tvFxNum;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvJifen;
    @NonNull
    public final TextView tvName;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 9, and slot 0 is reserved for the root, so the array
        // given to mapBindings needs 10 entries. For example, R.id.tv_name maps to 9, so
        // bindings[9] becomes tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_xiaodui, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_dy_num, 4);
        sViewsWithIds.put(R.id.tv_dz_num, 5);
        sViewsWithIds.put(R.id.tv_fx_num, 6);
        sViewsWithIds.put(R.id.tv_index, 7);
        sViewsWithIds.put(R.id.tv_jifen, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
    }

    public ItemTeamtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 10 must exceed the highest slot index in the table. A smaller count would
        // put slot 9 outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast relies on the view at that id in the layout having the stated type. If a
        // view's type changes in the layout but its field here does not, building the binding
        // throws ClassCastException.
        this.btXiaodui = (TextView) bindings[1];
        this.ivPic = (ImageView) bindings[2];
        this.llItem = (LinearLayout) bindings[0];
        this.tvContent = (TextView) bindings[3];
        this.tvDyNum = (TextView) bindings[4];
        this.tvDzNum = (TextView) bindings[5];
        this.tvFxNum = (TextView) bindings[6];
        this.tvIndex = (TextView) bindings[7];
        this.tvJifen = (TextView) bindings[8];
        this.tvName = (TextView) bindings[9];
        // Clearing the root's marker tag stops a second bind on this same view from succeeding:
        // its tag no longer reads "layout/item_teamt_0", so bind throws.
        this.llItem.setTag(null);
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

    /**
     * Returns true for every id without storing the value, since no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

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
    public static ItemTeamtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTeamtBinding>inflate(inflater, R.layout.item_teamt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_teamt, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_teamt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamtBinding(bindingComponent, view);
    }
}
