/*
 * Data-binding base class for the activity_article_details layout, exposing each view that has an
 * id as a public final field. The static inflate and bind factories pass this layout's id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. The
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.R;

import js.baselibrary.view.DropZoomScrollView;
import js.baselibrary.view.RoundImageview;
import js.baselibrary.webview.SimpleTecentWebView;

public abstract class ActivityArticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final RoundImageview ivHead;

  @NonNull
  public final RoundImageview ivHead2;

  @NonNull
  public final ImageView ivOver;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivShare3;

  @NonNull
  public final DropZoomScrollView scrollView;

  @NonNull
  public final ImageView shareWxcircle;

  @NonNull
  public final TextView tvAuther;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleTecentWebView webView;

  /**
   * Stores the views in the order given; _localFieldCount is the number of observable fields the
   * base class tracks for this layout.
   */
  protected ActivityArticleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBack2, ImageView ivCover, ImageView ivGo,
      RoundImageview ivHead, RoundImageview ivHead2, ImageView ivOver, ImageView ivShare,
      ImageView ivShare2, ImageView ivShare3, DropZoomScrollView scrollView,
      ImageView shareWxcircle, TextView tvAuther, TextView tvDes, TextView tvTitle,
      SimpleTecentWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivCover = ivCover;
    this.ivGo = ivGo;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.ivOver = ivOver;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivShare3 = ivShare3;
    this.scrollView = scrollView;
    this.shareWxcircle = shareWxcircle;
    this.tvAuther = tvAuther;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root when attachToRoot is true, otherwise only uses root to resolve
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailsBinding>inflateInternal(inflater, R.layout.activity_article_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a detached tree whose root layout params are not
    // resolved.
    return ViewDataBinding.<ActivityArticleDetailsBinding>inflateInternal(inflater, R.layout.activity_article_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityArticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class can check the view against it and create the
    // matching binding.
    return (ActivityArticleDetailsBinding)bind(component, view, R.layout.activity_article_details);
  }
}
