/*
 * Binds the channel-details layout to its two views that carry IDs and keeps a single dirty flag
 * that no layout expression reads. The public constructor has mapBindings walk the root's view
 * tree into a three-slot array, using the ID-to-slot table, and the private constructor casts
 * those slots into the base class fields. Construction ends with invalidateAll, which marks the
 * flag dirty and requests a rebind; executeBindings later only clears the flag.
 */
package com.galvifen.foxshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.webview.SimpleTecentWebView;

public class ActivityChannelDetailsBindingImpl extends ActivityChannelDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor: slot 1 becomes ivBack,
        // slot 2 becomes webView, and slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChannelDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChannelDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SimpleTecentWebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable ID and value without storing anything, because the
            // class has no variable fields to assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
