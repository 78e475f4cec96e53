/*
 * Binds the intrest_footer layout so callers can reach its like icon, four LinearLayout rows and
 * three text views directly. mapBindings fills nine slots in one pass. Slot 0 is the root
 * LinearLayout, and slots 1 to 8 come from sViewsWithIds. There are no variables or watched
 * fields, so invalidateAll and executeBindings only set and clear one dirty bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class IntrestFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final LinearLayout llPublish;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llZan;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFatie;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvShare;
    /**
     * Starts with every bit set, so the binding counts as pending from construction until
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 8 in name order. The constructor's casts must use the same
        // numbers; for example, ll_share is put at 4 and read back as bindings[4].
        sViewsWithIds.put(R.id.iv_zan, 1);
        sViewsWithIds.put(R.id.ll_footer, 2);
        sViewsWithIds.put(R.id.ll_publish, 3);
        sViewsWithIds.put(R.id.ll_share, 4);
        sViewsWithIds.put(R.id.ll_zan, 5);
        sViewsWithIds.put(R.id.tv_fatie, 6);
        sViewsWithIds.put(R.id.tv_like, 7);
        sViewsWithIds.put(R.id.tv_share, 8);
    }

    public IntrestFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is one root slot plus the eight mapped ids. Adding an id means raising this size and
        // adding a matching cast.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivZan = (ImageView) bindings[1];
        this.llFooter = (LinearLayout) bindings[2];
        this.llPublish = (LinearLayout) bindings[3];
        this.llShare = (LinearLayout) bindings[4];
        this.llZan = (LinearLayout) bindings[5];
        // The root is not in sViewsWithIds. mapBindings finds it by its layout tag, whose trailing
        // 0 gives slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvFatie = (TextView) bindings[6];
        this.tvLike = (TextView) bindings[7];
        this.tvShare = (TextView) bindings[8];
        // Removes that layout tag once mapping is done, and setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit. requestRebind schedules executeBindings, which resets the flags
            // to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores any variable id and value and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IntrestFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntrestFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which here is
        // R.layout.intrest_footer.
        return DataBindingUtil.<IntrestFooterBinding>inflate(inflater, R.layout.intrest_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IntrestFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntrestFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root's tag is still checked.
        return bind(inflater.inflate(R.layout.intrest_footer, null, false), bindingComponent);
    }

    @NonNull
    public static IntrestFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntrestFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from any other layout, throws a RuntimeException that shows the tag
        // it found.
        if (!"layout/intrest_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntrestFooterBinding(bindingComponent, view);
    }
}
