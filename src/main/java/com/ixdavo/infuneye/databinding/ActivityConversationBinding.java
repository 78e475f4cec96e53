/*
 * Binds the conversation layout: the main list, the search list, the search field, the common
 * header and two separate bindings of layout_null, layoutNull and layoutSearchNull. It keeps one
 * dirty bit for each included layout plus one for full invalidation. Having no variables of its
 * own, a rebind only clears those bits and runs the three included bindings in order. Static
 * inflate and bind methods build it from the layout or from an inflated view whose root tag
 * matches.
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
import android.widget.ListView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityConversationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @Nullable
    public final LayoutNullBinding layoutNull;
    @Nullable
    public final LayoutNullBinding layoutSearchNull;
    @NonNull
    public final ListView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ListView searchList;
    @NonNull
    public final EditText tvSearch;
    /**
     * Bits: 0x1 header, 0x2 layoutNull, 0x4 layoutSearchNull, 0x8 full invalidation. Starting at
     * -1 sets all of them, so the first check sees pending work.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 the root, 1 to 3 the included layouts in the order listed, 4 the list, 5
        // the search list, 6 the search field.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The same layout appears twice, in slots 2 and 3, which gives two independent bindings
        // that are flagged and rebound separately.
        sIncludes.setIncludes(0,
                new String[]{"layout_common_header", "layout_null", "layout_null"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_common_header, R.layout.layout_null, R.layout.layout_null});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.search_list, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
    }

    public ActivityConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields, one per included layout, which onFieldChange receives as
        // ids 0 to 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[1];
        setContainedBinding(this.layoutCommonHeader);
        this.layoutNull = (LayoutNullBinding) bindings[2];
        setContainedBinding(this.layoutNull);
        this.layoutSearchNull = (LayoutNullBinding) bindings[3];
        setContainedBinding(this.layoutSearchNull);
        this.list = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.searchList = (ListView) bindings[5];
        this.tvSearch = (EditText) bindings[6];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated too, so a full rebind refreshes all three.
        layoutCommonHeader.invalidateAll();
        layoutNull.invalidateAll();
        layoutSearchNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes the whole binding pending.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutNull.hasPendingBindings()) {
            return true;
        }
        if (layoutSearchNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three included bindings follow the same lifecycle owner.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
        layoutNull.setLifecycleOwner(lifecycleOwner);
        layoutSearchNull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist to store; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order in the constructor: 0 header, 1 layoutNull, 2 layoutSearchNull. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
            case 1:
                return onChangeLayoutNull((LayoutNullBinding) object, fieldId);
            case 2:
                return onChangeLayoutSearchNull((LayoutNullBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Only BR._all sets the header's bit 0x1; changes to single fields of the header are left
        // to the header.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutNull(LayoutNullBinding object, int fieldId) {
        // Bit 0x2 stays apart from layoutSearchNull's 0x4, even though both bind the same layout.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSearchNull(LayoutNullBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the included bindings run lets a change that arrives meanwhile set
            // its bit again and request another pass.
            mDirtyFlags = 0;
        }
        // Pending bindings run for the header, then layoutNull, then layoutSearchNull.
        executeBindingsOn(layoutCommonHeader);
        executeBindingsOn(layoutNull);
        executeBindingsOn(layoutSearchNull);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true and
        // returns this binding.
        return DataBindingUtil.<ActivityConversationBinding>inflate(inflater, R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params apply, then binds the new view.
        return bind(inflater.inflate(R.layout.activity_conversation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view of another layout, or a root this class already bound and whose tag it cleared,
        // throws RuntimeException.
        if (!"layout/activity_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversationBinding(bindingComponent, view);
    }
}
