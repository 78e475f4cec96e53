/*
 * Holds direct references to the views of the fragment_person layout: a LinearLayout root, three
 * LinearLayout sections, a PieChart and eleven TextViews. Construction walks the inflated tree
 * once through mapBindings and casts each array slot to its field type, so the slot numbers in the
 * static block and the indexes in the constructor must stay in step. No variables are bound, so
 * setVariable and executeBindings only manage the pending state, and the inflate and bind
 * factories all reach the same constructor.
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

import com.github.mikephil.charting.charts.PieChart;
import com.ixdavo.infuneye.R;

public class FragmentPersonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the ids in the static block, 1 to 15; slot 0 is the root,
     * found by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at creation; invalidateAll narrows this to 1, executeBindings clears it,
     * and hasPendingBindings compares it with 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    public final LinearLayout llMine;
    @NonNull
    public final LinearLayout llPublish;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PieChart picChart;
    @NonNull
    public final TextView tipLlChart;
    @NonNull
    public final TextView tvCollection;
    @NonNull
    public final TextView tvComments;
    @NonNull
    public final TextView tvCreatTime;
    @NonNull
    public final TextView tvGetIntegral;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTotal;

    static {
        // Each put ties a view id to an array slot; for example R.id.ll_chart goes to 4, which the
        // constructor reads back as bindings[4] into llChart.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_max, 2);
        sViewsWithIds.put(R.id.tv_creatTime, 3);
        sViewsWithIds.put(R.id.ll_chart, 4);
        sViewsWithIds.put(R.id.tip_ll_chart, 5);
        sViewsWithIds.put(R.id.pic_chart, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.tv_comments, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.tv_collection, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.ll_publish, 12);
        sViewsWithIds.put(R.id.tv_getIntegral, 13);
        sViewsWithIds.put(R.id.ll_mine, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
    }

    public FragmentPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 16 is one more than the highest slot, 15 for tv_total; adding a view means a
        // new id, a new slot and a larger length together.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.llChart = (LinearLayout)bindings[4];
        this.llMine = (LinearLayout)bindings[14];
        this.llPublish = (LinearLayout)bindings[12];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the layout tag from the root once mapping has used it.
        this.mboundView0.setTag((Object)null);
        this.picChart = (PieChart)bindings[6];
        this.tipLlChart = (TextView)bindings[5];
        this.tvCollection = (TextView)bindings[10];
        this.tvComments = (TextView)bindings[8];
        this.tvCreatTime = (TextView)bindings[3];
        this.tvGetIntegral = (TextView)bindings[13];
        this.tvLike = (TextView)bindings[9];
        this.tvMax = (TextView)bindings[2];
        this.tvName = (TextView)bindings[1];
        this.tvScore = (TextView)bindings[7];
        this.tvShare = (TextView)bindings[11];
        this.tvTotal = (TextView)bindings[15];
        this.setRootTag(root);
        // Marks the binding dirty and asks for a rebind so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * This layout declares no variables, so nothing is stored for any id and the call returns
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags inside one lock, so an invalidateAll from another thread either
     * lands before the read or leaves a fresh flag for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPersonBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no attachment; bind then checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.fragment_person, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/fragment_person_0; any other value, or none, throws
        // with the tag in the message.
        if (!"layout/fragment_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPersonBinding(bindingComponent, view);
        }
    }
}
