/*
 * Shows the logged-in user's QR code page. It reads the stored user for the name and avatar, asks
 * MemberViewModel for the QR data, and, once that arrives, draws a 400×400 code from the returned
 * URL using the avatar bitmap. It asks for storage read and write permissions when either one is
 * missing. The share button passes the llQrview layout to ShareUtils.
 */
package com.galvifen.foxshop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivityQrCodeBinding;
import com.galvifen.foxshop.model.res.QrRes;
import com.galvifen.foxshop.utils.ShareUtils;
import com.galvifen.foxshop.viewmodel.MemberViewModel;

import js.baselibrary.BaseActivity;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.QRCodeUtil;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.view.GlideUtils;

public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    /*读写权限*/
    private static final int WRITE_EXTERNAL_STORAGE = 10002;

    private ActivityQrCodeBinding binding;
    private MemberViewModel viewModel;
    /**
     * Last QR response. It stays null until getQrOk first delivers a value, and the long-press
     * handler reads it.
     */
    private QrRes mRes;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QrCodeActivity.class));
    }

    @Override
    protected void initView() {
        tintStatusBar("#ededed");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code);
        viewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        // The stored user is dereferenced without a null check, so this screen expects a saved
        // login.
        String headerUrl = SpUtils.getUser().getUser().getHeadimgUrl();
        showLoading();
        // The request starts before the observer is attached. LiveData still hands its latest
        // value to an observer once that observer becomes active.
        viewModel.getQrCodeData();
        viewModel.getQrOk().observe(this, new Observer<QrRes>() {
            @Override
            public void onChanged(QrRes qrRes) {
                mRes = qrRes;
                // Loading stays visible for one more second after the data arrives; the delay is
                // posted on ivBack's message queue.
                binding.ivBack.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 1000);
                binding.tvTxt.setText(qrRes.getData().getDescription());

                // The QR image is built only after the avatar has loaded as a bitmap, which is
                // passed to createQRImage along with the URL.
                Glide.with(QrCodeActivity.this).asBitmap().load(headerUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = QRCodeUtil.createQRImage(qrRes.getData().getQrcodeUrl(), 400, 400, resource);
                        binding.ivQrCode.setImageBitmap(bitmap);
                    }
                });
            }
        });

        // Both permissions are requested together if either one is not granted, under request code
        // WRITE_EXTERNAL_STORAGE (10002).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        }

        binding.tvName.setText(SpUtils.getUser().getUser().getNickname());
        GlideUtils.put(headerUrl, binding.ivHeadimg);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.ivQrCode.setOnClickListener(this);
        binding.ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showWebDialog(QrCodeActivity.this, mRes.getData().getDescription());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        binding.ivQrCode.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                ShareUtils.toPhotoFriends(this, binding.llQrview);
                break;

        }
    }
}
