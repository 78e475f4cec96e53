/*
 * Binds the activity_setting layout: a root RelativeLayout that includes a photo-selection layout,
 * an inner LinearLayout that includes the common header, and nine views found by id, such as rows,
 * the user icon, the name and version TextViews and a logout view. No variables are bound; the
 * mask holds 0x1 for a whole change of the header binding, 0x2 for a whole change of the photo
 * binding and 0x4 for a full invalidation. Every invalidation, pending check, lifecycle owner and
 * binding pass is passed to both included bindings, header first. The inflate and bind overloads
 * all end in the constructor, which needs the root tagged for this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View buttomLogout;
    @NonNull
    public final ImageView imgUserIcon;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @NonNull
    public final LinearLayout llClear;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llPsw;
    @NonNull
    public final LinearLayout llTips;
    /**
     * The root is a RelativeLayout; mboundView1 is the LinearLayout nested in it that holds the
     * header include.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final SelectPhotoLayoutBinding selectPhotoLayout;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView userName;
    /**
     * All ones at first; 0x4 after invalidateAll; 0x1 and 0x2 are ORed in by the two change
     * handlers.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots: the root at 0, the inner layout at 1, the header at 2, the photo layout
        // at 3, and id views at 4 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1, not the root, holds the header include, whose binding goes into slot
        // 2.
        sIncludes.setIncludes(1,
                new String[]{"layout_common_header"},
                new int[]{2},
                new int[]{R.layout.layout_common_header});
        // The root in slot 0 holds the select_photo_layout include, whose binding goes into slot
        // 3.
        sIncludes.setIncludes(0,
                new String[]{"select_photo_layout"},
                new int[]{3},
                new int[]{R.layout.select_photo_layout});
        // Maps the nine ids to slots 4 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 4);
        sViewsWithIds.put(R.id.img_user_icon, 5);
        sViewsWithIds.put(R.id.ll_name, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.ll_psw, 8);
        sViewsWithIds.put(R.id.ll_tips, 9);
        sViewsWithIds.put(R.id.ll_clear, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
        sViewsWithIds.put(R.id.buttom_logout, 12);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields: id 0 for the header and id 1 for the photo
        // layout.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttomLogout = (View) bindings[12];
        this.imgUserIcon = (ImageView) bindings[5];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[2];
        // Links each included binding to this one as its container, so their rebind requests are
        // passed up here.
        setContainedBinding(this.layoutCommonHeader);
        this.llClear = (LinearLayout) bindings[10];
        this.llHeader = (LinearLayout) bindings[4];
        this.llName = (LinearLayout) bindings[6];
        this.llPsw = (LinearLayout) bindings[8];
        this.llTips = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.selectPhotoLayout = (SelectPhotoLayoutBinding) bindings[3];
        setContainedBinding(this.selectPhotoLayout);
        this.tvVersion = (TextView) bindings[11];
        this.userName = (TextView) bindings[7];
        // Both the root and the inner layout were matched by tag, so both tags are cleared; a
        // second bind on this root then throws.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, above the two include bits; each included
            // binding resets its own mask below.
            mDirtyFlags = 0x4L;
        }
        layoutCommonHeader.invalidateAll();
        selectPhotoLayout.invalidateAll();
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
        // Checks this mask first, then the header, then the photo layout; any one with work
        // pending makes the result true.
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
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        selectPhotoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value; no variable affects these views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 maps to the header and id 1 to the photo layout; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
            case 1:
                return onChangeSelectPhotoLayout((SelectPhotoLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Only a whole change counts; for example, with the mask at 0, the mask becomes 0x1 and
        // true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectPhotoLayout(SelectPhotoLayoutBinding object, int fieldId) {
        // Same rule for the photo layout, using bit 0x2 so both include changes can be pending
        // together as 0x3.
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
            // Clearing first keeps an include change made while the passes below run from being
            // lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings, then the photo layout's.
        executeBindingsOn(layoutCommonHeader);
        executeBindingsOn(selectPhotoLayout);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the given component, so the parent supplies layout params and
        // is attached to if attachToRoot is true.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first so a missing tag fails the check instead of throwing
        // NullPointerException; a root from another layout also fails.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
