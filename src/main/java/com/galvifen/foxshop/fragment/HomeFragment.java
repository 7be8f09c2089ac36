/*
 * Shows the shop home page in a WebView and switches to a list of emergency entries when the main
 * page fails to load. setThemeData supplies the page URL and, one second after the load starts,
 * stores part of that URL's cookie in preferences under "COOKIE". After the first load has reached
 * 100%, onLoadResource watches for the WebView reaching a URL outside the home pages. It opens
 * that URL in GoodsDetailsActivity and steps back. If it steps back to a login page, the next
 * onResume that finds a stored cookie writes the cookie into the WebView and reloads.
 * Pull-to-refresh and a return of network connectivity both ask HomeActivity to reload.
 */
package com.galvifen.foxshop.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.GoodsDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.galvifen.foxshop.adapter.HomeAdsAdapter;
import com.galvifen.foxshop.databinding.FragmentHomeBinding;
import com.galvifen.foxshop.model.res.EmergencyRes;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.viewmodel.SettingViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

import js.baselibrary.BaseActivity;
import js.baselibrary.BaseFragment;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.NetworkUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.StringUtils;

/**
 * @describe 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by onLoadResource when the URL it stepped back to contains "/login". onResume clears it
     * and reloads with the stored cookie, but only once a non-empty "COOKIE" value exists.
     */
    private boolean containLoginWeb;
    /**
     * URL prefix that onLoadResource treats as still the home page. setThemeData resets it to the
     * page URL, and each hand-off to the detail screen replaces it with the WebView's URL after
     * stepping back.
     */
    private String mLasturl = "https://mall.shop.example/#/index";
    private FragmentHomeBinding binding;
    private HomeAdsAdapter adapter;
    private SettingViewModel viewModel;
    /**
     * Null until setThemeData runs, and while it is null onLoadResource intercepts nothing.
     */
    private NavV2lRes.DataBean mBean;
    /**
     * Becomes true once any page reports 100% progress and is never reset here, so interception
     * waits only for the first complete load.
     */
    private boolean mGotoGoodsDetail;
    /**
     * Registered with the view in initView, unregistered in onDestroyView.
     */
    private BroadcastReceiver mNetReceiver;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdsAdapter(getActivity(), new ArrayList<EmergencyRes.DataBean>());
        adapter.setOnViewClickListener(new HomeAdsAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                DialogUtils.showWebDialog((BaseActivity) HomeFragment.this.getActivity(), adapter.getData().get(position).getShowUrl());
            }
        });
        // The loading indicator shown here is hidden by onPageFinished five seconds after a page
        // finishes, or at once when onLoadResource hands a URL to the detail screen.
        showLoading(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((HomeActivity) getActivity()).reload();
                //1.5秒后结束刷新
                binding.refreshLayout.finishRefresh(1500);
            }
        });
        binding.recyclerview.setAdapter(adapter);
        // Connectivity broadcasts arrive on any change, including loss of the network, so the
        // receiver checks availability itself and reloads only when a network is up.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (NetworkUtils.isAvailable(getActivity())) {
                    ((HomeActivity) getActivity()).reload();
                }
            }
        }, filter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each initView registers a new receiver on the activity, so unregistering it here keeps
        // registrations and removals in pairs.
        getActivity().unregisterReceiver(mNetReceiver);
    }

    /**
     * Gson returns null for the empty default string, so with nothing cached this only requests
     * emergency data with argument 1 and stores the answer under "EMERGENCY". That first failure
     * leaves the WebView visible, and the list appears only on a later failure once the cache is
     * filled.
     */
    public void loadFailed() {
        EmergencyRes emergencyRes = new Gson().fromJson(SpUtils.getString(getContext(), "EMERGENCY", ""), EmergencyRes.class);
        if (emergencyRes != null) {
            adapter.setData(emergencyRes.getData());
            binding.webView.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            viewModel.getEmergency(1);
            // The observer only caches the response and does not fill the adapter, so the list
            // shown always comes from preferences.
            viewModel.getEmergencyOk().observe(this, new Observer<EmergencyRes>() {
                @Override
                public void onChanged(EmergencyRes emergencyRes) {
                    SpUtils.saveString(getContext(), "EMERGENCY", new Gson().toJson(emergencyRes));
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if (containLoginWeb && !StringUtils.isEmpty(SpUtils.getString(getContext(), "COOKIE", ""))) {
            // Cleared before reloading so that each intercepted login triggers one reload.
            containLoginWeb = false;
            synCookies(mBean.getCenterNavShowUrl());
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only available from API 21. It keeps HTTPS pages from loading HTTP
                // sub-resources.
                webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            binding.webView.loadUrl(mBean.getCenterNavShowUrl());
            binding.webView.reload();
        }
    }

    public void synCookies(String url) {
        // On old versions the sync manager has to be created before CookieSyncManager.getInstance
        // is called further down.
        CookieSyncManager.createInstance(getContext());  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.setAcceptCookie(true);// 是否允许cookie
        cookieManager.setCookie(url, SpUtils.getString(getContext(), "COOKIE", ""));
        // Below API 21 the cookie is persisted through CookieSyncManager.sync; from 21 on,
        // CookieManager.flush does it.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListener() {
        ((HomeActivity) getActivity()).setWebView(binding.webView);
        binding.webView.setActivity((BaseActivity) getActivity());
        binding.webView.setWebChromeClient(new WebChromeClient() {//页面进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 lets onLoadResource start handing navigation over to the detail
                // screen.
                if (newProgress >= 100) {
                    mGotoGoodsDetail = true;
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only the page itself failing counts; a missing image or script leaves it shown.
                if (request.isForMainFrame()) {
                    loadFailed();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //延时隐藏加载框
                binding.webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips hiding the indicator if the fragment has paused during the
                        // five-second wait.
                        if (isResumed()) {
                            hideLoading();
                        }
                    }
                }, 5000);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed();
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                // Worked case: with mLasturl equal to page URL P, a URL of P followed by "?tab=2"
                // is left alone. A URL that does not start with P and contains none of
                // "/homepage", "foxshop=foxshop" or the shopId index text is handed over, once the
                // first load has completed.
                if (mBean != null && webView.getUrl() != null && !webView.getUrl().contains("/homepage")
                        && !webView.getUrl().contains("foxshop=foxshop") && !webView.getUrl().contains("index?shopId=uSksY54YBR")
                        && !webView.getUrl().startsWith(mLasturl)
                        && mGotoGoodsDetail) {
                    hideLoading();
                    //使用自定义的
                    GoodsDetailsActivity.start((BaseActivity) getActivity(), webView.getUrl());
                    getActivity().overridePendingTransition(R.anim.dialog_show_anim, R.anim.dialog_hide_anim);
                    // The WebView steps back from the handed-over page, and the URL read next
                    // becomes the new prefix, so resources loading under it are not handed over
                    // again.
                    webView.goBack();
                    mLasturl = webView.getUrl();
                    // For a login URL the prefix returns to the page URL, and containLoginWeb
                    // makes onResume reload with the stored cookie.
                    if (mLasturl.contains("/login")) {
                        containLoginWeb = true;
                        mLasturl = mBean.getCenterNavShowUrl();
                    }
                    // URLs containing "/my" or "order" load the page URL again instead of staying
                    // where they are.
                    if (webView.getUrl().contains("/my")) {
                        binding.webView.loadUrl(mBean.getCenterNavShowUrl());
                    }
                    if (webView.getUrl().contains("order")) {
                        binding.webView.loadUrl(mBean.getCenterNavShowUrl());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every id falls to the empty default, so a click here does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setThemeData(final NavV2lRes.DataBean data) {
        // binding must exist, so this may only run after initView. It shows the WebView, hides the
        // emergency list and starts loading the page URL.
        mBean = data;
        mLasturl = data.getCenterNavShowUrl();
        binding.webView.setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
        binding.webView.loadUrl(data.getCenterNavShowUrl());
        // After a one-second delay, stores the text between "mstoken=" and "msOpenId" from this
        // URL's cookie. onResume later tests that value for emptiness.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(data.getCenterNavShowUrl());
                SpUtils.saveString(getContext(), "COOKIE", StringUtils.getBetween(cookie, "mstoken=", "msOpenId"));
            }
        }, 1000);
    }
}
