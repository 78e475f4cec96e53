/*
 * Binds the activity_publish layout: a root FrameLayout with two Buttons, two EditTexts, a
 * RecyclerView and the included select_photo_layout. The constructor fills the final fields from
 * one mapBindings pass, registers the include as a child and marks everything dirty. mDirtyFlags
 * uses 0x2 for a full invalidation and 0x1 for a whole-object change of selectPhotoLayout.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on selectPhotoLayout. The inflate overloads fill in the default
 * DataBindingComponent when none is given and end in either DataBindingUtil.inflate or bind, where
 * the tag check happens.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityPublishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final Button replase;
    @NonNull
    public final EditText replasegoodsContent;
    @NonNull
    public final EditText replasegoodsName;
    @Nullable
    public final SelectPhotoLayoutBinding selectPhotoLayout;
    @NonNull
    public final Button tvTopBack;
    @NonNull
    public final RecyclerView uploadRecyclerView;
    /**
     * Begins as -1L, all bits set, and is narrowed to 0x2L by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots in all; the include is attached under the root (slot 0) and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"select_photo_layout"},
                new int[]{1},
                new int[]{R.layout.select_photo_layout});
        // Five views are found by id and take slots 2 to 6 in this order: tv_top_back, replase,
        // replasegoods_name, replasegoods_content, upload_recycler_view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_back, 2);
        sViewsWithIds.put(R.id.replase, 3);
        sViewsWithIds.put(R.id.replasegoods_name, 4);
        sViewsWithIds.put(R.id.replasegoods_content, 5);
        sViewsWithIds.put(R.id.upload_recycler_view, 6);
    }

    public ActivityPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included selectPhotoLayout, id 0.
        super(bindingComponent, root, 1);
        // 1 root + 1 include + 5 id views = 7 entries; the casts below must match the slots set in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.replase = (Button) bindings[3];
        this.replasegoodsContent = (EditText) bindings[5];
        // Note the swap: the name field is slot 4 and the content field slot 5, while the fields
        // are assigned in alphabetical order.
        this.replasegoodsName = (EditText) bindings[4];
        this.selectPhotoLayout = (SelectPhotoLayoutBinding) bindings[1];
        // Must follow the assignment above, since the child is registered through the field.
        setContainedBinding(this.selectPhotoLayout);
        this.tvTopBack = (Button) bindings[2];
        this.uploadRecyclerView = (RecyclerView) bindings[6];
        // Removes the root's layout tag; bind() can no longer be used on this exact view
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask becomes exactly 0x2; a pending 0x1 is absorbed by the full rebind.
            mDirtyFlags = 0x2L;
        }
        // The cascade marks the photo-selection layout fully dirty too.
        selectPhotoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this mask is 0; the child's pending state then decides.
        if (selectPhotoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle as this binding.
        selectPhotoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and always reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed one; everything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSelectPhotoLayout((SelectPhotoLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectPhotoLayout(SelectPhotoLayoutBinding object, int fieldId) {
        // Only BR._all, a change of the whole object, marks bit 0x1; specific field ids are not
        // tracked.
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
        synchronized (this) {
            // The mask is cleared first, then the child's pending bindings run in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(selectPhotoLayout);
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate, attach to root when attachToRoot is true, and build the
        // binding.
        return DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, then
        // validates through bind().
        return bind(inflater.inflate(R.layout.activity_publish, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_publish_0" is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/activity_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishBinding(bindingComponent, view);
    }
}
