/*
 * Runs the login screen. A second after the view is built, it registers the WeChat API and
 * requests the index settings, which supply the web login address and the customer-service
 * address. A code arriving through onNewIntent goes to bindWx, and the login result that follows
 * stores the user data and requests the nav settings. From the nav result's auditing flag, the
 * screen either goes straight home or shows the web login page. That page's client sends bindPhone
 * on reaching the index page, and the login result from that bind saves the cookie token, opens
 * the home screen and finishes.
 */
package com.galvifen.foxshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivityMainBinding;
import com.galvifen.foxshop.dialog.UserAgreementDialog;
import com.galvifen.foxshop.model.res.IndexRes;
import com.galvifen.foxshop.model.res.LoginRes;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.viewmodel.LoginViewModel;
import com.galvifen.foxshop.viewmodel.SettingViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.LogUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.StringUtils;
import js.baselibrary.utils.view.ClickTextViewSpan;

public class WxBindActivity extends BaseActivity implements View.OnClickListener {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private ActivityMainBinding binding;
    /**
     * Starts with a fixed address and is replaced by the register address from the index result.
     * The nav observer loads it, and the first login observer reads its cookies, so whichever
     * value is current at that moment is used.
     */
    private String loginUrl = "https://mall.example/#/login_web?shopId=uSksY54YBR&channel=app2H5";
    public LoginViewModel viewModel;
    private SettingViewModel settingViewModel;
    /**
     * Set by the web client once a page finishes loading; it is never reset to false here.
     */
    public boolean loadFinished;
    /**
     * Null until the second login observer stores the first login result; the first observer
     * returns early while it is still null.
     */
    private LoginRes mRes;
    /**
     * Empty until the index result arrives, so the customer-service dialog opened before then gets
     * an empty address.
     */
    private String customUrl = "";
    private BroadcastReceiver wxReceiver;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, WxBindActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty code reaches bindWx; an intent without the INTENT_CODE extra is
        // ignored. viewModel is assigned in initView, so this relies on that having run.
        String code = intent.getStringExtra("INTENT_CODE");
        if (!StringUtils.isEmpty(code)) {
            viewModel.bindWx(code);

        }
    }

    private void setTxtColor() {


        // The movement method is what makes the clickable spans respond to taps; the tap highlight
        // colour is set to white.
        binding.tvHref.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHref.setHighlightColor(getResources().getColor(R.color.white));
        SpannableStringBuilder spanStr = new SpannableStringBuilder("注册/登陆即同意 示例平台 服务协议 和 隐私政策");
        // The text is 25 characters long. This span covers indices 20 to 24, the space before the
        // last word plus its four characters, and the next one covers indices 14 to 17. Changing
        // the text means recomputing both offsets.
        spanStr.setSpan(new ClickTextViewSpan(this, "http://app.example/url/privacy.html"), spanStr.length() - 5, spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ClickTextViewSpan(this, "http://app.example/url/service.html"), spanStr.length() - 11, spanStr.length() - 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.tvHref.setText(spanStr);

    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        settingViewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        setTxtColor();
        // The API and the index request start one second later, so wxLogin drops any tap before
        // then because api is still null.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                api = WXAPIFactory.createWXAPI(WxBindActivity.this, APP_ID, false);
                api.registerApp(APP_ID);
                settingViewModel.getIndex();
            }
        }, 1000);
    }


    @Override
    protected void initListener() {
        // The agreement dialog appears until it is accepted once. Accepting saves the flag, and
        // the refusal choice closes the screen instead.
        if (!SpUtils.getBoolean(WxBindActivity.this, "PRIVIATE", false)) {
            UserAgreementDialog dialog = UserAgreementDialog.newInstance(this);
            if (!dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "");
            }
            dialog.setOnConfirmClick(new UserAgreementDialog.OnconfirmClick() {
                @Override
                public void onclick(String type) {
                    if ("拒绝".equals(type)) {
                        finish();
                    } else {

                        SpUtils.saveBoolean(WxBindActivity.this, "PRIVIATE", true);

                    }
                }
            });
        }

        // This is the first of two observers on the same login result, so each result reaches both
        // of them. Once the second has kept the WeChat login, the next result (the phone bind) stores
        // the token, opens the home screen and finishes.
        viewModel.getLoginInfo().observe(this, new Observer<LoginRes>() {
            @Override
            public void onChanged(LoginRes loginRes) {
                if (mRes == null) {
                    return;
                }
                hideLoading();
                String cookie = CookieManager.getInstance().getCookie(loginUrl);
                // The saved token is the part of the cookie string for loginUrl between the
                // mstoken= and msOpenId markers, stored under COOKIE before the home screen
                // starts.
                SpUtils.saveString(WxBindActivity.this, "COOKIE", StringUtils.getBetween(cookie, "mstoken=", "msOpenId"));
                HomeActivity.start(WxBindActivity.this);
                SpUtils.saveBoolean(WxBindActivity.this, "LOGIN_SUCESS", true);
                finish();

            }
        });
        settingViewModel.getIndexOk().observe(this, new Observer<IndexRes>() {
            @Override
            public void onChanged(IndexRes indexRes) {
                // loginUrl must be set before the nav result arrives, or the web view loads the
                // initial address instead of the register address.
                loginUrl = indexRes.getData().getRegisterUrl();
                customUrl = indexRes.getData().getWxcsUrl();
            }
        });
        settingViewModel.getNavOk().observe(this, new Observer<NavV2lRes>() {
            @Override
            public void onChanged(NavV2lRes navRes) {
                // An auditing value of 1 skips the web binding and goes home at once; any other
                // value shows the web view with the login page.
                if (navRes.getData().getAuditing() == 1) {
                    HomeActivity.start(WxBindActivity.this);
                    SpUtils.saveBoolean(WxBindActivity.this, "LOGIN_SUCESS", true);
                    finish();
                }
                else{
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.webView.loadUrl(loginUrl);
                }


            }
        });

        viewModel.getLoginInfo().observe(this, new Observer<LoginRes>() {
            @Override
            public void onChanged(LoginRes loginRes) {
                // Storing the result here is what lets the first observer act on the next one. The
                // nav request that follows decides between going home and the web login, and the
                // screen switches to its waiting state meanwhile.
                mRes = loginRes;
                //请求接口
                settingViewModel.getNavConfigs();
                SpUtils.saveString(WxBindActivity.this, "USER_INFO", new Gson().toJson(mRes.getData()));
                binding.tvTitle.setText("即将完成");
                binding.ivLabel.setVisibility(View.GONE);
                binding.btnWx.setVisibility(View.GONE);
                showLoading();
            }
        });

        binding.btnWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });
        binding.tvCustom.setOnClickListener(this);
        SimpleWebViewClient client = new SimpleWebViewClient(this);
        binding.webView.setWebViewClient(client);
        binding.webView.setOnLongClickListener(null);


        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // FIRST_INSTALL is cleared one second after the listeners are set up.
                SpUtils.saveBoolean(WxBindActivity.this, "FIRST_INSTALL", false);
            }
        }, 1000);


    }


    /**
     * Web client for the login page. It records the phone from the verify-code request, turns
     * arrival at the index page into a single bindPhone call, shows the agreement pages natively
     * and keeps link navigation from loading.
     */
    public class SimpleWebViewClient extends WebViewClient {
        private WxBindActivity mActivity;
        /**
         * Holds the latest phone seen; stays null until a verify-code request is intercepted.
         */
        private String phone;
        /**
         * Lets only the first index request trigger the bind. Nothing here clears it, so one
         * client sends at most one bind.
         */
        private boolean bindSent;


        public SimpleWebViewClient(WxBindActivity activity) {
            mActivity = activity;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.startsWith("https://mall.example/api/member/checkPhone/verifyCode")) {
                int i = url.indexOf("&phone=");
                // The phone is taken as the 11 characters right after the marker; i + 7 skips
                // "&phone=", which is 7 characters long.
                phone = url.substring(i + 7, i + 18);

            }
            // View calls are posted to the web view so they run on its thread, not on the thread
            // that calls this method.
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e(view.getUrl());
                    LogUtils.e(url);
                }
            });

            // When the page reaches "/index", the WebView steps back and hides, and the bind
            // request uses the last recorded phone, once for all the index page's requests. If no
            // verify-code request was seen, that phone is null.
            if (url.contains("/index") && !bindSent) {
                bindSent = true;
                binding.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.webView.goBack();
                        view.setVisibility(View.GONE);

                    }
                });

                mActivity.showLoading();
                // The notification state is passed along with the phone. The login result from
                // this bind is what the first login observer acts on to finish the screen.
                mActivity.viewModel.bindPhone(phone, checkNotifyEnabled());

            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            LogUtils.e(view.getUrl());
            // Opening the privacy page in the web flow shows the privacy page in a native dialog
            // and steps back. Opening the protocol page shows the service page.
            if (view.getUrl().contains("userPrivacyPolicy")) {
                if (!NormalWebDialog.newInstance("http://app.example/url/privacy.html").isAdded()) {
                    NormalWebDialog.newInstance("http://app.example/url/privacy.html").show(mActivity.getSupportFragmentManager(), "dialog");
                }
                view.goBack();
            }
            if (view.getUrl().contains("registrationProtocol")) {
                if (!NormalWebDialog.newInstance("http://app.example/url/service.html").isAdded()) {
                    NormalWebDialog.newInstance("http://app.example/url/service.html").show(mActivity.getSupportFragmentManager(), "dialog");
                }
                view.goBack();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the web view from loading any link itself; an index link is
            // also stopped and the view steps back.
            if (url.contains("/index")) {
                view.stopLoading();
                binding.webView.goBack();

            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 处理loading 在页面加载完成的时候操作即可
            mActivity.hideLoading();
            // This is the only place loadFinished is set.
            mActivity.loadFinished = true;
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels the load instead of proceeding, so such pages are not
            // shown.
            handler.cancel();
        }
    }

    private void wxLogin() {
        // api stays null for the first second after initView, and a tap in that time does nothing.
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user info; the state is a fixed string and is not checked anywhere
        // here.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The receiver is registered on the first tap and unregistered in onDestroy. It registers
        // the app again when the refresh broadcast arrives.
        if (wxReceiver == null) {
            wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(APP_ID);
                }
            };
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
        // No result comes back from this call; the only code handled here arrives as the
        // INTENT_CODE extra in onNewIntent.
        api.sendReq(req);

    }

    /**
     * 检测通知类权限是否打开
     *
     * @return 没有获取到权限返回false 获取权限返回 true
     */
    private boolean checkNotifyEnabled() {

        return NotificationManagerCompat.from(this).areNotificationsEnabled();


    }


    @Override
    protected void onDestroy() {
        // Unregistering only when wxLogin registered the receiver avoids the exception Android
        // throws for a receiver that was never registered.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_custom) {
            NormalWebDialog dialog = NormalWebDialog.newInstance(customUrl);
            dialog.setInterceptIndex(false);
            if (!dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        }

    }
}
