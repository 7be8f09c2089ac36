package js.baselibrary.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import js.baselibrary.R;
import js.baselibrary.constant.Constant;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.NetworkUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.StringUtils;
import js.baselibrary.webview.SimpleTecentWebView;

import org.greenrobot.eventbus.EventBus;

/**
 * A single static instance, kept until destroyed, showing a web page. mUrl is static, so every
 * caller shares the last URL set.
 */
public class NormalWebDialog extends DialogFragment implements View.OnClickListener {

    static NormalWebDialog instance;
    public static String mUrl;
    private SimpleTecentWebView webview;
    private OnDisMiss mDismiss;
    /**
     * When false, reaching an "/index" page neither calls onHome, posts the event nor closes the
     * dialog.
     */
    private boolean mIntercept = true;
    private OnClickListener mOnclick;

    public static NormalWebDialog newInstance(String url) {
        // The URL is set before the instance check, so a reused instance loads the new URL when
        // its view is next created.
        mUrl = url;
        if (instance == null) {
            instance = new NormalWebDialog();
        }
        // The instance is shared, so each caller starts from the defaults and sets its own
        // interception, home and dismiss listeners after this call.
        instance.mIntercept = true;
        instance.mOnclick = null;
        instance.mDismiss = null;
        return instance;
    }

    public void setOnDisMiss(OnDisMiss listener) {
        mDismiss = listener;
    }

    public void setInterceptIndex(boolean intercept) {
        mIntercept = intercept;
    }

    public void setOnClickListener(OnClickListener onclick) {
        mOnclick = onclick;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismiss != null) {
            mDismiss.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyMinDialogWidth);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shared only until destroyed, so a closed dialog does not keep its screen in memory.
        instance = null;
    }

    @JavascriptInterface
    public void closeBtnAction() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.dialog_aboutus, null);
        webview = view.findViewById(R.id.webview);
        // The dialog still goes on to load the page below, and it loads it again when NoNetDialog
        // is dismissed.
        if (!NetworkUtils.isAvailable(getActivity())) {
            final NoNetDialog dialog = NoNetDialog.newInstance();
            // NoNetDialog is shared as well, so this check stops it from being shown a second time
            // while it is already added.
            if (!dialog.isAdded()) {
                dialog.show(getActivity().getSupportFragmentManager(), "");
            }
            // NoNetDialog calls this listener once from its refresh click and once from onDismiss,
            // so the page can load twice.
            dialog.setOnDisMiss(new NoNetDialog.OnDisMiss() {

                @Override
                public void dismiss() {
                    String cookie = SpUtils.getString(getContext(), Constant.COOKIE, "");
                    // For example, the cookie "abc" and the URL "p?a=1&foxToken=0" load
                    // "p?a=1&foxToken=0&token=abc". With an empty cookie, the URL loads unchanged.
                    if (!StringUtils.isEmpty(cookie) && mUrl.contains("&foxToken=0")) {
                        webview.loadUrl(mUrl + "&token=" + cookie);
                    } else {
                        webview.loadUrl(mUrl);
                    }
                }
            });
        }
        ImageView ivBack = view.findViewById(R.id.iv_back);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("加载中..");
        ivBack.setOnClickListener(this);
        String cookie = SpUtils.getString(getContext(), Constant.COOKIE, "");
        if (!StringUtils.isEmpty(cookie) && mUrl.contains("&foxToken=0")) {
            webview.loadUrl(mUrl + "&token=" + cookie);
        } else {
            webview.loadUrl(mUrl);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, final String title) {
                super.onReceivedTitle(webView, title);
                // The page title replaces the "加载中.." placeholder once the page reports it.
                tv_title.setText(title);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Holds the last "/index" URL that sent the user home. It starts as null, so the first
            // "/index" page always triggers.
            private String homePage;

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error stops the load instead of letting it proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("wx.tenpay")) {
                    //H5支付需要带上Referer请求头
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://mall.store.example");
                    webView.loadUrl(url, extraHeaders);
                    return true;
                }
                if (url.startsWith("weixin://wap/pay?")) {
                    //start the pay activity
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getActivity() != null)
                        getActivity().startActivity(intent);
                    return true;
                }
                // Returning true after loading the URL here keeps every other link inside this
                // webview instead of opening it elsewhere.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                // This runs for each resource. It checks the page URL, not the resource URL, so
                // a matching page dismisses on its first resource.
                if (webView.getUrl().startsWith("https://mall.store.example/api/commodity/product/search/dark/keys"))
                    dismiss();
                // mIntercept is read on each resource load, so changing it with setInterceptIndex
                // takes effect immediately. An "/index" page goes home once, on its first resource.
                if (webView.getUrl().contains("/index") && mIntercept && !webView.getUrl().equals(homePage)) {
                    // The URL is recorded before the dismiss, so later resource loads of the same
                    // page skip this block.
                    homePage = webView.getUrl();
                    if (mOnclick != null) mOnclick.onHome();
                    EventBean bean = new EventBean();
                    // Subscribers to the default EventBus receive index 1 alongside the onHome
                    // callback.
                    bean.index = 1;
                    EventBus.getDefault().post(bean);
                    dismiss();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // Requests are passed through unchanged, so nothing is blocked or replaced.
                return super.shouldInterceptRequest(webView, url);
            }


        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the whole dialog; it does not step back through the webview's
        // history.
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    public interface OnDisMiss {
        void dismiss();
    }

    public interface OnClickListener {
        void onHome();
    }
}
