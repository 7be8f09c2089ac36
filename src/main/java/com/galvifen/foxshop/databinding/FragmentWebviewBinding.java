/*
 * Gives the web-view fragment's layout a typed binding with sixteen final view references,
 * including two SimpleTecentWebView instances, a SmartRefreshLayout and a DropZoomScrollView.
 * Static inflate and bind factories route through the deprecated component-taking overloads, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.fragment_webview. A subclass passes
 * each view through the protected constructor in parameter order, and that order alone decides
 * which view lands in which field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import js.baselibrary.view.DropZoomScrollView;
import js.baselibrary.view.RoundImageview;
import js.baselibrary.webview.SimpleTecentWebView;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final RoundImageview ivHead;

  @NonNull
  public final RoundImageview ivHead2;

  @NonNull
  public final ImageView ivOver;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContainer;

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

  @NonNull
  public final SimpleTecentWebView webView2;

  /**
   * ivHead and ivHead2 share a type, as do webView and webView2, so passing either pair in the
   * wrong order would still compile.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, GifImageView ivGif, ImageView ivGo, RoundImageview ivHead,
      RoundImageview ivHead2, ImageView ivOver, ImageView ivShare2,
      SmartRefreshLayout refreshLayout, RelativeLayout rlContainer, DropZoomScrollView scrollView,
      ImageView shareWxcircle, TextView tvAuther, TextView tvDes, TextView tvTitle,
      SimpleTecentWebView webView, SimpleTecentWebView webView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivGif = ivGif;
    this.ivGo = ivGo;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.ivOver = ivOver;
    this.ivShare2 = ivShare2;
    this.refreshLayout = refreshLayout;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.shareWxcircle = shareWxcircle;
    this.tvAuther = tvAuther;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.webView2 = webView2;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil, and the deprecated overload's component parameter
    // is marked @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the returned binding's root is already a child
    // of root.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must carry the fragment_webview layout for the cast to hold.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
