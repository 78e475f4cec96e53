/*
 * Binds the invite-friend layout's views to typed fields and links two included layouts, a common
 * header and layout_null, as child bindings. The static tables steer mapBindings into a 7-slot
 * array that the constructor reads by index; invalidateAll then queues the first pass. A change
 * reported by either child sets its bit in mDirtyFlags. executeBindings clears the flags and lets
 * both children rebind, since this layout's own views carry no bound expressions.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

public class ActivityInviteFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView interestPersonRecyclerview;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @Nullable
    public final LayoutNullBinding layoutEmpty;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final PullLoadMoreRecyclerView myFriendsRecyclerview;
    @NonNull
    public final TextView tipMyInterest;
    /**
     * Pending-work bits: 1 means layoutEmpty changed, 2 means layoutCommonHeader changed, 4 a full
     * refresh. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityInviteFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is layoutEmpty and id 1 is layoutCommonHeader, the
        // reverse of their slot order.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Fills 7 slots. Slot 0 is the root LinearLayout, 1 the FrameLayout inside it, 2 the
        // header, 3 layoutEmpty, and 4 to 6 the views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.interestPersonRecyclerview = (RecyclerView) bindings[5];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[2];
        this.setContainedBinding(this.layoutCommonHeader);
        this.layoutEmpty = (LayoutNullBinding) bindings[3];
        this.setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both container layouts have their tags cleared once mapped; only the root then receives
        // this binding through setRootTag.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.myFriendsRecyclerview = (PullLoadMoreRecyclerView) bindings[6];
        this.tipMyInterest = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is left, dropping any child bits, e.g. 3 becomes 4.
            this.mDirtyFlags = 4L;
        }

        // The refresh is passed down so both includes also rebind.
        this.layoutCommonHeader.invalidateAll();
        this.layoutEmpty.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either child counts as pending here, even when this binding's own flags
        // are 0.
        if (this.layoutCommonHeader.hasPendingBindings()) {
            return true;
        } else if (this.layoutEmpty.hasPendingBindings()) {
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
        this.layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
        this.layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the observer id to its child: 0 to layoutEmpty, 1 to the header. Other ids return false
     * without touching the flags.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutEmpty((LayoutNullBinding) object, fieldId);
            case 1:
                return this.onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutEmpty(LayoutNullBinding LayoutEmpty, int fieldId) {
        // Only fieldId 0 dirties this binding; from 0 the flags become 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding LayoutCommonHeader, int fieldId) {
        // Bit 2 is for the header; after a layoutEmpty change as well, the flags read 3.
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
     * Reads and zeroes the flags under the lock, so changes during the pass are kept for the next
     * one.
     */
    protected void executeBindings() {
        long l = 0L;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The header's pending bindings run before layoutEmpty's.
        this.executeBindingsOn(this.layoutCommonHeader);
        this.executeBindingsOn(this.layoutEmpty);
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInviteFriendBinding) DataBindingUtil.<ActivityInviteFriendBinding>inflate(inflater, R.layout.activity_invite_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_invite_friend, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is layout/activity_invite_friend_0, which also covers a
        // null tag.
        if (!"layout/activity_invite_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityInviteFriendBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The header is included under the root, slot 0, into slot 2, while layout_null is
        // included under the FrameLayout, slot 1, into slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_common_header"}, new int[]{2}, new int[]{R.layout.layout_common_header});
        sIncludes.setIncludes(1, new String[]{"layout_null"}, new int[]{3}, new int[]{R.layout.layout_null});
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 4 to 6, matching the indices the constructor casts.
        sViewsWithIds.put(R.id.tip_my_interest, 4);
        sViewsWithIds.put(R.id.interest_person_recyclerview, 5);
        sViewsWithIds.put(R.id.my_friends_recyclerview, 6);
    }
}
