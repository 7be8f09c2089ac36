/*
 * Shows one navigation entry either as a live web page in webView2 or as a rich-text article in
 * the rlContainer panel. setThemeData picks the mode from whether the left or right nav value,
 * chosen by setRight, is an http address. In article mode it asks WelfareViewModel for the article
 * details, and the observer registered in initListener fills in the cover, author, title and HTML
 * body. That observer also keeps the share URL, title, description and thumbnail that the share
 * buttons use. In page mode a WebViewClient watches webView2's loads and sends most pages off to
 * GoodsDetailsActivity.
 */
package com.galvifen.foxshop.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.GoodsDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.galvifen.foxshop.databinding.FragmentWebviewBinding;
import com.galvifen.foxshop.model.res.ArticleDetailsRes;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.utils.ShareUtils;
import com.galvifen.foxshop.viewmodel.WelfareViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import js.baselibrary.BaseActivity;
import js.baselibrary.BaseFragment;
import js.baselibrary.dialog.NoNetDialog;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.NetworkUtils;
import js.baselibrary.utils.StringUtils;
import js.baselibrary.utils.tips.ToastUtils;
import js.baselibrary.utils.view.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {
    private FragmentWebviewBinding binding;
    /**
     * URL prefix that webView2 treats as its own page: onLoadResource ignores any URL starting
     * with it. It starts as a fixed shop index and is replaced by the nav URL in setThemeData and
     * by each URL handed to GoodsDetailsActivity.
     */
    private String mUrl, mTitle, mDes, mShareUrl, mShareImgUrl,mLasturl="https://shop.example/#/index";
    private boolean isRight;
    /**
     * Last nav data given to setThemeData, or null before that. It drives the offline retry, gates
     * the goods-detail redirect and supplies the center nav URL.
     */
    private NavV2lRes.DataBean mBean;
    private WelfareViewModel viewModel;
    /**
     * Share thumbnail delivered later by Glide; a share tapped before it arrives passes null.
     */
    private Bitmap mBitmap;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false);
        // Scoped to this fragment, so the article request in setThemeData and the observer below
        // share one instance.
        viewModel = ViewModelProviders.of(this).get(WelfareViewModel.class);
        return binding.getRoot();
    }

    public void getData() {

    }

    @Override
    protected void initListener() {
        binding.ivShare2.setOnClickListener(this);
        binding.shareWxcircle.setOnClickListener(this);
        binding.ivGo.setOnClickListener(this);
        binding.ivCover.setOnClickListener(this);
        showLoading();
        viewModel.getArticleDetailsOk().observe(this, new Observer<ArticleDetailsRes>() {
            @Override
            public void onChanged(ArticleDetailsRes res) {
                mUrl = res.getData().getShowUrl();
                mTitle = res.getData().getTitle();
                mDes = res.getData().getDescription();
                mShareUrl = res.getData().getShareUrl();
                mShareImgUrl = res.getData().getThumb();
                // An article without a show URL hides the go, share and small avatar views and
                // shows ivOver instead; any other value reverses all four.
                if (StringUtils.isEmpty(mUrl)) {
                    binding.ivGo.setVisibility(View.GONE);
                    binding.ivShare2.setVisibility(View.GONE);
                    binding.ivHead2.setVisibility(View.GONE);
                    binding.ivOver.setVisibility(View.VISIBLE);
                } else {
                    binding.ivGo.setVisibility(View.VISIBLE);
                    binding.ivShare2.setVisibility(View.VISIBLE);
                    binding.ivHead2.setVisibility(View.VISIBLE);
                    binding.ivOver.setVisibility(View.GONE);
                }
                // Loaded as a Bitmap off the view so it can be handed to the share calls rather
                // than displayed.
                Glide.with(getActivity()).asBitmap()
                        .load(mShareImgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                    }
                });
                GlideUtils.put(res.getData().getCover(), binding.ivCover);
                GlideUtils.putDisk(res.getData().getAuthor_avatar(), binding.ivHead, R.drawable.logo);
                GlideUtils.putDisk(res.getData().getAuthor_avatar(), binding.ivHead2, R.drawable.logo);
                binding.tvTitle.setText(res.getData().getTitle());
                binding.tvAuther.setText(res.getData().getAuthor_name());
                binding.tvDes.setText(res.getData().getAuthor_brief());
                // The article body arrives as an HTML string and is rendered directly instead of
                // fetched from a URL.
                binding.webView.loadDataWithBaseURL(null, res.getData().getContent(), "text/html", "utf-8", null);
            }
        });
        // Checked once while listeners are set up. Being offline only shows the dialog; its
        // dismiss callback is the retry path.
        if (!NetworkUtils.isAvailable(getActivity())) {
            final NoNetDialog dialog = NoNetDialog.newInstance();
            if (!dialog.isAdded()) {
                dialog.show(getActivity().getSupportFragmentManager(), "");
            }
            dialog.setOnDisMiss(new NoNetDialog.OnDisMiss() {
                @Override
                public void dismiss() {
                    // The retry shows this fragment's own nav value again, page or article; before
                    // setThemeData has run there is nothing to retry.
                    if (mBean != null) {
                        setThemeData(mBean);
                    }
                }
            });
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the visible view is reloaded: webView2 in page mode, webView in article
                // mode.
                if (binding.webView.getVisibility()==View.VISIBLE) {
                    binding.webView.reload();
                }
                if (binding.webView2.getVisibility()==View.VISIBLE) {
                    binding.webView2.reload();
                }
                // Ends the spinner after a fixed 1500 ms whether or not the reload has finished.
                binding.refreshLayout.finishRefresh(1500);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wxcircle:
                //朋友圈
                if (StringUtils.isEmpty(mShareUrl)) {
                    ToastUtils.show(getContext(), "分享链接不能为空");
                    return;
                }
                ShareUtils.toWxCircle((BaseActivity) getContext(), mShareUrl, mTitle, mDes, mBitmap);
                break;
            case R.id.iv_share2:
                //微信分享
                if (StringUtils.isEmpty(mShareUrl)) {
                    ToastUtils.show(getContext(), "分享链接不能为空");
                    return;
                }
                ShareUtils.toFriends((BaseActivity) getContext(), mShareUrl, mTitle, mDes, mBitmap);
                break;
            case R.id.iv_go:
                // Opens mUrl, the article's show URL, in a dialog; its home action starts
                // HomeActivity and finishes the current host activity.
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mUrl, new NormalWebDialog.OnClickListener() {
                    @Override
                    public void onHome() {
                        HomeActivity.start((BaseActivity) getActivity());
                        getActivity().finish();
                    }
                });
                break;
            case R.id.iv_cover:

                break;

        }
    }

    /**
     * Must be called before setThemeData, because isRight selects which nav value every later step
     * reads.
     */
    public void setRight(boolean right) {
        isRight = right;
    }

    public void setThemeData(NavV2lRes.DataBean bean) {
        mBean = bean;
        // For example, an http-style right nav value loads as a page, while a value such as "42"
        // is read as article id 42 in the else branch.
        if (StringUtils.checkIsHttp(isRight ? bean.getRightNavShowUrl() : bean.getLeftNavShowUrl())) {
            /*网页*/
            binding.webView2.setVisibility(View.VISIBLE);
            binding.rlContainer.setVisibility(View.GONE);
            binding.webView2.loadUrl(isRight ? bean.getRightNavShowUrl() : bean.getLeftNavShowUrl());
            // The host activity is cast to HomeActivity here, so page mode only works inside
            // HomeActivity.
            binding.webView2.setActivity((HomeActivity) getActivity());
            binding.webView2.setFromName("HomeActivity");
            mLasturl = isRight ? bean.getRightNavShowUrl() : bean.getLeftNavShowUrl();
            binding.webView2.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }


                // Runs for every resource the page loads, so these checks repeat many times per
                // page and key on view.getUrl(), not on the resource url.
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    Log.d("TAG", "onLoadResource: "+mLasturl+" , "+view.getUrl());
                    // Nothing to check until the view has committed a URL.
                    if (view.getUrl() == null) {
                        return;
                    }
                    // A URL containing either fixed marker posts an EventBean with index PAGE_HOME and
                    // steps webView2 back instead of showing the page.
                    if(view.getUrl().contains("index?shopId=uSksY54YBR")||view.getUrl().contains("foxshop=foxshop")){
                        EventBean eventBean = new EventBean();
                        eventBean.index = EventBean.PAGE_HOME;
                        EventBus.getDefault().post(eventBean);
                        view.goBack();
                    }else if(mBean!=null&&!(view.getUrl().contains("/homepage")||view.getUrl().contains("/index")||view.getUrl().contains("foxshop=foxshop"))) {
                        if(view.getUrl().startsWith(mLasturl)){
                            return;
                        }
                        //其他跳转到商品详情
                        GoodsDetailsActivity.start((BaseActivity)getActivity(),view.getUrl());
                        getActivity().overridePendingTransition(R.anim.dialog_show_anim, R.anim.dialog_hide_anim);
                        view.goBack();
                        // Records the URL that was just handed off, so further resource loads on
                        // that same URL stop at the startsWith check.
                        mLasturl = view.getUrl();
                        if(view.getUrl().contains("order")){
                            // Order URLs also load the center nav URL into the article view.
                            binding.webView.loadUrl(mBean.getCenterNavShowUrl());
                        }
                    }
                }


            });
        } else {
            /*富文本*/
            binding.webView2.setVisibility(View.GONE);
            binding.rlContainer.setVisibility(View.VISIBLE);
            // A value that is neither http nor an integer makes parseInt throw
            // NumberFormatException.
            int id = isRight ? Integer.parseInt(bean.getRightNavShowUrl()) : Integer.parseInt(bean.getLeftNavShowUrl());
            viewModel.getArticleDetails(id);
        }

    }

}
