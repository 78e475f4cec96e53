/*
 * Binds the password-change form: three text fields and an included common header held as a child
 * binding. mapBindings fills five slots: the root in slot 0, the header binding in slot 1, and the
 * old, new and confirm fields in slots 2, 3 and 4. The header is observed as local field 0, so its
 * whole-binding changes set bit 0x1, while invalidateAll sets 0x2. Each of invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also forwards to the header. No values
 * are bound into the text fields; callers read them through the public fields.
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
import android.widget.LinearLayout;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityUpdatePsdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etConfirm;
    @NonNull
    public final EditText etNew;
    @NonNull
    public final EditText etOld;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set; invalidateAll in the constructor reduces the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots. The include named layout_common_header under the root, slot 0, is put in
        // slot 1 and inflated from R.layout.layout_common_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_header"},
                new int[]{1},
                new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        // The edit texts take slots 2 to 4 in the order old, new, confirm, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.et_old, 2);
        sViewsWithIds.put(R.id.et_new, 3);
        sViewsWithIds.put(R.id.et_confirm, 4);
    }

    public ActivityUpdatePsdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the header binding with id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etConfirm = (EditText) bindings[4];
        this.etNew = (EditText) bindings[3];
        this.etOld = (EditText) bindings[2];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[1];
        // Makes the header a child of this binding, observed under id 0.
        setContainedBinding(this.layoutCommonHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it to lay out the slots.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit; 0x1 is left for header changes.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind reaches it.
        layoutCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header makes this binding report pending even when its own flags are 0.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, the value is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Records only a whole-binding header change: 0x2 becomes 0x3, and executeBindings clears
        // it back to 0. Other field ids return false.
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
            mDirtyFlags = 0;
        }
        // Runs the header's bindings after resetting the flags, because the form itself has no
        // expressions.
        executeBindingsOn(layoutCommonHeader);
    }

    @NonNull
    public static ActivityUpdatePsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUpdatePsdBinding>inflate(inflater, R.layout.activity_update_psd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check applies on this path too.
        return bind(inflater.inflate(R.layout.activity_update_psd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePsdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag fails the check and throws, so only views inflated from
        // activity_update_psd can be bound.
        if (!"layout/activity_update_psd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePsdBinding(bindingComponent, view);
    }
}
