/*
 * Gives typed access to the team_detail_header layout's thirteen views under a root LinearLayout.
 * These are four ImageViews, a plain View, an inner LinearLayout and six TextViews, with no data
 * variables. The static inflate and bind methods all reach the constructor, and bind first checks
 * the root's tag. The constructor lets mapBindings fill a thirteen-slot array using the id table,
 * then assigns each field from its slot. The dirty flag is the only mutable state. It is set on
 * creation and by invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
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

public class TeamDetailHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgUserIcon;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivTeam1;
    @NonNull
    public final ImageView ivTeam2;
    /**
     * Declared as plain View, so the cast accepts whatever view class carries the line id.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView teamMembersCount;
    @NonNull
    public final TextView teamOperation;
    @NonNull
    public final TextView teamScore;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvLimit;
    @NonNull
    public final TextView tvName;
    /**
     * The initial -1L has all bits set, so hasPendingBindings is true until executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12 in put order, and slot 0 is the root. For example,
        // team_score is 9 and tv_name is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_user_icon, 1);
        sViewsWithIds.put(R.id.iv_add, 2);
        sViewsWithIds.put(R.id.iv_team1, 3);
        sViewsWithIds.put(R.id.iv_team2, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.ll_chart, 6);
        sViewsWithIds.put(R.id.team_members_count, 7);
        sViewsWithIds.put(R.id.team_operation, 8);
        sViewsWithIds.put(R.id.team_score, 9);
        sViewsWithIds.put(R.id.tv_des, 10);
        sViewsWithIds.put(R.id.tv_limit, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
    }

    public TeamDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, the root plus the twelve mapped ids. Adding a view needs a new table
        // entry, a larger size here and a matching field.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imgUserIcon = (ImageView) bindings[1];
        this.ivAdd = (ImageView) bindings[2];
        this.ivTeam1 = (ImageView) bindings[3];
        this.ivTeam2 = (ImageView) bindings[4];
        // Reads slot 5, as mapped for line. Likewise tvLimit reads slot 11 from the tv_limit
        // entry.
        this.line = (View) bindings[5];
        this.llChart = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.teamMembersCount = (TextView) bindings[7];
        this.teamOperation = (TextView) bindings[8];
        this.teamScore = (TextView) bindings[9];
        this.tvDes = (TextView) bindings[10];
        this.tvLimit = (TextView) bindings[11];
        this.tvName = (TextView) bindings[12];
        // Removes the layout tag from the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x1L under the lock, keeping it ordered with the read in hasPendingBindings and
        // the reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's flag is checked, because no nested bindings are included.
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
     * Returns true for any id and keeps nothing, since no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so this never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to run, so a rebind only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TeamDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil with the caller's parent, attach choice and component.
     */
    @NonNull
    public static TeamDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeamDetailHeaderBinding>inflate(inflater, R.layout.team_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeamDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeamDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then passes through bind so the tag is
        // verified.
        return bind(inflater.inflate(R.layout.team_detail_header, null, false), bindingComponent);
    }

    @NonNull
    public static TeamDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeamDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only "layout/team_detail_header_0" is accepted. A missing or different tag throws a
        // RuntimeException quoting the tag found.
        if (!"layout/team_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamDetailHeaderBinding(bindingComponent, view);
    }
}
