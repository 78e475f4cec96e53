/*
 * Wraps the member list screen's inflated view tree and exposes a header sub-binding, a footer
 * sub-binding and the swipe-menu list as fields, so callers reach them without looking views up.
 * The static tables tell mapBindings which slot each view or include fills. The constructor then
 * reads those slots, registers both includes as children and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children, while mDirtyFlags records changes seen at this level. Within this class, only
 * bind(View, DataBindingComponent) calls the constructor, and that only after checking the view's
 * tag.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityMemberlistBinding extends ViewDataBinding {
    /**
     * There are four binding slots: slot 0, the root, holds two includes, with the header layout
     * going to slot 1 and the footer layout to slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the recycler view's id to slot 3, so mapBindings stores it in bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final MemberFooterBinding memberFooter;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @Nullable
    public final LayoutCommonHeaderBinding topBar;
    /**
     * Bit 0x1 is set when the header binding reports a change, 0x2 when the footer does, and 0x4
     * by invalidateAll. Starting at -1L sets every bit, so hasPendingBindings is true until the
     * constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_header", "member_footer"},
                new int[]{1, 2},
                new int[]{R.layout.layout_common_header, R.layout.member_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityMemberlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of local observed fields, two here, matching the two
        // cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.memberFooter = (MemberFooterBinding) bindings[2];
        setContainedBinding(this.memberFooter);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[3];
        this.topBar = (LayoutCommonHeaderBinding) bindings[1];
        setContainedBinding(this.topBar);
        // Slot 0 is the root itself; its marker tag, the string bind checks, is cleared once the
        // slots are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending 0x1 or 0x2 bit is replaced by the
            // full-invalidation bit.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well, so the scheduled rebind reaches the header and footer
        // contents and not just this level.
        topBar.invalidateAll();
        memberFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock their writers use, and the children are asked
            // only when nothing is dirty here, header before footer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (memberFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        memberFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted, the value is discarded and true
        // is returned without anything being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header and 1 the footer; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LayoutCommonHeaderBinding) object, fieldId);
            case 1:
                return onChangeMemberFooter((MemberFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonHeaderBinding object, int fieldId) {
        // Only a whole-binding change (BR._all) marks the header dirty; a specific field id
        // returns false and leaves the flags untouched. For example, flags of 0x4 become 0x5 here,
        // and executeBindings later resets them to 0.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberFooter(MemberFooterBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change reported during their
            // execution sets a bit after the reset and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
        executeBindingsOn(memberFooter);
    }

    @NonNull
    public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMemberlistBinding>inflate(inflater, R.layout.activity_memberlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and attachToRoot set to false, then passes the new root
        // through the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_memberlist, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMemberlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout is rejected with an exception before any slot is
        // cast.
        if (!"layout/activity_memberlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberlistBinding(bindingComponent, view);
    }
}
