package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.R;

/**
 * Deprecation warnings are silenced because the non-deprecated inflate and bind overloads call the
 * deprecated overloads that take a binding component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityLauncherBinding extends ViewDataBinding {

    /**
     * Every field is assigned once in the constructor and is never null. Each one refers to the
     * view with the matching id in activity_launcher.
     */
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivNext1;
    @NonNull
    public final ImageView ivNext2;
    @NonNull
    public final ImageView ivNext3;
    /**
     * Typed as the androidx ViewPager, so a layout change to another pager class must change this
     * type too.
     */
    @NonNull
    public final ViewPager vpContainer;

    /**
     * Inflates the view and obtains the binding. <b>Only use this if the view is not merged with other
     * layouts.</b>
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The view group that should become the parent view of the merged hierarchy
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        // Uses the default component. The four-argument overload does the inflation.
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
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_launcher mapping to this binding class. When
        // attachToParent is false, container only provides layout parameters and the root is
        // returned unattached.
        return (ActivityLauncherBinding)
                ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater,
                        R.layout.activity_launcher, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates a view using the default component. <b>This method must not be used if the view is merged
     * in another layout.</b>
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no container, so the root has no parent layout parameters until it is attached.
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
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as a null container with attachToParent false.
        return (ActivityLauncherBinding) ViewDataBinding.<ActivityLauncherBinding>inflateInternal(
                inflater, R.layout.activity_launcher, null, false, bindingComponent);
    }

    /**
     * Binds the {@link ActivityLauncherBinding} to the {@link View} using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityLauncherBinding} bound to the view.
     */
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_launcher.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link ActivityLauncherBinding} to the {@link View} using the specified
     * binding component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityLauncherBinding} bound to the view.
     * @deprecated Use {@link #bind(View)} with {@link DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id fixes the result type, so a root from another layout cannot be bound as
        // this class.
        return (ActivityLauncherBinding)bind(bindingComponent, view, R.layout.activity_launcher);
    }

    /**
     * Views must be passed in this order: iv_bottom, iv_next, iv_next_1, iv_next_2, iv_next_3,
     * vp_container. A subclass that reorders them assigns the wrong view to a field of the same
     * type without any error.
     */
    protected ActivityLauncherBinding(Object _bindingComponent,
            @NonNull View _root, int _localFieldCount, @NonNull ImageView iv_bottom,
            @NonNull ImageView iv_next, @NonNull ImageView iv_next_1, @NonNull ImageView iv_next_2,
            @NonNull ImageView iv_next_3, @NonNull ViewPager vp_container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBottom = iv_bottom;
        this.ivNext = iv_next;
        this.ivNext1 = iv_next_1;
        this.ivNext2 = iv_next_2;
        this.ivNext3 = iv_next_3;
        this.vpContainer = vp_container;
    }
}
