/*
 * Binds the goods-details layout to twelve views that carry IDs and keeps one dirty flag that no
 * expression reads. The public constructor has mapBindings fill a thirteen-slot array from the
 * root's tree, using the ID-to-slot table. The private constructor then casts each slot into the
 * matching base class parameter, keeps the root RelativeLayout in mboundView0 and calls
 * invalidateAll. A rebind only resets the flag, so hasPendingBindings reports true from
 * construction until executeBindings has run.
 */
package com.galvifen.foxshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.webview.SimpleTecentWebView;

public class ActivityGoodsDetailsBindingImpl extends ActivityGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.rl_pop, 6);
        sViewsWithIds.put(R.id.iv_pop, 7);
        // Slots 8 to 12 hold item1 to item5; the constructor passes them first because the base
        // constructor lists them first, not because of slot order.
        sViewsWithIds.put(R.id.item1, 8);
        sViewsWithIds.put(R.id.item2, 9);
        sViewsWithIds.put(R.id.item3, 10);
        sViewsWithIds.put(R.id.item4, 11);
        sViewsWithIds.put(R.id.item5, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one root slot plus twelve ID slots, and it must exceed the highest slot
        // index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so each cast must pair the
        // right slot with the right parameter; for example iv_add takes slot 3 and iv_back slot 1,
        // and pairing a slot with a differently typed parameter throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (SimpleTecentWebView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole rebind here, and it makes hasPendingBindings
            // return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
