/*
 * Binds the local video playback layout, exposing a root RelativeLayout, a VideoView and two
 * ImageViews as fields looked up once. Nothing is observed and there are no included layouts. The
 * dirty flag therefore only tracks the full refresh queued at construction, and executeBindings
 * has nothing to update beyond clearing it.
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
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ixdavo.infuneye.R;

public class ActivityLocalvideoPlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView pictureLeftBack;
    @NonNull
    public final VideoView videoView;
    /**
     * Only bit 1, the full-refresh bit, is ever set; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    public ActivityLocalvideoPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0 and the three id views at 1 to 3, as set in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPlay = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain layout tag after mapping; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag((Object) null);
        this.pictureLeftBack = (ImageView) bindings[3];
        this.videoView = (VideoView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets just the refresh bit; requestRebind then queues executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // With no child bindings, the flag alone decides the answer.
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
        // Every id falls through to false because no field is observed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long l = 0L;
        // Resets the flags to 0 under the lock. There are no bound expressions, so after this
        // hasPendingBindings reports false.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityLocalvideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocalvideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLocalvideoPlayBinding) DataBindingUtil.<ActivityLocalvideoPlayBinding>inflate(inflater, R.layout.activity_localvideo_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLocalvideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocalvideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and routes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_localvideo_play, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLocalvideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocalvideoPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is layout/activity_localvideo_play_0, including when the
        // tag is null.
        if (!"layout/activity_localvideo_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityLocalvideoPlayBinding(bindingComponent, view);
        }
    }

    static {
        // With no includes, mapBindings gets a null include table.
        sIncludes = null;
        // Each id maps to a slot from 1 to 3, and the constructor casts those same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.picture_left_back, 3);
    }
}
