/*
 * Wraps the inflated view tree of a two-step password-reset screen in typed fields: a mobile and
 * code step, and a new-password step. The constructor maps the tree once into an eleven-slot
 * array, with the root at slot 0 and ten id-tagged views at slots 1 to 10, and casts each slot
 * into a final field. No layouts are included and no fields are observed, so mDirtyFlags alone
 * records whether a binding pass is due. It is set by invalidateAll, checked by hasPendingBindings
 * and cleared by executeBindings. Callers get an instance through the static inflate or bind
 * methods, and bind checks the root's layout tag first.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;

public class ActivityForgetPsdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etConfirm;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etPsd;
    @NonNull
    public final LinearLayout llStepOne;
    @NonNull
    public final LinearLayout llStepTwo;
    // bit 0x1 requests a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvLogin;

    static {
        // No included layouts, so mapBindings locates views purely by the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indices the constructor casts from; for example R.id.btn_login
        // maps to slot 10 and is held as a TextView.
        sViewsWithIds.put(R.id.tv_login, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ll_step_one, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.ll_step_two, 7);
        sViewsWithIds.put(R.id.et_psd, 8);
        sViewsWithIds.put(R.id.et_confirm, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
    }

    public ActivityForgetPsdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus ten id-tagged views at 1 to 10.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (TextView) bindings[2];
        this.btnLogin = (TextView) bindings[10];
        this.etCode = (EditText) bindings[5];
        this.etConfirm = (EditText) bindings[9];
        this.etMobile = (EditText) bindings[4];
        this.etPsd = (EditText) bindings[8];
        this.llStepOne = (LinearLayout) bindings[3];
        this.llStepTwo = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root has no public field; clearing its tag removes the layout marker used during
        // mapping.
        this.mboundView0.setTag(null);
        this.tvCode = (TextView) bindings[6];
        this.tvLogin = (TextView) bindings[1];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts dirty so a binding pass is scheduled as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because there is nothing finer-grained to track; requestRebind then
            // schedules the pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every id returns false, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock is all the pass does, since no
            // expressions are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil using this layout's resource id; attachToRoot controls
        // whether the view joins root.
        return (ActivityForgetPsdBinding) DataBindingUtil.<ActivityForgetPsdBinding>inflate(inflater, R.layout.activity_forget_psd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then wraps it through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_forget_psd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPsdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that shows the tag
        // found.
        if (!"layout/activity_forget_psd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPsdBinding(bindingComponent, view);
    }
}
