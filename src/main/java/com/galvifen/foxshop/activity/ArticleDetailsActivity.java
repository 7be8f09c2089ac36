/*
 * Shows an article with its cover, author, HTML body and share and visit actions. initView
 * inflates the layout, gets the shared WelfareViewModel and reads the article id. initListener
 * then wires the clicks, observes the details result and sends the request. The observer stores
 * the URL, title, description, share URL and thumbnail bitmap in fields, and onClick reads them
 * later for sharing and for opening the web dialog.
 */
package com.galvifen.foxshop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivityArticleDetailsBinding;
import com.galvifen.foxshop.model.res.ArticleDetailsRes;
import com.galvifen.foxshop.utils.ShareUtils;
import com.galvifen.foxshop.viewmodel.WelfareViewModel;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NoNetDialog;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.NetworkUtils;
import js.baselibrary.utils.StringUtils;
import js.baselibrary.utils.tips.ToastUtils;
import js.baselibrary.utils.view.GlideUtils;

/**
 * Shows one article from /api/articles/{id}, rendered the same way as the article mode of
 * WebViewFragment. The id arrives as the "ARTICLE_ID" extra.
 */
public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityArticleDetailsBinding binding;
    private WelfareViewModel viewModel;
    /**
     * Holds 0 when the extra is missing, and that 0 is still sent in the request.
     */
    private int mArticleId;
    /**
     * These stay null until the first response arrives. Share clicks check only mShareUrl, so
     * title and description may still be null when passed on.
     */
    private String mUrl, mTitle, mDes, mShareUrl;
    /**
     * Filled asynchronously by Glide. It may be null during a share, and the next response that
     * loads overwrites it.
     */
    private Bitmap mBitmap;

    public static void start(BaseActivity from, int articleId) {
        Intent intent = new Intent(from, ArticleDetailsActivity.class);
        intent.putExtra("ARTICLE_ID", articleId);
        from.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_details);
        viewModel = ViewModelProviders.of(this).get(WelfareViewModel.class);
        // Must run before initListener, which sends the request with this id.
        mArticleId = getIntent().getIntExtra("ARTICLE_ID", 0);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivBack2.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivShare2.setOnClickListener(this);
        binding.ivShare3.setOnClickListener(this);
        binding.shareWxcircle.setOnClickListener(this);
        binding.ivGo.setOnClickListener(this);
        // The observer is tied to this activity's lifecycle. It is registered before the request
        // goes out, so the response is delivered here.
        viewModel.getArticleDetailsOk().observe(this, new Observer<ArticleDetailsRes>() {
            @Override
            public void onChanged(ArticleDetailsRes res) {
                // Pairs with showLoading below. The spinner is hidden only when a result arrives,
                // and this code has no error path.
                hideLoading();
                // res.getData() is used without a null check, so the response must always carry
                // data.
                mUrl = res.getData().getShowUrl();
                mTitle = res.getData().getTitle();
                mDes = res.getData().getDescription();
                mShareUrl = res.getData().getShareUrl();
                // Without a show URL there is nowhere to go, so the go, share and second avatar
                // views give way to ivOver.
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
                // A share made before the thumbnail arrives passes null.
                Glide.with(ArticleDetailsActivity.this).asBitmap()
                        .load(res.getData().getThumb()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                    }
                });
                // The cover uses the plain loader, while both author avatars use putDisk with the
                // app logo as the fallback drawable.
                GlideUtils.put(res.getData().getCover(), binding.ivCover);
                GlideUtils.putDisk(res.getData().getAuthor_avatar(), binding.ivHead, R.drawable.logo);
                GlideUtils.putDisk(res.getData().getAuthor_avatar(), binding.ivHead2, R.drawable.logo);
                binding.tvTitle.setText(res.getData().getTitle());
                binding.tvAuther.setText(res.getData().getAuthor_name());
                binding.tvDes.setText(res.getData().getAuthor_brief());
                binding.webView.loadDataWithBaseURL(null, res.getData().getContent(), "text/html", "utf-8", null);
            }
        });
        // The spinner is shown before the request, so hideLoading in the observer balances it.
        showLoading();
        viewModel.getArticleDetails(mArticleId);
        // Offline, closing the no-network dialog sends the request again.
        if (!NetworkUtils.isAvailable(this)) {
            NoNetDialog dialog = NoNetDialog.newInstance();
            if (!dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "");
            }
            dialog.setOnDisMiss(new NoNetDialog.OnDisMiss() {
                @Override
                public void dismiss() {
                    viewModel.getArticleDetails(mArticleId);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                finish();
                break;
            case R.id.share_wxcircle:
                //朋友圈
                if (StringUtils.isEmpty(mShareUrl)) {
                    // The share is skipped with a toast until a response has supplied a share URL.
                    ToastUtils.show(this, "分享链接不能为空");
                    return;
                }
                // Passes mBitmap as it stands, which may be null if the thumbnail has not loaded.
                ShareUtils.toWxCircle(this, mShareUrl, mTitle, mDes, mBitmap);
                break;
            case R.id.iv_share:
            case R.id.iv_share2:
            case R.id.iv_share3:
                //微信分享
                if (StringUtils.isEmpty(mShareUrl)) {
                    ToastUtils.show(this, "分享链接不能为空");
                    return;
                }
                ShareUtils.toFriends(this, mShareUrl, mTitle, mDes, mBitmap);
                break;
            case R.id.iv_go:
                // Opens mUrl in a web dialog. Choosing home there starts HomeActivity and closes
                // this screen so it is not left in the back stack.
                DialogUtils.showWebDialog(this, mUrl, new NormalWebDialog.OnClickListener() {
                    @Override
                    public void onHome() {
                        HomeActivity.start(ArticleDetailsActivity.this);
                        finish();
                    }
                });
                break;
        }
    }
}
