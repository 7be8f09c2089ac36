package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.webview.SimpleTecentWebView;

/**
 * Deprecation warnings are silenced because the non-deprecated inflate and bind overloads delegate
 * to the deprecated overloads that take a binding component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityChannelDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and is never null. It refers to the view
     * with the matching id in activity_channel_details.
     */
    @NonNull
    public final ImageView ivBack;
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
    public static ActivityChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        // Delegates using the process-wide default component, so the result matches what the
        // four-argument overload builds for that component.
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
    public static ActivityChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.activity_channel_details maps to this binding type.
        // When attachToParent is false, container only supplies layout parameters and the root
        // comes back unattached.
        return (ActivityChannelDetailsBinding)
                ViewDataBinding.<ActivityChannelDetailsBinding>inflateInternal(inflater,
                        R.layout.activity_channel_details, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates a view using the default component. <b>This method must not be used if the view is merged
     * in another layout.</b>
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityChannelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no container, so the root view has no parent layout parameters until a caller
        // adds it somewhere.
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
    public static ActivityChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as inflating with a null container and attachToParent false.
        return (ActivityChannelDetailsBinding) ViewDataBinding.<ActivityChannelDetailsBinding>inflateInternal(
                inflater, R.layout.activity_channel_details, null, false, bindingComponent);
    }

    /**
     * Binds the {@link ActivityChannelDetailsBinding} to the {@link View} using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityChannelDetailsBinding} bound to the view.
     */
    @NonNull
    public static ActivityChannelDetailsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_channel_details, or there is no
        // matching binding to return.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link ActivityChannelDetailsBinding} to the {@link View} using the specified
     * binding component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityChannelDetailsBinding} bound to the view.
     * @deprecated Use {@link #bind(View)} with {@link DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityChannelDetailsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast depends on the layout id, so passing the root of any other layout cannot yield
        // this type.
        return (ActivityChannelDetailsBinding)bind(bindingComponent, view, R.layout.activity_channel_details);
    }

    /**
     * _localFieldCount goes to ViewDataBinding before any view field is set. Subclasses pass the
     * views in the parameter order declared here.
     */
    protected ActivityChannelDetailsBinding(Object _bindingComponent,
            @NonNull View _root, int _localFieldCount,
            @NonNull ImageView iv_back, @NonNull SimpleTecentWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = iv_back;
        this.webView = webView;
    }
}
