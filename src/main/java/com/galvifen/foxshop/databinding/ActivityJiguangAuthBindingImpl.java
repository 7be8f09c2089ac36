/*
 * Binds the authentication layout to four views that carry IDs: one LinearLayout and three
 * TextViews. mapBindings fills five slots from the root's tree, the private constructor casts them
 * into the base class fields and keeps the root RelativeLayout, and invalidateAll then marks the
 * single dirty flag and requests a rebind. executeBindings only clears that flag, so the binding
 * sets no view values itself.
 */
package com.galvifen.foxshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

public class ActivityJiguangAuthBindingImpl extends ActivityJiguangAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_help, 1);
        sViewsWithIds.put(R.id.tv_href, 2);
        sViewsWithIds.put(R.id.tv_login_phone, 3);
        // tv_login_phone has slot 3 and tv_login has slot 4, but the constructor passes slot 4
        // first because tvLogin comes before tvLoginPhone in the base constructor; both are
        // TextViews, so swapping them would raise no cast error and would bind the wrong views.
        sViewsWithIds.put(R.id.tv_login, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityJiguangAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus four ID slots, enough for the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityJiguangAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, and executeBindings clears every bit under the same lock.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
