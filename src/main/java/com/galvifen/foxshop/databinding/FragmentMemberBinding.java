/*
 * Exposes the member fragment's layout as an abstract binding holding thirty-two final view
 * references, and offers static factories that either inflate R.layout.fragment_member or wrap an
 * already inflated view. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Subclasses supply
 * the views through the protected constructor, which stores them in the order of its parameters,
 * so a subclass must pass each view in that exact position.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.R;
import com.wenjian.loopbanner.LoopBanner;

import js.baselibrary.view.RoundImageview;

public abstract class FragmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOrder;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final RoundImageview ivHead;

  @NonNull
  public final ImageView ivInto1;

  @NonNull
  public final ImageView ivInto2;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLabel2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LoopBanner lb1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RoundImageview top1;

  @NonNull
  public final RoundImageview top2;

  @NonNull
  public final RoundImageview top3;

  @NonNull
  public final RoundImageview top4;

  @NonNull
  public final RoundImageview top5;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvAuther;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvOrderAll;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelfare;

  /**
   * Parameters follow field-name order, not layout order. Swapping two views of the same type,
   * such as top1 and top2, still compiles but wires the wrong view to each field.
   */
  protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvOrder, ImageView ivCard, ImageView ivCover, ImageView ivCustom,
      RoundImageview ivHead, ImageView ivInto1, ImageView ivInto2, ImageView ivLabel,
      ImageView ivLabel2, ImageView ivLogo, ImageView ivQrCode, LoopBanner lb1,
      RecyclerView recyclerview, RelativeLayout rlTop, RoundImageview top1, RoundImageview top2,
      RoundImageview top3, RoundImageview top4, RoundImageview top5, TextView tvAfter,
      TextView tvApply, TextView tvAuther, TextView tvBusiness, TextView tvDes, TextView tvGift,
      TextView tvHelp, TextView tvHome, TextView tvMember, TextView tvOrderAll,
      TextView tvSetting, TextView tvTitle, TextView tvWelfare) {
    // _localFieldCount tells the base class how many observable fields this binding watches, and
    // it is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOrder = cvOrder;
    this.ivCard = ivCard;
    this.ivCover = ivCover;
    this.ivCustom = ivCustom;
    this.ivHead = ivHead;
    this.ivInto1 = ivInto1;
    this.ivInto2 = ivInto2;
    this.ivLabel = ivLabel;
    this.ivLabel2 = ivLabel2;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.lb1 = lb1;
    this.recyclerview = recyclerview;
    this.rlTop = rlTop;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
    this.top4 = top4;
    this.top5 = top5;
    this.tvAfter = tvAfter;
    this.tvApply = tvApply;
    this.tvAuther = tvAuther;
    this.tvBusiness = tvBusiness;
    this.tvDes = tvDes;
    this.tvGift = tvGift;
    this.tvHelp = tvHelp;
    this.tvHome = tvHome;
    this.tvMember = tvMember;
    this.tvOrderAll = tvOrderAll;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvWelfare = tvWelfare;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. When root is null, nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that inflateInternal both inflates the views and creates the binding
    // for that layout.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree whose root layout params
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View view) {
    // Use this when the view was already inflated elsewhere, as no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast assumes view
    // carries the fragment_member layout.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
