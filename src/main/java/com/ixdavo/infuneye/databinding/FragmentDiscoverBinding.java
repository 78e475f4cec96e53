/*
 * Holds typed references to the views of the fragment_discover layout and to the binding of its
 * included select_photo_layout, all resolved once from a tagged root view. The inflate overloads
 * either hand inflation to DataBindingUtil or inflate the layout themselves and pass the root to
 * bind, which checks the root's tag before calling the constructor. The constructor fills every
 * view slot through mapBindings, links the included binding and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass along to the
 * included binding, and onFieldChange records the changes that binding reports in mDirtyFlags.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;

public class FragmentDiscoverBinding extends ViewDataBinding {


    /**
     * Describes 14 binding slots: slot 1, the FrameLayout, holds the one included layout,
     * select_photo_layout, whose binding is placed in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps each listed view id to its slot in the bindings array. Slots 0 and 1 are not listed
     * because they are the tagged ScrollView root and FrameLayout, whose tags the constructor
     * clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"select_photo_layout"},
                new int[]{2},
                new int[]{com.ixdavo.infuneye.R.layout.select_photo_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 through 13 follow the include in slot 2, and the constructor's casts must use
        // the same numbers; for example, slot 5 is read back as the Button replase.
        sViewsWithIds.put(R.id.tv_top_back, 3);
        sViewsWithIds.put(R.id.discover_title, 4);
        sViewsWithIds.put(R.id.replase, 5);
        sViewsWithIds.put(R.id.replase_text, 6);
        sViewsWithIds.put(R.id.replasegoods_name, 7);
        sViewsWithIds.put(R.id.replasegoods_content, 8);
        sViewsWithIds.put(R.id.upload_recycler_view, 9);
        sViewsWithIds.put(R.id.rl_cate, 10);
        sViewsWithIds.put(R.id.tv_cate, 11);
        sViewsWithIds.put(R.id.rl_team, 12);
        sViewsWithIds.put(R.id.tv_team, 13);
    }

    @NonNull
    public final android.widget.TextView discoverTitle;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.Button replase;
    @NonNull
    public final android.widget.TextView replaseText;
    @NonNull
    public final android.widget.EditText replasegoodsContent;
    @NonNull
    public final android.widget.EditText replasegoodsName;
    @NonNull
    public final android.widget.LinearLayout rlCate;
    @NonNull
    public final android.widget.LinearLayout rlTeam;
    @Nullable
    public final com.ixdavo.infuneye.databinding.SelectPhotoLayoutBinding selectPhotoLayout;
    @NonNull
    public final android.widget.TextView tvCate;
    @NonNull
    public final android.widget.TextView tvTeam;
    @NonNull
    public final android.widget.Button tvTopBack;
    @NonNull
    public final android.support.v7.widget.RecyclerView uploadRecyclerView;
    /**
     * Bit 0x1 marks a change reported by the included select_photo_layout binding and bit 0x2
     * marks a full invalidation. The field starts at -1L, all bits set, so the binding counts as
     * pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoverBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument, 1, is the number of observed local fields. The single field, id 0,
        // is the included binding that onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills a 14-slot array, using sIncludes for the
        // included layout and sViewsWithIds for views matched by id. Each cast below reads one
        // slot by its number.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.discoverTitle = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root and the FrameLayout are located through their binding tags, so those tags are
        // cleared once they have been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.replase = (android.widget.Button) bindings[5];
        this.replaseText = (android.widget.TextView) bindings[6];
        this.replasegoodsContent = (android.widget.EditText) bindings[8];
        this.replasegoodsName = (android.widget.EditText) bindings[7];
        this.rlCate = (android.widget.LinearLayout) bindings[10];
        this.rlTeam = (android.widget.LinearLayout) bindings[12];
        this.selectPhotoLayout = (com.ixdavo.infuneye.databinding.SelectPhotoLayoutBinding) bindings[2];
        // Links the included binding to this one as its container, so that the parent drives its
        // binding passes.
        setContainedBinding(this.selectPhotoLayout);
        this.tvCate = (android.widget.TextView) bindings[11];
        this.tvTeam = (android.widget.TextView) bindings[13];
        this.tvTopBack = (android.widget.Button) bindings[3];
        this.uploadRecyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags instead of OR-ing them in, so a full invalidation
            // leaves only bit 0x2 set. The included binding is invalidated as well so that the
            // next executeBindings pass has work for it.
            mDirtyFlags = 0x2L;
        }
        selectPhotoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what pushes it through.
        if (selectPhotoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner as this
        // one.
        selectPhotoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, the included binding, is the only observed field. Any other id falls
        // through and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeSelectPhotoLayout((com.ixdavo.infuneye.databinding.SelectPhotoLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectPhotoLayout(com.ixdavo.infuneye.databinding.SelectPhotoLayoutBinding SelectPhotoLayout, int fieldId) {
        // fieldId 0 is a change to the included binding as a whole. It sets bit 0x1 and returns
        // true, so the base class requests a rebind. Any other fieldId returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout; every id is reported as set and the value is
        // not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change reported during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the included binding's pending bindings.
        executeBindingsOn(selectPhotoLayout);
    }

    @android.support.annotation.NonNull
    public static FragmentDiscoverBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentDiscoverBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_discover under root, attaching it only if attachToRoot
        // is true, and returns this binding type.
        return android.databinding.DataBindingUtil.<FragmentDiscoverBinding>inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_discover, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentDiscoverBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentDiscoverBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the tag
        // check still applies.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_discover, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentDiscoverBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentDiscoverBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_discover_0. A view from any other layout, or
        // one with a null tag, throws RuntimeException before any slot cast runs.
        if (!"layout/fragment_discover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoverBinding(bindingComponent, view);
    }
}
