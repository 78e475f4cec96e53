/*
 * Binds the login layout's views to fields found once by id: two EditTexts inside their
 * LinearLayout rows and several TextViews. It observes nothing and has no included layouts. Its
 * only state is a single refresh bit that invalidateAll sets and executeBindings clears.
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

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView close;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final LinearLayout llMmobile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFindPassword;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    /**
     * Starts at -1, meaning every bit is set; after that only bit 1, the refresh bit, is used. 0
     * means nothing is pending.
     */
    private long mDirtyFlags;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no change from elsewhere can dirty this binding.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots: the root at 0 and nine id views at 1 to 9, in the order sViewsWithIds
        // assigns.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLogin = (TextView) bindings[8];
        this.close = (TextView) bindings[2];
        this.etCode = (EditText) bindings[6];
        this.etMobile = (EditText) bindings[4];
        this.llCode = (LinearLayout) bindings[5];
        this.llMmobile = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain layout tag is cleared once mapped; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag((Object) null);
        this.tvFindPassword = (TextView) bindings[7];
        this.tvLogin = (TextView) bindings[1];
        this.tvRegister = (TextView) bindings[9];
        this.setRootTag(root);
        // Queues one first pass even though nothing is bound.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single refresh bit, then queues executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // There are no child bindings, so only this flag decides whether work is pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every id returns false because no field is observed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long l = 0L;
        // Clears the flags under the lock; with no bound expressions, that is the whole pass.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind verifies the root tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is layout/activity_login_0, so a view from another layout
        // or one with a null tag is rejected.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot from 1 to 9. The constructor casts those exact indices, so a
        // change here needs a matching change there.
        sViewsWithIds.put(R.id.tv_login, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.ll_mmobile, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.ll_code, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.tv_find_password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }
}
