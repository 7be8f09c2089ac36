/*
 * Holds typed, final references to the nine id'd views of activity_setting: an ImageView, a
 * RelativeLayout and seven TextViews. It supplies static factories that either inflate that layout
 * or bind a view already built from it. The overloads without a component argument take
 * DataBindingUtil's default component and forward to the deprecated overloads that accept one.
 * Those end in the library's inflateInternal or bind, each given R.layout.activity_setting. A
 * subclass locates the views and passes them by position to the protected constructor.
 */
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

/**
 * Typed handles to the id'd views in activity_setting, each set once in the constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * A container distinct from the tvVersion TextView. The layout's view at this id must be a
   * RelativeLayout for a subclass's cast to succeed.
   */
  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvAboutus;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlVersion, TextView tvAboutus, TextView tvClearCache,
      TextView tvInformation, TextView tvLogout, TextView tvPrivate, TextView tvService,
      TextView tvVersion) {
    // Runs before the nine assignments. Swapping two TextView arguments would still compile but
    // put the wrong view in each field, since all seven share a type.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlVersion = rlVersion;
    this.tvAboutus = tvAboutus;
    this.tvClearCache = tvClearCache;
    this.tvInformation = tvInformation;
    this.tvLogout = tvLogout;
    this.tvPrivate = tvPrivate;
    this.tvService = tvService;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and has no LayoutParams from its
    // layout_ attributes.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_setting, or the cast fails.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
