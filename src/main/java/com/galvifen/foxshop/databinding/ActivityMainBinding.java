/*
 * Holds typed, final references to the six id'd views of activity_main and offers static factories
 * that build a binding, either by inflating that layout or by wrapping a view already inflated
 * from it. Every factory ends in one of two library calls, inflateInternal or bind, each given
 * R.layout.activity_main. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads that take one. A subclass finds the
 * views in the tree and passes them to the protected constructor.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.webview.SimpleTecentWebView;

/**
 * Typed handles to the id'd views in activity_main, the WeChat login screen. The web view covers
 * the screen and starts hidden.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWx;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvHref;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass casts the found view to this class, so the layout's view with this id must be a
   * SimpleTecentWebView or a subclass of it.
   */
  @NonNull
  public final SimpleTecentWebView webView;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWx, ImageView ivLabel, TextView tvCustom, TextView tvHref, TextView tvTitle,
      SimpleTecentWebView webView) {
    // The base constructor runs first and records the component and root. The count is how many
    // observed fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWx = btnWx;
    this.ivLabel = ivLabel;
    this.tvCustom = tvCustom;
    this.tvHref = tvHref;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the inflater builds no LayoutParams from the root's layout_
    // attributes, so a caller that adds the view to a parent must supply them.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main, or the cast fails.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
