/*
 * Gives typed access to the ranking_header layout: three ImageViews and six TextViews under a root
 * LinearLayout, with no data variables. The static inflate methods either delegate to
 * DataBindingUtil or inflate detached and pass through bind. bind checks the root tag before
 * constructing the binding. The constructor sorts the views into a ten-slot array with
 * mapBindings, using the id table, and assigns each field from its slot. The dirty flag is the
 * only state changed afterward. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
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

public class RankingHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivTop1;
    @NonNull
    public final ImageView ivTop2;
    @NonNull
    public final ImageView ivTop3;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvIntegra1;
    @NonNull
    public final TextView tvIntegra3;
    @NonNull
    public final TextView tvIntegral2;
    @NonNull
    public final TextView tvTop1;
    @NonNull
    public final TextView tvTop2;
    @NonNull
    public final TextView tvTop3;
    /**
     * Set to -1L so the binding reports pending work from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 9 follow the put order below, and 0 is the root. The field name tvIntegra3
        // sits on slot 5 and tvIntegral2 on slot 6, because that is the order of their ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top1, 1);
        sViewsWithIds.put(R.id.iv_top2, 2);
        sViewsWithIds.put(R.id.iv_top3, 3);
        sViewsWithIds.put(R.id.tv_integra1, 4);
        sViewsWithIds.put(R.id.tv_integra3, 5);
        sViewsWithIds.put(R.id.tv_integral2, 6);
        sViewsWithIds.put(R.id.tv_top1, 7);
        sViewsWithIds.put(R.id.tv_top2, 8);
        sViewsWithIds.put(R.id.tv_top3, 9);
    }

    public RankingHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, one for the root and nine for the mapped ids. Each slot number in the table
        // must be below ten.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivTop1 = (ImageView) bindings[1];
        this.ivTop2 = (ImageView) bindings[2];
        this.ivTop3 = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Reads slot 4 because tv_integra1 was put at 4. For example, tvTop2 reads slot 8 from the
        // tv_top2 entry.
        this.tvIntegra1 = (TextView) bindings[4];
        this.tvIntegra3 = (TextView) bindings[5];
        this.tvIntegral2 = (TextView) bindings[6];
        this.tvTop1 = (TextView) bindings[7];
        this.tvTop2 = (TextView) bindings[8];
        this.tvTop3 = (TextView) bindings[9];
        // Removes the layout tag that bind checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write ordered with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's flag, since the layout includes no nested bindings.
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
     * Accepts every id and ignores the value, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so the rebind only resets the flag to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RankingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RankingHeaderBinding>inflate(inflater, R.layout.ranking_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.ranking_header, null, false), bindingComponent);
    }

    @NonNull
    public static RankingHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only "layout/ranking_header_0" passes. A null or different tag throws a RuntimeException
        // with that tag in the message.
        if (!"layout/ranking_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankingHeaderBinding(bindingComponent, view);
    }
}
