/*
 * Binds the activity_select_team layout: a root LinearLayout that includes the common header, and
 * ten views found by id, among them two RecyclerViews, two RelativeLayouts, two count TextViews
 * and two team sections typed only as View. No variables are bound; a bit mask records a whole
 * change of the header binding (0x1) or a full invalidation (0x2). Invalidation, pending checks,
 * the lifecycle owner and every binding pass reach the header binding through this one. Every
 * inflate and bind overload ends in the constructor, which needs the root to carry this layout's
 * tag.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivitySelectTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrowAty;
    @NonNull
    public final View layoutActTeam;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @NonNull
    public final View layoutMyTeam;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcAct;
    @NonNull
    public final RecyclerView rcMy;
    @NonNull
    public final RelativeLayout rlActivity;
    @NonNull
    public final RelativeLayout rlMine;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCountActivity;
    /**
     * All ones at first; 0x2 after invalidateAll; 0x1 is ORed in when the header reports a whole
     * change.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots: the root at 0, the header at 1 and ten id views at 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 0 holds the include; its binding, inflated from layout_common_header,
        // goes into slot 1.
        sIncludes.setIncludes(0,
                new String[]{"layout_common_header"},
                new int[]{1},
                new int[]{R.layout.layout_common_header});
        // Maps each id to its slot; the slots follow the id names in alphabetical order from 2 to
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.iv_arrow_aty, 3);
        sViewsWithIds.put(R.id.layout_act_team, 4);
        sViewsWithIds.put(R.id.layout_my_team, 5);
        sViewsWithIds.put(R.id.rc_act, 6);
        sViewsWithIds.put(R.id.rc_my, 7);
        sViewsWithIds.put(R.id.rl_activity, 8);
        sViewsWithIds.put(R.id.rl_mine, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.tv_count_activity, 11);
    }

    public ActivitySelectTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, handled in onFieldChange as id 0, the header.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[2];
        this.ivArrowAty = (ImageView) bindings[3];
        // layoutActTeam and layoutMyTeam are typed only as View, so callers must cast to reach
        // anything more specific.
        this.layoutActTeam = (View) bindings[4];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[1];
        // Links the header to this binding as its container, so rebind requests from the header
        // are passed up here.
        setContainedBinding(this.layoutCommonHeader);
        this.layoutMyTeam = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.rcAct = (RecyclerView) bindings[6];
        this.rcMy = (RecyclerView) bindings[7];
        this.rlActivity = (RelativeLayout) bindings[8];
        this.rlMine = (RelativeLayout) bindings[9];
        this.tvCount = (TextView) bindings[10];
        this.tvCountActivity = (TextView) bindings[11];
        // Clears the layout tag once matched, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; the header's own mask is reset by its own
            // invalidateAll below.
            mDirtyFlags = 0x2L;
        }
        layoutCommonHeader.invalidateAll();
        // Schedules executeBindings to run later rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the header counts here, since executeBindings runs it.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header under the same lifecycle owner as this binding.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value; no variable affects these views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the header, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Only a change of all the header's fields counts; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing before the header pass means a header change during that pass leaves a fresh
        // bit that is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the header's own pending bindings as part of this pass.
        executeBindingsOn(layoutCommonHeader);
    }

    @NonNull
    public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the given component, so the parent supplies layout params and
        // is attached to if attachToRoot is true.
        return DataBindingUtil.<ActivitySelectTeamBinding>inflate(inflater, R.layout.activity_select_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_select_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first so a missing tag fails the check instead of throwing
        // NullPointerException; a root already bound also fails.
        if (!"layout/activity_select_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectTeamBinding(bindingComponent, view);
    }
}
