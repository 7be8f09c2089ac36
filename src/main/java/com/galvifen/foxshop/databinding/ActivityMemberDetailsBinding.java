/*
 * Gives typed, final access to the ivBack image and the RecyclerView of activity_member_details,
 * and offers static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. Those end in the library's inflateInternal or bind, each
 * given R.layout.activity_member_details. A subclass finds the views and hands them to the
 * protected constructor.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.R;

/**
 * Typed handles to the back button and the card list in activity_member_details.
 */
public abstract class ActivityMemberDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Nothing here sets an adapter or layout manager, and a RecyclerView lays out no items until
   * both are set.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected ActivityMemberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberDetailsBinding>inflateInternal(inflater, R.layout.activity_member_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root's layout_ attributes yield no LayoutParams here.
    return ViewDataBinding.<ActivityMemberDetailsBinding>inflateInternal(inflater, R.layout.activity_member_details, null, false, component);
  }

  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_member_details, or the cast fails.
    return (ActivityMemberDetailsBinding)bind(component, view, R.layout.activity_member_details);
  }
}
