/*
 * Binds the interest detail layout's views to typed fields and links its two included layouts,
 * intrest_footer and layout_intrest_bottom_edit_comment, as child bindings. The static tables
 * steer mapBindings into a 15-slot array that the constructor reads by index. Slot 0 is the root,
 * slots 1 and 2 are the child bindings, and the rest are views found by id. A change reported by
 * either child sets its bit in mDirtyFlags, and invalidateAll sets the full-refresh bit.
 * executeBindings clears the flags and passes the rebind down to both children, since the screen's
 * own views carry no bound expressions.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.widget.m5Viewpager.Mu5ViewPager;

public class ActivityIntrestDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @Nullable
    public final IntrestFooterBinding intrestFooter;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivJubao;
    @NonNull
    public final ImageView ivMore;
    @Nullable
    public final LayoutIntrestBottomEditCommentBinding layoutIntrestBottomEditComment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView transitionsImage;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final Mu5ViewPager viewPager;
    /**
     * Bit set of pending work. 1 means the footer binding changed, 2 the edit-comment binding
     * changed, 4 a full refresh, and 0 nothing pending. It is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityIntrestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 gives the base class two observed local fields, ids 0 and 1, which onFieldChange
        // maps to the footer and edit-comment bindings.
        super(bindingComponent, root, 2);
        // -1 sets every bit, so the binding counts as dirty until invalidateAll below narrows it
        // to the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Walks the tree under root into 15 slots. sIncludes places the two child bindings in
        // slots 1 and 2, and sViewsWithIds places the id-bearing views in slots 3 to 14.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[5];
        this.intrestFooter = (IntrestFooterBinding) bindings[1];
        // Makes the footer a child of this binding; the edit-comment binding below gets the same
        // link.
        this.setContainedBinding(this.intrestFooter);
        this.ivBack = (ImageView) bindings[12];
        this.ivJubao = (ImageView) bindings[13];
        this.ivMore = (ImageView) bindings[14];
        this.layoutIntrestBottomEditComment = (LayoutIntrestBottomEditCommentBinding) bindings[2];
        this.setContainedBinding(this.layoutIntrestBottomEditComment);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain layout tag once mapping is done; setRootTag then attaches this
        // binding to the root view so it can be found from that view.
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.title = (TextView) bindings[11];
        this.toolbar = (Toolbar) bindings[10];
        this.transitionsImage = (ImageView) bindings[6];
        this.tvIndex = (TextView) bindings[9];
        this.videoIcon = (ImageView) bindings[8];
        this.viewPager = (Mu5ViewPager) bindings[7];
        this.setRootTag(root);
        // Leaves the binding dirty and queues the first executeBindings, so a fresh binding runs
        // once even with no changes.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were set with the full-refresh bit alone, e.g. 3 becomes 4.
            this.mDirtyFlags = 4L;
        }

        // The refresh is pushed into each child too, so both included layouts rebind on the next
        // pass.
        this.intrestFooter.invalidateAll();
        this.layoutIntrestBottomEditComment.invalidateAll();
        // Queues executeBindings rather than running it now.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; a non-zero value answers true without
            // asking the children.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either child still counts as pending for this binding.
        if (this.intrestFooter.hasPendingBindings()) {
            return true;
        } else if (this.layoutIntrestBottomEditComment.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.intrestFooter.setLifecycleOwner(lifecycleOwner);
        this.layoutIntrestBottomEditComment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed field fires. localFieldId 0 is the footer and 1
     * the edit-comment binding; any other id returns false and leaves the flags alone.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIntrestFooter((IntrestFooterBinding) object, fieldId);
            case 1:
                return this.onChangeLayoutIntrestBottomEditComment((LayoutIntrestBottomEditCommentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIntrestFooter(IntrestFooterBinding IntrestFooter, int fieldId) {
        // Only fieldId 0 dirties this binding. From flags 4 the result is 5, and from 0 it is 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIntrestBottomEditComment(LayoutIntrestBottomEditCommentBinding LayoutIntrestBottomEditComment, int fieldId) {
        // Same rule with bit 2: after a footer change the flags go from 1 to 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Snapshots the flags and resets them to 0 under the lock, so a change arriving during this
     * pass sets a fresh bit for the next one.
     */
    protected void executeBindings() {
        long l = 0L;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With no expressions of its own, the only work here is letting each child run its pending
        // bindings, footer first.
        this.executeBindingsOn(this.intrestFooter);
        this.executeBindingsOn(this.layoutIntrestBottomEditComment);
    }

    @NonNull
    public static ActivityIntrestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntrestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only if attachToRoot is true,
        // and returns this binding class for it.
        return (ActivityIntrestDetailBinding) DataBindingUtil.<ActivityIntrestDetailBinding>inflate(inflater, R.layout.activity_intrest_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntrestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntrestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_intrest_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntrestDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntrestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_intrest_detail_0. A view from another
        // layout, or one with a null tag, throws before any binding is built.
        if (!"layout/activity_intrest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityIntrestDetailBinding(bindingComponent, view);
        }
    }

    static {
        // 15 matches the slot count the constructor gives mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Both includes sit directly under slot 0, the root, and land in slots 1 and 2, with their
        // layout resources listed in the same order.
        sIncludes.setIncludes(0, new String[]{"intrest_footer", "layout_intrest_bottom_edit_comment"}, new int[]{1, 2}, new int[]{R.layout.intrest_footer, R.layout.layout_intrest_bottom_edit_comment});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot from 3 to 14. The constructor casts those same indices, so
        // the two lists must change together.
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.transitions_image, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.video_icon, 8);
        sViewsWithIds.put(R.id.tv_index, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.iv_jubao, 13);
        sViewsWithIds.put(R.id.iv_more, 14);
    }
}
