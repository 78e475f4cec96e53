/*
 * Binds the activity_member_detail layout: an app bar with a collapsing toolbar, back icons,
 * title, focus and message text, a handler row, a pull-to-load list inside a refresh layout, and
 * an included member_detail_header. The constructor maps thirteen slots, with the header's nested
 * binding in slot 1 and twelve id-mapped views in slots 2 to 12. It then registers the header as a
 * child and marks everything dirty. The header is the only observed local field: bit 0x1 records a
 * header change and bit 0x2 a full rebind. Invalidation, pending checks, lifecycle owner and
 * executeBindings each reach the header as well.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMemberDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final TextView goodsCount;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackIcon;
    @NonNull
    public final LinearLayout llHandler;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final MemberDetailHeaderBinding memberDetailHeader;
    @NonNull
    public final PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvMessage;
    /**
     * All bits are set until the constructor's invalidateAll leaves just 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots: the root at index 0, the header include at 1, and eleven views by id at
        // 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // One include under the root. The string is the include's tag, the 1 is its slot, and the
        // resource is the layout the header binding inflates.
        sIncludes.setIncludes(0,
                new String[]{"member_detail_header"},
                new int[]{1},
                new int[]{R.layout.member_detail_header});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes cast in the constructor. Example:
        // tv_message maps to 12, which is read back as bindings[12].
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.goods_count, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_back_icon, 6);
        sViewsWithIds.put(R.id.ll_handler, 7);
        sViewsWithIds.put(R.id.pullLoadMoreRecyclerView, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tv_focus, 11);
        sViewsWithIds.put(R.id.tv_message, 12);
    }

    public ActivityMemberDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the header, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[3];
        this.goodsCount = (TextView) bindings[4];
        this.ivBack = (ImageView) bindings[5];
        this.ivBackIcon = (ImageView) bindings[6];
        this.llHandler = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.memberDetailHeader = (MemberDetailHeaderBinding) bindings[1];
        // Registers the header binding as a child of this one, so the header's rebind requests are
        // routed here.
        setContainedBinding(this.memberDetailHeader);
        this.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) bindings[8];
        this.refreshLayout = (SmartRefreshLayout) bindings[9];
        this.title = (TextView) bindings[10];
        this.tvFocus = (TextView) bindings[11];
        this.tvMessage = (TextView) bindings[12];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well; otherwise its own flags stay clean and its views keep
        // old values.
        memberDetailHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the header has work left.
        if (memberDetailHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so its observers start and stop with this
        // screen.
        memberDetailHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMemberDetailHeader((MemberDetailHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMemberDetailHeader(MemberDetailHeaderBinding object, int fieldId) {
        // BR._all is the only field id that marks the header dirty. Example: with flags at 0, a
        // header-wide change ORs in 0x1 and returns true, which asks for a rebind; any other id
        // returns false.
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
            // The flags are reset under the lock before the header runs, so a change raised during
            // its pass is kept as a new bit.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(memberDetailHeader);
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMemberDetailBinding>inflate(inflater, R.layout.activity_member_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached; bind then checks the root's marker tag.
        return bind(inflater.inflate(R.layout.activity_member_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMemberDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's marker, including when the view has no
        // tag.
        if (!"layout/activity_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberDetailBinding(bindingComponent, view);
    }
}
