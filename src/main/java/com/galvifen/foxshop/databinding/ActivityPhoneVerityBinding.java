/*
 * Holds typed, final references to the five id'd views of activity_phone_verity: an EditText, a
 * LinearLayout and three TextViews. It offers static factories that create a binding by inflating
 * that layout or by binding an already inflated view. The overloads that take no component call
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those end in
 * inflateInternal or bind with R.layout.activity_phone_verity.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

/**
 * Typed handles to the id'd views in activity_phone_verity.
 */
public abstract class ActivityPhoneVerityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVerity;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvHref;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSent;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected ActivityPhoneVerityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVerity, LinearLayout llBack, TextView tvHref, TextView tvNext, TextView tvSent) {
    // Stores the component and root in ViewDataBinding before the view fields are set. Each field
    // is final, so it is assigned here and nowhere else.
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerity = etVerity;
    this.llBack = llBack;
    this.tvHref = tvHref;
    this.tvNext = tvNext;
    this.tvSent = tvSent;
  }

  @NonNull
  public static ActivityPhoneVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the inflater build LayoutParams for the new
    // root from its layout_ attributes.
    return ViewDataBinding.<ActivityPhoneVerityBinding>inflateInternal(inflater, R.layout.activity_phone_verity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneVerityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneVerityBinding>inflateInternal(inflater, R.layout.activity_phone_verity, null, false, component);
  }

  @NonNull
  public static ActivityPhoneVerityBinding bind(@NonNull View view) {
    // This overload is the one to use from new code; the overload that takes a component is
    // deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_phone_verity, or the cast fails.
    return (ActivityPhoneVerityBinding)bind(component, view, R.layout.activity_phone_verity);
  }
}
