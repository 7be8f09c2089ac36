/*
 * Connects the member fragment's layout to FragmentMemberBinding's fields. A static table assigns
 * thirty-two view ids to slots 1 to 32, mapBindings walks the view tree into a 33-slot array, and
 * the private constructor casts each slot to its declared type before handing it to the parent.
 * Slot 0 is the NestedScrollView root, kept in a private field because the parent has no field for
 * it. The dirty-flag methods share one lock-guarded long. As the binding has no variables and
 * watches no fields, a rebind only resets that long.
 */
package com.galvifen.foxshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here is the index the constructor reads for that view. Adding a view
        // needs a new slot, a larger array size in the public constructor and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_welfare, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.tv_member, 5);
        sViewsWithIds.put(R.id.iv_custom, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.top1, 8);
        sViewsWithIds.put(R.id.top2, 9);
        sViewsWithIds.put(R.id.top3, 10);
        sViewsWithIds.put(R.id.top4, 11);
        sViewsWithIds.put(R.id.top5, 12);
        sViewsWithIds.put(R.id.iv_card, 13);
        sViewsWithIds.put(R.id.iv_head, 14);
        sViewsWithIds.put(R.id.tv_auther, 15);
        sViewsWithIds.put(R.id.tv_des, 16);
        sViewsWithIds.put(R.id.iv_qrCode, 17);
        sViewsWithIds.put(R.id.cv_order, 18);
        sViewsWithIds.put(R.id.iv_label, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_order_all, 21);
        sViewsWithIds.put(R.id.iv_into1, 22);
        sViewsWithIds.put(R.id.tv_after, 23);
        sViewsWithIds.put(R.id.lb1, 24);
        sViewsWithIds.put(R.id.iv_label2, 25);
        sViewsWithIds.put(R.id.tv_gift, 26);
        sViewsWithIds.put(R.id.iv_into2, 27);
        sViewsWithIds.put(R.id.tv_help, 28);
        sViewsWithIds.put(R.id.tv_apply, 29);
        sViewsWithIds.put(R.id.tv_business, 30);
        sViewsWithIds.put(R.id.tv_setting, 31);
        sViewsWithIds.put(R.id.recyclerview, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 covers slot 0 for the root plus the thirty-two slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken in the parent's parameter order, not slot order. For example,
        // cvOrder, the first parameter, comes from slot 18, since sViewsWithIds maps R.id.cv_order
        // to 18.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (js.baselibrary.view.RoundImageview) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (com.wenjian.loopbanner.LoopBanner) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[1]
            , (js.baselibrary.view.RoundImageview) bindings[8]
            , (js.baselibrary.view.RoundImageview) bindings[9]
            , (js.baselibrary.view.RoundImageview) bindings[10]
            , (js.baselibrary.view.RoundImageview) bindings[11]
            , (js.baselibrary.view.RoundImageview) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain view tag, after which setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with the single bit 0x1, the only bit this
                // class defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and ignores the value, returning true even though nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind. With no bound expressions, no view is touched.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
