/*
 * Shows a webview supplied by the caller inside a dialog that has a back button, a title and a
 * progress bar. setWebView wires that view up: it hands it the progress bar, exposes this object
 * to page scripts as "baobao", shows each page title, and checks every request to show a toast on
 * a confirm URL or close the dialog on the search-keys URL. setWebView and onCreateView can run in
 * either order, and whichever runs second places the webview in the container.
 */
package js.baselibrary.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import js.baselibrary.R;
import js.baselibrary.utils.tips.ToastUtils;
import js.baselibrary.webview.SimpleTecentWebView;

/**
 * A single static instance, kept until destroyed. It hosts a webview passed in through setWebView
 * instead of creating its own.
 */
public class TestWebDialog extends DialogFragment implements View.OnClickListener {

    static TestWebDialog instance;
    public static String mUrl;
    /**
     * This stays null until onCreateView runs, and setWebView checks it before attaching the view.
     */
    private FrameLayout container;
    private SimpleTecentWebView mWebview;
    private TextView tv_title;
    private OnDisMiss mDismiss;
    private ProgressBar progressView;

    public static TestWebDialog newInstance(String url) {
        mUrl = url;
        if (instance == null) {
            instance = new TestWebDialog();
        }
        return instance;
    }

    public void setOnDisMiss(OnDisMiss listener) {
        mDismiss = listener;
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

    public void setWebView(SimpleTecentWebView webView) {
        // progressView is passed as it is at this moment, so calling this before onCreateView
        // passes null. tv_title, by contrast, is read only when a title arrives.
        webView.setprogressView(progressView);
        // Page scripts can call baobao.closeBtnAction() to close the dialog.
        webView.addJavascriptInterface(this, "baobao");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                tv_title.setText(title);
            }


        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
                // This method is not called on the UI thread, so the toast and the dismiss are
                // posted to the view's thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.startsWith("https://mall.store.example/api/member/v2/confirm?distributorId")) {
                            ToastUtils.show(webView.getContext(), "正在后台下载图片");
                        }
                        if (url.startsWith("https://mall.store.example/api/commodity/product/search/dark/keys"))
                            dismiss();
                    }
                });
                // The default response is returned, so each request goes ahead unchanged after
                // being checked.
                return super.shouldInterceptRequest(webView, url);
            }
        });
        mWebview = webView;
        // When the view does not exist yet, onCreateView attaches the webview later from mWebview.
        if (container != null) {
            container.removeAllViews();
            container.addView(mWebview);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.dialog_test, null);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        container = view.findViewById(R.id.container);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("加载中..");
        progressView = view.findViewById(R.id.progress);
        ivBack.setOnClickListener(this);
        // Attaches a webview set before this view existed, or kept from an earlier showing of this
        // instance.
        if (mWebview != null) {
            // addView rejects a child that already has a parent, so the webview is first removed
            // from any earlier container.
            if (mWebview.getParent() != null) {
                ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            }
            container.removeAllViews();
            container.addView(mWebview);
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        // The back icon dismisses the dialog, and that also runs the OnDisMiss listener through
        // onDismiss.
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    public interface OnDisMiss {
        void dismiss();
    }
}
