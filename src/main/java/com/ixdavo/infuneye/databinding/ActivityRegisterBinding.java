/*
 * Binds the activity_register layout, with no includes, to thirteen id-mapped views: mobile, name,
 * code, password and confirm inputs, two LinearLayout sections and several TextViews used as
 * buttons or labels. The constructor maps the root and those views in one pass, clears the root's
 * layout tag and requests a rebind. mDirtyFlags uses only bit 0x1, set by invalidateAll and
 * cleared by executeBindings, and no view is written from data. The inflate and bind factories
 * build the binding, with bind requiring the expected root tag.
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

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnPin;
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordCopy;
    @NonNull
    public final LinearLayout llRegister;
    @NonNull
    public final LinearLayout llRegisterNext;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvRegister;
    /**
     * -1L makes every bit set until the constructor's invalidateAll reduces it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    static {
        // No includes, so mapBindings receives null for them.
        sIncludes = null;
        // Thirteen ids take slots 1 to 13 in layout order, from tv_back at 1 to btn_register at
        // 13; slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_finish, 2);
        sViewsWithIds.put(R.id.ll_register_next, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.ll_register, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.btn_pin, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.et_password_copy, 10);
        sViewsWithIds.put(R.id.tv_check, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
        sViewsWithIds.put(R.id.btn_register, 13);
    }

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // 14 = 1 root + 13 id views.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Fields are assigned alphabetically while slots follow sViewsWithIds, so each cast index
        // must be read from that map, e.g. etCode is 7 and btnRegister 13.
        this.btnPin = (TextView) bindings[8];
        this.btnRegister = (TextView) bindings[13];
        this.etCode = (EditText) bindings[7];
        this.etMobile = (EditText) bindings[4];
        this.etName = (EditText) bindings[5];
        this.etPassword = (EditText) bindings[9];
        this.etPasswordCopy = (EditText) bindings[10];
        this.llRegister = (LinearLayout) bindings[6];
        this.llRegisterNext = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvBack = (TextView) bindings[1];
        this.tvCheck = (TextView) bindings[11];
        this.tvFinish = (TextView) bindings[2];
        this.tvRegister = (TextView) bindings[12];
        // Clearing the root's plain tag means bind() on this view would now throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no children, the mask alone decides pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: the id and value are ignored and true returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only resets the mask; no view content is set here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then wraps and checks the view through
        // bind().
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag "layout/activity_register_0"; a missing or different tag throws a
        // RuntimeException naming what was found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
