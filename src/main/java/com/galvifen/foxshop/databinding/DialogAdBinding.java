/*
 * Abstract binding for dialog_ad that holds its three ImageViews as final fields. Its static
 * inflate and bind variants all resolve against R.layout.dialog_ad through the ViewDataBinding
 * helpers, taking DataBindingUtil's default component when none is given. DialogAdBindingImpl
 * supplies the views through the protected constructor with zero observed fields.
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

import com.galvifen.foxshop.R;

/**
 * Typed handles to the popup image, the tap area over it and the close button in dialog_ad. The
 * ad, notify and version dialogs all inflate this layout.
 */
public abstract class DialogAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivNext;

  protected DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivGo, ImageView ivNext) {
    // _localFieldCount sizes ViewDataBinding's observed-field slots; DialogAdBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivGo = ivGo;
    this.ivNext = ivNext;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload. attachToRoot decides whether the inflated view is added
    // to root or root only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself, for example
    // as a dialog's content view.
    return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, null, false, component);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_ad, or the cast fails.
    return (DialogAdBinding)bind(component, view, R.layout.dialog_ad);
  }
}
