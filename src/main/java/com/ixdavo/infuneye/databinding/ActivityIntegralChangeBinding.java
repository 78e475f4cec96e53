/*
 * Binds the activity_integral_change layout. The constructor fills twelve slots: slot 1 holds the
 * nested binding of the included common header, and slots 2 to 11 hold the views found by id. The
 * header is the one observed local field, so dirty bit 0x1 records a header change and bit 0x2
 * means everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the header, which keeps parent and child in step. The static inflate and bind
 * helpers all end in the constructor after the root's marker tag is checked.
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
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityIntegralChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAmount;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvBili;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvMost;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUsable;
    @NonNull
    public final TextView tvYan;
    /**
     * All bits are set at construction, so pending work is reported until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots: the root, one include and ten id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root at index 0 contains one include, tagged layout_common_header. Its binding goes
        // into slot 1 and is inflated from the given layout resource.
        sIncludes.setIncludes(0,
                new String[]{"layout_common_header"},
                new int[]{1},
                new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 2);
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        sViewsWithIds.put(R.id.tv_bili, 5);
        sViewsWithIds.put(R.id.tv_change, 6);
        sViewsWithIds.put(R.id.tv_integral, 7);
        sViewsWithIds.put(R.id.tv_most, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_usable, 10);
        sViewsWithIds.put(R.id.tv_yan, 11);
    }

    public ActivityIntegralChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields. It is one here, for the header,
        // which matches localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etAmount = (EditText) bindings[2];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[1];
        // Registers the header as a child of this binding, so the header's rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutCommonHeader);
        this.llRoot = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvAll = (TextView) bindings[4];
        this.tvBili = (TextView) bindings[5];
        this.tvChange = (TextView) bindings[6];
        this.tvIntegral = (TextView) bindings[7];
        this.tvMost = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.tvUsable = (TextView) bindings[10];
        this.tvYan = (TextView) bindings[11];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well; resetting only this binding's flags would leave the
        // header's own flags clean.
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
        // Pending work in the header counts as pending here, so anyone waiting on this binding
        // also waits for the header.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header observes data under the same lifecycle as this
        // screen.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the header, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Only a change to the whole header (BR._all) sets bit 0x1 and returns true. Example:
        // flags 0 become 0x1 and hasPendingBindings turns true. Other field ids return false and
        // trigger no rebind.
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
            // The flags are cleared under the lock before the header runs, so a change that
            // arrives during the header's pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonHeader);
    }

    @NonNull
    public static ActivityIntegralChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntegralChangeBinding>inflate(inflater, R.layout.activity_integral_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntegralChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the inflated view is never attached; bind then rejects it unless its
        // tag is this layout's marker.
        return bind(inflater.inflate(R.layout.activity_integral_change, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntegralChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's marker, including when the tag is null.
        if (!"layout/activity_integral_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralChangeBinding(bindingComponent, view);
    }
}
