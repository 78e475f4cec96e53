/*
 * Wraps the more_interset_cat_activity layout, giving typed fields for a GridView and a second
 * child view under the root LinearLayout. No data variables are involved. Each static factory ends
 * in bind, or in DataBindingUtil's inflate, before the constructor runs. The constructor fills a
 * three-slot array through mapBindings, assigns the two public fields, tags the root with this
 * binding and schedules a rebind. The rebind only clears the dirty flag.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import com.ixdavo.infuneye.R;

public class MoreIntersetCatActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GridView gridView;
    /**
     * Typed as plain View, so the cast below accepts whatever view class carries layout_iv_canser.
     */
    @NonNull
    public final View layoutIvCanser;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The starting value of -1L has every bit set, so a rebind is pending until executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because index 0 is the root. grid_view goes to 1 and
        // layout_iv_canser to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 1);
        sViewsWithIds.put(R.id.layout_iv_canser, 2);
    }

    public MoreIntersetCatActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridView = (GridView) bindings[1];
        // Reads slot 2 to match the table entry for layout_iv_canser. Changing either side alone
        // would pair the field with the wrong view.
        this.layoutIvCanser = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root before setRootTag records this binding on it.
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

    /**
     * Reads the flag under the lock and reports any nonzero value as pending work.
     */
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
     * No variables exist, so any id is accepted and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never triggers a rebind, since nothing is observed.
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
    public static MoreIntersetCatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreIntersetCatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MoreIntersetCatActivityBinding>inflate(inflater, R.layout.more_interset_cat_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MoreIntersetCatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreIntersetCatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and then runs bind, so a wrong root tag fails here
        // too.
        return bind(inflater.inflate(R.layout.more_interset_cat_activity, null, false), bindingComponent);
    }

    @NonNull
    public static MoreIntersetCatActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreIntersetCatActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against "layout/more_interset_cat_activity_0". A missing or different tag
        // throws a RuntimeException naming the tag found.
        if (!"layout/more_interset_cat_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreIntersetCatActivityBinding(bindingComponent, view);
    }
}
