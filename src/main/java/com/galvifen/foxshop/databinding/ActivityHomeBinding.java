package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.view.RoundImageview;
import js.baselibrary.view.SlideViewPager;

import pl.droidsonroids.gif.GifImageView;

/**
 * Deprecation warnings are silenced because the non-deprecated overloads delegate to the
 * deprecated overloads that accept a binding component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Every field is assigned once in the constructor and is never null. Some use library or
     * project view types (GifImageView, RoundImageview, SlideViewPager), and their imports must
     * stay in step with the layout.
     */
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivCustom;
    /**
     * Kept as GifImageView rather than ImageView so callers can reach its own API without a cast.
     */
    @NonNull
    public final GifImageView ivGif;
    @NonNull
    public final RoundImageview ivLogo;
    @NonNull
    public final TextView tvCountLeft;
    @NonNull
    public final TextView tvCountLeftLong;
    @NonNull
    public final TextView tvCountRight;
    @NonNull
    public final TextView tvCountRightLong;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvWelfare;
    @NonNull
    public final SlideViewPager vpContainer;

    /**
     * Inflates the view and obtains the binding. <b>Only use this if the view is not merged with other
     * layouts.</b>
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The view group that should become the parent view of the merged hierarchy
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        // Uses the default component. The four-argument overload performs the actual inflation.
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
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_home mapping to this binding class. When
        // attachToParent is false, container is used only for layout parameters.
        return (ActivityHomeBinding)
                ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater,
                        R.layout.activity_home, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates a view using the default component. <b>This method must not be used if the view is merged
     * in another layout.</b>
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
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
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same result as a null container with attachToParent false.
        return (ActivityHomeBinding) ViewDataBinding.<ActivityHomeBinding>inflateInternal(
                inflater, R.layout.activity_home, null, false, bindingComponent);
    }

    /**
     * Binds the {@link ActivityHomeBinding} to the {@link View} using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityHomeBinding} bound to the view.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // The argument must be the root view of an inflated activity_home.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link ActivityHomeBinding} to the {@link View} using the specified
     * binding component.
     *
     * @param view The view to which the binding is bound.
     * @return A {@link ActivityHomeBinding} bound to the view.
     * @deprecated Use {@link #bind(View)} with {@link DataBindingUtil#setDefaultComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id decides the binding class, so the root of any other layout cannot come
        // back as this type.
        return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
    }

    /**
     * The twelve views must be passed in exactly this order. Subclasses read them from their
     * slots, so a reordering here must be mirrored in every caller.
     */
    protected ActivityHomeBinding(Object _bindingComponent,
            @NonNull View _root, int _localFieldCount,
            @NonNull ConstraintLayout cl_top, @NonNull ImageView iv_custom,
            @NonNull GifImageView iv_gif, @NonNull RoundImageview iv_logo,
            @NonNull TextView tv_count_left, @NonNull TextView tv_count_left_long,
            @NonNull TextView tv_count_right, @NonNull TextView tv_count_right_long,
            @NonNull TextView tv_home, @NonNull TextView tv_member,
            @NonNull TextView tv_welfare, @NonNull SlideViewPager vp_container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = cl_top;
        this.ivCustom = iv_custom;
        this.ivGif = iv_gif;
        this.ivLogo = iv_logo;
        this.tvCountLeft = tv_count_left;
        this.tvCountLeftLong = tv_count_left_long;
        this.tvCountRight = tv_count_right;
        this.tvCountRightLong = tv_count_right_long;
        this.tvHome = tv_home;
        this.tvMember = tv_member;
        this.tvWelfare = tv_welfare;
        this.vpContainer = vp_container;
    }
}
