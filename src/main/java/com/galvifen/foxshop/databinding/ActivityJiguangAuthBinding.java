package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

/**
 * Deprecation warnings are silenced because the non-deprecated overloads forward to the deprecated
 * overloads that take a binding component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityJiguangAuthBinding extends ViewDataBinding {

    /**
     * Each field is set exactly once in the constructor and is never null. It points at the view
     * with the matching id in activity_jiguang_auth.
     */
    @NonNull
    public final LinearLayout llHelp;
    @NonNull
    public final TextView tvHref;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLoginPhone;

    /**
     * Inflates the view and obtains the binding. <b>Only use this if the view is not merged with other
     * layouts.</b>
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The view group that should become the parent view of the merged hierarchy
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityJiguangAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        // Supplies the default component. Replace it through DataBindingUtil.setDefaultComponent,
        // not through the deprecated overload.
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
    public static ActivityJiguangAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.activity_jiguang_auth maps to this binding type. If
        // attachToParent is true, the root is added to container, so container must be non-null.
        return (ActivityJiguangAuthBinding)
                ViewDataBinding.<ActivityJiguangAuthBinding>inflateInternal(inflater,
                        R.layout.activity_jiguang_auth, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates a view using the default component. <b>This method must not be used if the view is merged
     * in another layout.</b>
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityJiguangAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root without parent layout parameters.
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
    public static ActivityJiguangAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to a null container with attachToParent false.
        return (ActivityJiguangAuthBinding) ViewDataBinding.<ActivityJiguangAuthBinding>inflateInternal(
                inflater, R.layout.activity_jiguang_auth, null, false, bindingComponent);
    }

    /**
     * Binds the {@link ActivityJiguangAuthBinding} to the {@link View} using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityJiguangAuthBinding} bound to the view.
     */
    @NonNull
    public static ActivityJiguangAuthBinding bind(@NonNull View view) {
        // Expects the root view of an inflated activity_jiguang_auth.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link ActivityJiguangAuthBinding} to the {@link View} using the specified
     * binding component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityJiguangAuthBinding} bound to the view.
     * @deprecated Use {@link #bind(View)} with {@link DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityJiguangAuthBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id fixes the binding class, so another layout's root cannot be bound to this
        // type.
        return (ActivityJiguangAuthBinding)bind(bindingComponent, view, R.layout.activity_jiguang_auth);
    }

    /**
     * Subclasses must pass the views in this order: ll_help, tv_href, tv_login, tv_login_phone.
     */
    protected ActivityJiguangAuthBinding(Object _bindingComponent,
            @NonNull View _root, int _localFieldCount,
            @NonNull LinearLayout ll_help, @NonNull TextView tv_href,
            @NonNull TextView tv_login, @NonNull TextView tv_login_phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHelp = ll_help;
        this.tvHref = tv_href;
        this.tvLogin = tv_login;
        this.tvLoginPhone = tv_login_phone;
    }
}
