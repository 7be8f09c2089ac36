/*
 * Holds four view references for the welfare fragment layout: a GifImageView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. It also provides static factories that inflate
 * R.layout.fragment_welfare or bind an existing view. Factories without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the work
 * through ViewDataBinding.
 */
package com.galvifen.foxshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLoadEmpty;

  /**
   * Views are stored in parameter order, so the subclass must pass the GIF view first and the
   * TextView last.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView ivGif, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      TextView tvLoadEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvLoadEmpty = tvLoadEmpty;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call, and root may be null.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree, so the caller adds getRoot() to a parent.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view carries the fragment_welfare layout.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
