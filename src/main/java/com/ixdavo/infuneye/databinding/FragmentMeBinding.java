/*
 * Wraps the fragment_me layout, exposing its refresh container, portrait, name and count text
 * views, and the tappable rows of the page as typed fields. The inflate overloads reach the
 * constructor directly or through bind's marker-tag check. The constructor resolves all 23
 * id-bearing views in a single tree walk, records the binding on the root and marks it dirty. No
 * variables or observed fields are declared, so executing bindings only clears the flag and the
 * fields are filled in by callers.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class FragmentMeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot from 1 to 23 in layout order, with slot 0 as the root. Each slot
     * decides which field and which cast a view gets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout attentionLayout;
    @NonNull
    public final LinearLayout dscLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout llChange;
    @NonNull
    public final LinearLayout llMeHelp;
    @NonNull
    public final LinearLayout llMeHuodong;
    @NonNull
    public final LinearLayout llMeKefu;
    @NonNull
    public final LinearLayout llMeShoucang;
    @NonNull
    public final LinearLayout llMessage;
    @NonNull
    public final LinearLayout llMexiaodui;
    @NonNull
    public final LinearLayout llSixing;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlGzFs;
    @NonNull
    public final RelativeLayout rlMeJf;
    @NonNull
    public final RelativeLayout rlMeQu;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAttentionNum;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvJfMun;
    @NonNull
    public final TextView tvMc;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQwMun;
    @NonNull
    public final ImageView userPortraitIv;
    /**
     * Starts at -1 (all bits), becomes 0x1 through invalidateAll in the constructor, and returns
     * to 0 when executeBindings runs. hasPendingBindings reports any non-zero value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.user_portrait_iv, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_mc, 4);
        sViewsWithIds.put(R.id.rl_gz_fs, 5);
        sViewsWithIds.put(R.id.attention_layout, 6);
        sViewsWithIds.put(R.id.tv_attention_num, 7);
        sViewsWithIds.put(R.id.fans_layout, 8);
        sViewsWithIds.put(R.id.tv_fans_num, 9);
        sViewsWithIds.put(R.id.dsc_layout, 10);
        sViewsWithIds.put(R.id.rl_me_qu, 11);
        sViewsWithIds.put(R.id.tv_qw_mun, 12);
        sViewsWithIds.put(R.id.rl_me_jf, 13);
        sViewsWithIds.put(R.id.tv_jf_mun, 14);
        sViewsWithIds.put(R.id.ll_message, 15);
        sViewsWithIds.put(R.id.tv_message, 16);
        sViewsWithIds.put(R.id.ll_sixing, 17);
        sViewsWithIds.put(R.id.ll_mexiaodui, 18);
        sViewsWithIds.put(R.id.ll_me_shoucang, 19);
        sViewsWithIds.put(R.id.ll_me_huodong, 20);
        sViewsWithIds.put(R.id.ll_change, 21);
        sViewsWithIds.put(R.id.ll_me_help, 22);
        sViewsWithIds.put(R.id.ll_me_kefu, 23);
    }

    public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 24 is one more than the highest slot, 23. Adding a view means a new id entry,
        // a new slot and raising this count.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Assignments follow slots, not field order. For example, attention_layout maps to 6 and
        // becomes attentionLayout, and tv_attention_num maps to 7 and becomes tvAttentionNum.
        this.attentionLayout = (LinearLayout) bindings[6];
        this.dscLayout = (LinearLayout) bindings[10];
        this.fansLayout = (LinearLayout) bindings[8];
        this.llChange = (LinearLayout) bindings[21];
        this.llMeHelp = (LinearLayout) bindings[22];
        this.llMeHuodong = (LinearLayout) bindings[20];
        this.llMeKefu = (LinearLayout) bindings[23];
        this.llMeShoucang = (LinearLayout) bindings[19];
        this.llMessage = (LinearLayout) bindings[15];
        this.llMexiaodui = (LinearLayout) bindings[18];
        this.llSixing = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.rlGzFs = (RelativeLayout) bindings[5];
        this.rlMeJf = (RelativeLayout) bindings[13];
        this.rlMeQu = (RelativeLayout) bindings[11];
        // Slot 1 is the SwipeRefreshLayout, the first id-bearing view in the layout. The cast
        // requires the view with that id to be this type, or a ClassCastException is thrown.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.tvAttentionNum = (TextView) bindings[7];
        this.tvFansNum = (TextView) bindings[9];
        // tv_jf_mun is slot 14, sitting right after rl_me_jf at 13. The number views each follow
        // their container in this way: 6→7, 8→9, 11→12 and 13→14.
        this.tvJfMun = (TextView) bindings[14];
        this.tvMc = (TextView) bindings[4];
        this.tvMessage = (TextView) bindings[16];
        this.tvName = (TextView) bindings[3];
        this.tvQwMun = (TextView) bindings[12];
        this.userPortraitIv = (ImageView) bindings[2];
        // Removes the "layout/fragment_me_0" marker from the root after mapBindings has used it.
        // setRootTag then keeps the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables are declared, so every id and value is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the caller's parent and attach flag, then creates this
        // binding from the inflated root.
        return DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with a null parent, so the root gets no LayoutParams from a parent
        // until it is added to one.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact marker is accepted. An already-bound root has a null tag
        // and throws with "view tag isn't correct on view:null".
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
}
