/*
 * Binds the fragment_home_main layout, a DrawerLayout root that includes fragment_home and
 * fragment_left_main, and coordinates their bindings with its own. The constructor maps five
 * slots, links both included bindings as children and starts fully invalid. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to both children,
 * fragmentHome first and then fragmentLeftMain. When a child reports a change through
 * onFieldChange, a per-child bit is set in mDirtyFlags so that the parent rebinds. The static
 * inflate and bind overloads are the entry points, and bind checks the root tag first.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentHomeMainBinding extends ViewDataBinding {


    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerlayout;
    @Nullable
    public final com.ixdavo.infuneye.databinding.FragmentHomeBinding fragmentHome;
    @Nullable
    public final com.ixdavo.infuneye.databinding.FragmentLeftMainBinding fragmentLeftMain;
    @NonNull
    public final android.widget.LinearLayout llLeftMenu;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Five slots in all. Slot 2, the LinearLayout llLeftMenu, includes fragment_left_main into
     * slot 4, and slot 1 includes fragment_home into slot 3.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id. Slots 0 to 2 are found through tags and slots
     * 3 and 4 through includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2,
                new String[]{"fragment_left_main"},
                new int[]{4},
                new int[]{com.ixdavo.infuneye.R.layout.fragment_left_main});
        sIncludes.setIncludes(1,
                new String[]{"fragment_home"},
                new int[]{3},
                new int[]{com.ixdavo.infuneye.R.layout.fragment_home});
    }

    /**
     * Bit 0x1 marks a change in fragmentLeftMain, bit 0x2 a change in fragmentHome and bit 0x4 a
     * full invalidation. The starting value -1L sets every bit until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observed local fields: id 0 is fragmentLeftMain and id 1 is fragmentHome, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Slots 0 to 2 are the tagged DrawerLayout and the two LinearLayouts, and slots 3 and 4
        // hold the included bindings described by sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.drawerlayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Each tagged view has its tag cleared once it has been mapped.
        this.drawerlayout.setTag(null);
        this.fragmentHome = (com.ixdavo.infuneye.databinding.FragmentHomeBinding) bindings[3];
        // Each included binding is linked to this one as its container.
        setContainedBinding(this.fragmentHome);
        this.fragmentLeftMain = (com.ixdavo.infuneye.databinding.FragmentLeftMainBinding) bindings[4];
        setContainedBinding(this.fragmentLeftMain);
        this.llLeftMenu = (android.widget.LinearLayout) bindings[2];
        this.llLeftMenu.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so that the next executeBindings pass, which calls
        // executeBindingsOn on each, has work for them.
        fragmentHome.invalidateAll();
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
        // Returns true if either child still has pending work. The children are checked only after
        // this binding's own flags are found clear.
        if (fragmentHome.hasPendingBindings()) {
            return true;
        }
        if (fragmentLeftMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentHome.setLifecycleOwner(lifecycleOwner);
        fragmentLeftMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids fall through and return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentLeftMain((com.ixdavo.infuneye.databinding.FragmentLeftMainBinding) object, fieldId);
            case 1:
                return onChangeFragmentHome((com.ixdavo.infuneye.databinding.FragmentHomeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentLeftMain(com.ixdavo.infuneye.databinding.FragmentLeftMainBinding FragmentLeftMain, int fieldId) {
        // Only fieldId 0, a change to the child binding as a whole, is handled. It sets bit 0x1
        // and returns true so that the base class requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentHome(com.ixdavo.infuneye.databinding.FragmentHomeBinding FragmentHome, int fieldId) {
        // Works the same way for fragmentHome but uses bit 0x2. If both children report before a
        // pass, mDirtyFlags becomes 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a change arriving during this pass
            // stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs fragmentHome's pending bindings first, then fragmentLeftMain's.
        executeBindingsOn(fragmentHome);
        executeBindingsOn(fragmentLeftMain);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_home_main under root, attaching it only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentHomeMainBinding>inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_home_main, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then calls bind so the tag check applies.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_home_main, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeMainBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeMainBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged layout/fragment_home_main_0, including one with a null tag, throws
        // RuntimeException.
        if (!"layout/fragment_home_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMainBinding(bindingComponent, view);
    }
}
