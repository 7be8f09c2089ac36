package js.baselibrary.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import js.baselibrary.BaseActivity;

/**
 * The X5 web view used for the shop pages: JavaScript, DOM storage and databases are on, mixed
 * content is refused, and links open inside the view until a caller sets its own WebViewClient. The
 * bar given to setprogressView follows the load progress; the WebChromeClient a caller sets keeps
 * receiving its progress and title callbacks, because the view wraps it instead of replacing it.
 */
public class SimpleTecentWebView extends WebView {

    private BaseActivity mActivity;
    private String mFromName;
    private ProgressBar mProgressView;

    public SimpleTecentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(null);
    }

    /**
     * The screen hosting the view. Only stored; nothing reads it.
     */
    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Name of the screen the view belongs to, e.g. "HomeActivity". Only stored; nothing reads
     * it.
     */
    public void setFromName(String fromName) {
        mFromName = fromName;
    }

    /**
     * The bar shows while a page loads (progress below 100) and hides when it is done. Null stops
     * the updates.
     */
    public void setprogressView(ProgressBar progressView) {
        mProgressView = progressView;
    }

    /**
     * client (or a default one for null) is wrapped, so the progress bar keeps updating beside it.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new ProgressChromeClient(client != null ? client : new WebChromeClient()));
    }

    /**
     * Drives the progress bar, then forwards the callbacks the app's clients use to the caller's
     * client.
     */
    private class ProgressChromeClient extends WebChromeClient {
        private final WebChromeClient client;

        ProgressChromeClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressView != null) {
                mProgressView.setProgress(newProgress);
                mProgressView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }
    }
}
