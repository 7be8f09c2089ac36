package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.webview.SimpleTecentWebView;

/**
 * Deprecation warnings are silenced because the plain inflate and bind overloads call the
 * deprecated overloads that take a binding component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {

    /**
     * item1 to item5 are typed as plain View, so callers must cast them before using any subtype
     * method. All fields are set once in the constructor and are never null.
     */
    @NonNull
    public final View item1;
    @NonNull
    public final View item2;
    @NonNull
    public final View item3;
    @NonNull
    public final View item4;
    @NonNull
    public final View item5;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPop;
    @NonNull
    public final RelativeLayout rlPop;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SimpleTecentWebView webView;

    /**
     * Inflates the view and obtains the binding. <b>Only use this if the view is not merged with other
     * layouts.</b>
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The view group that should become the parent view of the merged hierarchy
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        // Uses the default component. Change it through DataBindingUtil.setDefaultComponent rather
        // than the deprecated overload.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the binding. <b>Only use this if the view is not merged with other
     * layouts.</b>
     *
     * @param inflater          The LayoutInflater used to inflate the view.
     * @param container         The view group that should become the parent view of the merged hierarchy
     * @param bindingComponent  The binding component to use for this binding.
     * @return The binding of the inflated hierarchy.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@link
     * DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast is valid only while R.layout.activity_goods_details resolves to this binding
        // type. With attachToParent true, the root is added to container, so container must not be
        // null.
        return (ActivityGoodsDetailsBinding)
                ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater,
                        R.layout.activity_goods_details, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates a view using the default component. <b>This method must not be used if the view is merged
     * in another layout.</b>
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the inflated root carries no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a view using the specified binding component. <b>This method must not be used if the view is merged
     * in another layout.</b>
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param bindingComponent The binding component to use for this binding.
     * @return The binding of the inflated hierarchy.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@link
     * DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to passing a null container with attachToParent false.
        return (ActivityGoodsDetailsBinding) ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(
                inflater, R.layout.activity_goods_details, null, false, bindingComponent);
    }

    /**
     * Binds the {@link ActivityGoodsDetailsBinding} to the {@link View} using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityGoodsDetailsBinding} bound to the view.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
        // The view has to be the root of an inflated activity_goods_details.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link ActivityGoodsDetailsBinding} to the {@link View} using the specified
     * binding component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityGoodsDetailsBinding} bound to the view.
     * @deprecated Use {@link #bind(View)} with {@link DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // A root from a different layout cannot produce this type, because the layout id fixes the
        // binding class.
        return (ActivityGoodsDetailsBinding)bind(bindingComponent, view, R.layout.activity_goods_details);
    }

    /**
     * The parameter order here is the contract for subclasses: five item views, then iv_add,
     * iv_back, iv_close, iv_pop, rl_pop, tv_title and webView. Reordering requires updating every
     * caller's argument list.
     */
    protected ActivityGoodsDetailsBinding(Object _bindingComponent,
            @NonNull View _root, int _localFieldCount,
            @NonNull View item1, @NonNull View item2, @NonNull View item3, @NonNull View item4,
            @NonNull View item5, @NonNull ImageView iv_add, @NonNull ImageView iv_back,
            @NonNull ImageView iv_close, @NonNull ImageView iv_pop,
            @NonNull RelativeLayout rl_pop, @NonNull TextView tv_title,
            @NonNull SimpleTecentWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.ivAdd = iv_add;
        this.ivBack = iv_back;
        this.ivClose = iv_close;
        this.ivPop = iv_pop;
        this.rlPop = rl_pop;
        this.tvTitle = tv_title;
        this.webView = webView;
    }
}
