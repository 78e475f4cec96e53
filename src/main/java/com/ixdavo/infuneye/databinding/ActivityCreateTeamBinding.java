/*
 * Wraps the create-team screen's inflated view tree in typed fields and passes binding work on to
 * two included layouts, a common header and a photo picker. The constructor maps the tree once
 * into an eight-slot array and casts each slot into a final field. Invalidation, pending checks,
 * lifecycle owner and executeBindings each handle mDirtyFlags under this object's lock, then
 * repeat the call on both child bindings. The static inflate and bind methods are the entry
 * points, and bind checks the root's layout tag before building an instance.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityCreateTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText createTeamBrief;
    // bits 0x1 and 0x2 mark changes in the included layouts, 0x4 requests a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText createTeamName;
    @NonNull
    public final ImageView imgUserIcon;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final SelectPhotoLayoutBinding selectPhotoLayout;

    static {
        // Slots 0 to 7: the root is slot 0 and the header's parent LinearLayout is slot 1. The
        // includes fill slots 2 and 3, and the id-only views fill 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include inside view slot 1 goes into slot 2, and the include directly under the root
        // (slot 0) goes into slot 3.
        sIncludes.setIncludes(1,
                new String[]{"layout_common_header"},
                new int[]{2},
                new int[]{R.layout.layout_common_header});
        sIncludes.setIncludes(0,
                new String[]{"select_photo_layout"},
                new int[]{3},
                new int[]{R.layout.select_photo_layout});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must stay in step with the indices the constructor reads back from
        // the mapped array, or a cast will fail.
        sViewsWithIds.put(R.id.ll_header, 4);
        sViewsWithIds.put(R.id.img_user_icon, 5);
        sViewsWithIds.put(R.id.create_team_name, 6);
        sViewsWithIds.put(R.id.create_team_brief, 7);
    }

    public ActivityCreateTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields, matching localFieldId 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.createTeamBrief = (EditText) bindings[7];
        this.createTeamName = (EditText) bindings[6];
        this.imgUserIcon = (ImageView) bindings[5];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[2];
        // Links the child binding to this one as its container, so it is treated as part of this
        // binding rather than as a standalone one.
        setContainedBinding(this.layoutCommonHeader);
        this.llHeader = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read, since this view is held only as a container
        // and has no public field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selectPhotoLayout = (SelectPhotoLayoutBinding) bindings[3];
        setContainedBinding(this.selectPhotoLayout);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences both included bindings, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a full rebind (0x4) drops any partial child-change
            // bits, since everything is redone anyway.
            mDirtyFlags = 0x4L;
        }
        layoutCommonHeader.invalidateAll();
        selectPhotoLayout.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true if this binding or either child has work queued; false needs all three
        // clean.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        if (selectPhotoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so anything they observe follows the same lifecycle as the
        // parent.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
        selectPhotoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the photo picker and 1 the header; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeSelectPhotoLayout((SelectPhotoLayoutBinding) object, fieldId);
            case 1:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectPhotoLayout(SelectPhotoLayoutBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change to a single field of the
        // child returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes any pending work in the children, header first and then the photo picker.
        executeBindingsOn(layoutCommonHeader);
        executeBindingsOn(selectPhotoLayout);
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with this layout's resource id; attachToRoot decides
        // whether the view is added to root.
        return (ActivityCreateTeamBinding) DataBindingUtil.<ActivityCreateTeamBinding>inflate(inflater, R.layout.activity_create_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached and is checked by bind before
        // wrapping.
        return bind(inflater.inflate(R.layout.activity_create_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view inflated from any other layout carries a different tag and ends in the
        // RuntimeException below, which reports the tag it found.
        if (!"layout/activity_create_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateTeamBinding(bindingComponent, view);
    }
}
