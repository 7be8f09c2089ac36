/*
 * Loads the URL from the "URL" extra into the web view and shows "加载中.." in the title until the
 * page reports its own title. The hardware back key and the back icon both step back through the
 * page history, while the close icon always finishes the screen.
 */
package com.galvifen.foxshop.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivityGoodsDetailsBinding;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import js.baselibrary.BaseActivity;

/**
 * Shows a product page, passed as the "URL" extra, with the page title in the top bar. Back steps
 * back through the page history first and closes the screen only when there is none left.
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGoodsDetailsBinding binding;

    public static void start(BaseActivity from, String url) {
        Intent intent = new Intent(from, GoodsDetailsActivity.class);
        intent.putExtra("URL", url);
        from.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_details);
        // This placeholder stays visible if the page never reports a title.
        binding.tvTitle.setText("加载中..");
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                binding.tvTitle.setText(title);
            }
        });
        // The chrome client is set before loading, so the title of the first page is already
        // caught.
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            // Returning true consumes the key, so the activity stays open while there is history.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_close:
                // Finishes at once, whatever page history is left.
                finish();
                break;
        }
    }
}
