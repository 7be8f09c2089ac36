/*
 * Holds typed references to the four id'd views of fragment_home and gives static factories that
 * either inflate the layout or wrap a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads. Those call
 * inflateInternal or bind with R.layout.fragment_home, so all entry points share one routine per
 * path. A concrete subclass fills the final fields once, through the protected constructor.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import js.baselibrary.webview.SimpleTecentWebView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Typed handles to the id'd views in fragment_home. The refresh layout is the root view.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTecentWebView webView;

  /**
   * Views are passed by position in this order, and the subclass must match it.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView ivGif, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      SimpleTecentWebView webView) {
    // The base class keeps the root view and the count of observed fields that the subclass passes
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both inflate paths end in the same routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params to the new tree and, when attachToRoot
    // is true, also receives it as a child.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home, or the cast fails.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
