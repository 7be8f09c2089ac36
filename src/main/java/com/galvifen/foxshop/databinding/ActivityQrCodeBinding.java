/*
 * Holds typed, final references to the seven id'd views of activity_qr_code: three ImageViews, a
 * LinearLayout and three TextViews. It exposes static factories to inflate that layout or bind an
 * existing view from it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those finish in the library's
 * inflateInternal or bind with R.layout.activity_qr_code. A subclass finds the views and passes
 * them to the constructor, which stores each exactly once.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

/**
 * Typed handles to the id'd views in activity_qr_code. llQrview is the card that is shared as an
 * image.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadimg;

  /**
   * Only the ImageView is held here; nothing in this class loads an image into it.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQrview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTxt;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHeadimg, ImageView ivQrCode, LinearLayout llQrview,
      TextView tvName, TextView tvNext, TextView tvTxt) {
    // The count passed up is the number of observed fields, and this binding's subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHeadimg = ivHeadimg;
    this.ivQrCode = ivQrCode;
    this.llQrview = llQrview;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvTxt = tvTxt;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent returns the new root unattached, with no LayoutParams from its
    // layout_ attributes.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View view) {
    // The view handed in must come from activity_qr_code, since the library picks the binding
    // class from the layout id given, not from the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_qr_code, or the cast fails.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
