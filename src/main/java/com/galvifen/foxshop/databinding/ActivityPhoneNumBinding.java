/*
 * Holds typed, final references to the six id'd views of activity_phone_num: an EditText, an
 * ImageView, a LinearLayout and three TextViews. It exposes static factories that inflate that
 * layout or bind a view built from it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards. The rest call inflateInternal or bind with
 * R.layout.activity_phone_num. The fields are filled once, from views a subclass finds in the
 * inflated tree.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

/**
 * Typed handles to the id'd views in activity_phone_num. The edit text lies over tv_phone, which
 * shows the typed digits grouped 3-4-4.
 */
public abstract class ActivityPhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so the layout's view with this id must be a LinearLayout, or the
   * subclass's cast fails.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvHref;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected ActivityPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivClose, LinearLayout llBack, TextView tvHref, TextView tvNext,
      TextView tvPhone) {
    // The base constructor must run before any field is stored. The views arrive already found, so
    // nothing here touches the view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.llBack = llBack;
    this.tvHref = tvHref;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneNumBinding>inflateInternal(inflater, R.layout.activity_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneNumBinding>inflateInternal(inflater, R.layout.activity_phone_num, null, false, component);
  }

  @NonNull
  public static ActivityPhoneNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_phone_num, or the cast fails.
    return (ActivityPhoneNumBinding)bind(component, view, R.layout.activity_phone_num);
  }
}
