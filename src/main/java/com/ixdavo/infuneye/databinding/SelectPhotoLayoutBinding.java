/*
 * Gives typed access to the select_photo_layout layout: a root LinearLayout and four TextViews,
 * with no data variables. Unlike a layout with a private root field, this one exposes the root
 * publicly as editPhotoFullscreenLayout, taken from slot 0. The static inflate and bind methods
 * lead to the constructor after the root tag is verified. The constructor maps a five-slot array,
 * assigns the fields and schedules one rebind. That rebind clears the dirty flag and changes no
 * view.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class SelectPhotoLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancel;
    /**
     * Holds the root view from slot 0, so callers reach the whole layout through this field.
     */
    @NonNull
    public final LinearLayout editPhotoFullscreenLayout;
    @NonNull
    public final TextView selectLocalPicture;
    @NonNull
    public final TextView takeCamera;
    @NonNull
    public final TextView takePicture;
    /**
     * -1L means every bit is set, so a rebind counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers follow the put order, with take_picture first at 1 and cancel at 4. Slot 0
        // is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.take_picture, 1);
        sViewsWithIds.put(R.id.take_camera, 2);
        sViewsWithIds.put(R.id.select_local_picture, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    public SelectPhotoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four mapped TextViews.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // cancel reads slot 4 and takePicture slot 1, matching their table entries rather than
        // field order.
        this.cancel = (TextView) bindings[4];
        this.editPhotoFullscreenLayout = (LinearLayout) bindings[0];
        this.selectLocalPicture = (TextView) bindings[3];
        this.takeCamera = (TextView) bindings[2];
        this.takePicture = (TextView) bindings[1];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.editPhotoFullscreenLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1L marks the binding dirty. requestRebind then schedules executeBindings to
        // clear it.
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

    /**
     * No variables are declared, so every id returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so this never asks for a rebind.
     */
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
    public static SelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SelectPhotoLayoutBinding>inflate(inflater, R.layout.select_photo_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then runs bind, so a root with the wrong tag is
        // rejected here as well.
        return bind(inflater.inflate(R.layout.select_photo_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SelectPhotoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectPhotoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal "layout/select_photo_layout_0" exactly. Otherwise a RuntimeException
        // reports the tag found, including null.
        if (!"layout/select_photo_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectPhotoLayoutBinding(bindingComponent, view);
    }
}
