/*
 * Binds the team detail screen: an app bar, tabs, pager, title, back icons and two included
 * layouts held as child bindings. The static tables make mapBindings fill ten slots: the root in
 * slot 0, the loading include in slot 1, the header include in slot 2 and the plain views in slots
 * 3 to 9. The loading binding is observed as local field 0 and the header as local field 1;
 * whole-binding changes set bits 0x1 and 0x2, and invalidateAll sets 0x4. Invalidation, the
 * pending check, the lifecycle owner and execution are each handled here and then handed to both
 * children, loading first.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityTeamDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View createGoods;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackIcon;
    @Nullable
    public final LayoutLoadingBinding layoutLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tab;
    @Nullable
    public final TeamDetailHeaderBinding teamDetailHeader;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots. Both includes sit directly under the root (slot 0): layout_loading goes to
        // slot 1 and team_detail_header to slot 2, each inflated from its own layout resource in
        // matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"layout_loading", "team_detail_header"},
                new int[]{1, 2},
                new int[]{R.layout.layout_loading, R.layout.team_detail_header});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 3 to 9, after the root and the two includes.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.create_goods, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_back_icon, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public ActivityTeamDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, one per included binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.createGoods = (View) bindings[4];
        this.ivBack = (ImageView) bindings[5];
        this.ivBackIcon = (ImageView) bindings[6];
        this.layoutLoading = (LayoutLoadingBinding) bindings[1];
        // Registers the loading binding as a contained child; it is observed under id 0.
        setContainedBinding(this.layoutLoading);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tab = (TabLayout) bindings[7];
        this.teamDetailHeader = (TeamDetailHeaderBinding) bindings[2];
        // Registers the header binding as a contained child; it is observed under id 1.
        setContainedBinding(this.teamDetailHeader);
        this.title = (TextView) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        // Clears the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, kept apart from 0x1 (loading) and 0x2 (header).
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated, so the first pass after construction rebinds all three
        // bindings.
        layoutLoading.invalidateAll();
        teamDetailHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, and in order: loading, then header. The first
        // one that reports work gives true.
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        if (teamDetailHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        layoutLoading.setLifecycleOwner(lifecycleOwner);
        teamDetailHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and any id yields true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids match the observation order set up in the constructor: 0 for loading and 1 for
        // header; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutLoading((LayoutLoadingBinding) object, fieldId);
            case 1:
                return onChangeTeamDetailHeader((TeamDetailHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutLoading(LayoutLoadingBinding object, int fieldId) {
        // Only BR._all marks the loading child as changed; other field ids return false without
        // touching the flags.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTeamDetailHeader(TeamDetailHeaderBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Sets the header bit. For example, after both children change, the flags are 0x1
                // | 0x2 = 0x3, and executeBindings then resets them to 0.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, then each child runs its own bindings; this binding has
            // no expressions.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLoading);
        executeBindingsOn(teamDetailHeader);
    }

    @NonNull
    public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTeamDetailBinding>inflate(inflater, R.layout.activity_team_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply; bind still checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_team_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeamDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or wrong tag fails here with a RuntimeException, so only a root inflated from
        // activity_team_detail is accepted.
        if (!"layout/activity_team_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamDetailBinding(bindingComponent, view);
    }
}
