/*
 * Binds the home layout to twelve views that carry IDs, among them a ConstraintLayout, a
 * GifImageView, a RoundImageview and a SlideViewPager, and keeps one dirty flag. mapBindings walks
 * the root's tree into thirteen slots using the ID table, and the private constructor casts those
 * slots into the base class fields in the base parameter order. The dirty flag starts as all ones,
 * is set to 0x1 by invalidateAll and is cleared by executeBindings. All reads and writes of the
 * flag happen under the instance lock.
 */
package com.galvifen.foxshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.view.RoundImageview;
import js.baselibrary.view.SlideViewPager;

import pl.droidsonroids.gif.GifImageView;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.iv_custom, 3);
        sViewsWithIds.put(R.id.tv_welfare, 4);
        sViewsWithIds.put(R.id.tv_count_left, 5);
        sViewsWithIds.put(R.id.tv_count_left_long, 6);
        sViewsWithIds.put(R.id.tv_home, 7);
        sViewsWithIds.put(R.id.tv_member, 8);
        sViewsWithIds.put(R.id.tv_count_right, 9);
        sViewsWithIds.put(R.id.tv_count_right_long, 10);
        sViewsWithIds.put(R.id.vp_container, 11);
        // iv_gif takes the last slot, 12, but is the third constructor argument, and the
        // GifImageView cast there relies on this pairing.
        sViewsWithIds.put(R.id.iv_gif, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 for the root plus slots 1 to 12 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (GifImageView) bindings[12]
            , (RoundImageview) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (SlideViewPager) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call narrows it
        // to 0x1 and requests the rebind that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so both the initial all-ones value and the 0x1
            // set by invalidateAll report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0,
        // so change notifications never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
