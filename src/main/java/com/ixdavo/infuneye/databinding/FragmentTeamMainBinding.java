/*
 * Binds the fragment_team_main layout: a DrawerLayout root that holds two included layouts whose
 * bindings this class owns. The top_team_fragment layout sits inside the inner LinearLayout, and
 * fragment_left_main sits inside llLeftMenu. The constructor maps five slots, registers both child
 * bindings as contained and invalidates everything. Invalidation, pending checks, lifecycle owner
 * and rebinds each reach both children. A change notice from a child comes back through
 * onFieldChange and becomes a dirty bit.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class FragmentTeamMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerlayout;
    @Nullable
    public final FragmentLeftMainBinding fragmentLeftMain;
    @NonNull
    public final LinearLayout llLeftMenu;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final TopTeamFragmentBinding topTeamFragment;
    /**
     * Bit 0x1 marks a change in the top child, 0x2 a change in the left child, and 0x4 a full
     * invalidation. The starting value -1 sets every bit until the first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 is the view that holds this include. The include's binding goes into slot 2,
        // which the constructor casts to TopTeamFragmentBinding.
        sIncludes.setIncludes(1,
                new String[]{"top_team_fragment"},
                new int[]{2},
                new int[]{R.layout.top_team_fragment});
        // This include sits inside slot 4 (llLeftMenu), and its binding goes into slot 3. Slot 4
        // also appears in sViewsWithIds because that view has an id.
        sIncludes.setIncludes(4,
                new String[]{"fragment_left_main"},
                new int[]{3},
                new int[]{R.layout.fragment_left_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_menu, 4);
    }

    public FragmentTeamMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, one for each included binding. They match the two cases that
        // onFieldChange handles.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.drawerlayout = (DrawerLayout) bindings[0];
        this.fragmentLeftMain = (FragmentLeftMainBinding) bindings[3];
        // Makes this binding the child's containing binding, so rebind requests from the child go
        // up through this one.
        setContainedBinding(this.fragmentLeftMain);
        this.llLeftMenu = (LinearLayout) bindings[4];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.topTeamFragment = (TopTeamFragmentBinding) bindings[2];
        setContainedBinding(this.topTeamFragment);
        this.drawerlayout.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Marks both children dirty too, so a full invalidation also refreshes the included
        // layouts.
        topTeamFragment.invalidateAll();
        fragmentLeftMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first. After that, pending work in either child makes
        // the whole tree report pending.
        if (topTeamFragment.hasPendingBindings()) {
            return true;
        }
        if (fragmentLeftMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topTeamFragment.setLifecycleOwner(lifecycleOwner);
        fragmentLeftMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the top child and 1 is the left child. Any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTopTeamFragment((TopTeamFragmentBinding) object, fieldId);
            case 1:
                return onChangeFragmentLeftMain((FragmentLeftMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopTeamFragment(TopTeamFragmentBinding object, int fieldId) {
        // Only a BR._all notice, meaning the whole child changed, sets a bit. For example, a
        // notice from the left child ORs in 0x2, turning 0 into 2, and the returned true asks for
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentLeftMain(FragmentLeftMainBinding object, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the pending rebinds of both children, the
        // top one before the left one.
        executeBindingsOn(topTeamFragment);
        executeBindingsOn(fragmentLeftMain);
    }

    @NonNull
    public static FragmentTeamMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTeamMainBinding>inflate(inflater, R.layout.fragment_team_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTeamMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_team_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTeamMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and that includes a null tag.
        if (!"layout/fragment_team_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamMainBinding(bindingComponent, view);
    }
}
