/*
 * Exposes every view with an id in the fragment_team layout, a LinearLayout root with two
 * ImageViews, ten LinearLayout sections, a PieChart and fourteen TextViews, as final fields. The
 * constructor maps the inflated tree into a 28-slot array and casts each slot to its field, so the
 * slot table in the static block, the array length and the casts must agree. The binding has no
 * variables; invalidateAll, hasPendingBindings and executeBindings only manage one dirty flag.
 * Every inflate and bind factory ends in that constructor.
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

import com.github.mikephil.charting.charts.PieChart;
import com.ixdavo.infuneye.R;

public class FragmentTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the 27 view ids to slots 1 to 27; the root takes slot 0 through its layout tag, not
     * through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at creation; invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    public final LinearLayout llFriends;
    @NonNull
    public final LinearLayout llFriends1;
    @NonNull
    public final LinearLayout llGoods;
    @NonNull
    public final LinearLayout llGoods1;
    @NonNull
    public final LinearLayout llInvate;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem3;
    @NonNull
    public final LinearLayout llPublish;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PieChart picChart;
    @NonNull
    public final TextView tvChart;
    @NonNull
    public final TextView tvCollection;
    @NonNull
    public final TextView tvCreatTime;
    @NonNull
    public final TextView tvGoods;
    @NonNull
    public final TextView tvGoods1;
    @NonNull
    public final TextView tvLimit;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvMember1;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvZan;
    @NonNull
    public final TextView vComment;

    static {
        // Slots follow the order of this table, not field order; R.id.v_comment maps to 9, which
        // is why vComment reads bindings[9] although it is declared last.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_limit, 2);
        sViewsWithIds.put(R.id.tv_creatTime, 3);
        sViewsWithIds.put(R.id.ll_chart, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.tv_chart, 6);
        sViewsWithIds.put(R.id.pic_chart, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.v_comment, 9);
        sViewsWithIds.put(R.id.tv_zan, 10);
        sViewsWithIds.put(R.id.tv_collection, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        // Numbering jumps between sections: ll_item3 is 13 while ll_item1 is 18 and ll_item2 is
        // 24, so fields must be matched by slot, not by the digit in their names.
        sViewsWithIds.put(R.id.ll_item3, 13);
        sViewsWithIds.put(R.id.ll_friends1, 14);
        sViewsWithIds.put(R.id.tv_member1, 15);
        sViewsWithIds.put(R.id.ll_goods1, 16);
        sViewsWithIds.put(R.id.tv_goods1, 17);
        sViewsWithIds.put(R.id.ll_item1, 18);
        sViewsWithIds.put(R.id.ll_publish, 19);
        sViewsWithIds.put(R.id.iv_publish, 20);
        sViewsWithIds.put(R.id.tv_publish, 21);
        sViewsWithIds.put(R.id.ll_friends, 22);
        sViewsWithIds.put(R.id.tv_member, 23);
        sViewsWithIds.put(R.id.ll_item2, 24);
        sViewsWithIds.put(R.id.ll_invate, 25);
        sViewsWithIds.put(R.id.ll_goods, 26);
        sViewsWithIds.put(R.id.tv_goods, 27);
    }

    public FragmentTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the highest slot, 27 for tv_goods, plus one; a shorter array would make the read
        // of bindings[27] below throw ArrayIndexOutOfBoundsException.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that id with the stated class; a different widget
        // type under the same id fails here with a ClassCastException.
        this.ivChat = (ImageView)bindings[5];
        this.ivPublish = (ImageView)bindings[20];
        this.llChart = (LinearLayout)bindings[4];
        this.llFriends = (LinearLayout)bindings[22];
        this.llFriends1 = (LinearLayout)bindings[14];
        this.llGoods = (LinearLayout)bindings[26];
        this.llGoods1 = (LinearLayout)bindings[16];
        this.llInvate = (LinearLayout)bindings[25];
        this.llItem1 = (LinearLayout)bindings[18];
        this.llItem2 = (LinearLayout)bindings[24];
        this.llItem3 = (LinearLayout)bindings[13];
        this.llPublish = (LinearLayout)bindings[19];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the layout tag from the root now that mapping no longer needs it.
        this.mboundView0.setTag((Object)null);
        this.picChart = (PieChart)bindings[7];
        this.tvChart = (TextView)bindings[6];
        this.tvCollection = (TextView)bindings[11];
        this.tvCreatTime = (TextView)bindings[3];
        this.tvGoods = (TextView)bindings[27];
        this.tvGoods1 = (TextView)bindings[17];
        this.tvLimit = (TextView)bindings[2];
        this.tvMember = (TextView)bindings[23];
        this.tvMember1 = (TextView)bindings[15];
        this.tvName = (TextView)bindings[1];
        this.tvPublish = (TextView)bindings[21];
        this.tvScore = (TextView)bindings[8];
        this.tvShare = (TextView)bindings[12];
        this.tvZan = (TextView)bindings[10];
        this.vComment = (TextView)bindings[9];
        // Registers this binding on the root view, then forces a first binding pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Reports pending work until executeBindings has cleared the flag, including right after
     * construction.
     */
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; with no bound expressions, nothing further runs.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTeamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so bind checks its root tag
        // before the constructor maps it.
        return bind(inflater.inflate(R.layout.fragment_team, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout is refused with a RuntimeException that
        // carries the tag.
        if (!"layout/fragment_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentTeamBinding(bindingComponent, view);
        }
    }
}
