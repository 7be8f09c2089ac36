package com.galvifen.foxshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galvifen.foxshop.databinding.ActivityPhoneNumBinding;

import js.baselibrary.BaseActivity;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.view.ClickTextViewSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone-number entry step. It passes the typed digits on to verification, and any EventBean posted
 * while it exists closes it.
 */
public class PhoneNumActivity extends BaseActivity {

    private ActivityPhoneNumBinding binding;

    public static void run(Context context) {
        context.startActivity(new Intent(context, PhoneNumActivity.class));
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        binding = ActivityPhoneNumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvNext.setEnabled(false);
        binding.tvHref.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHref.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        SpannableStringBuilder sp = new SpannableStringBuilder("注册/登陆即同意 狐狸家平台 服务协议 和 隐私政策");
        // Same fixed text and end-relative offsets as the auth screen: privacy link on 21 to 26,
        // service link on 15 to 19.
        sp.setSpan(new ClickTextViewSpan(this, "http://app.shop.example/url/privacy.html", Color.parseColor("#ffffff"), true), sp.length() - 5, sp.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ClickTextViewSpan(this, "http://app.shop.example/url/service.html", Color.parseColor("#ffffff"), true), sp.length() - 11, sp.length() - 7,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvHref.setText(sp);
    }


    @Override
    protected void initListener() {

        binding.llBack.setOnClickListener(view -> finish());
        binding.ivClose.setOnClickListener(view -> binding.etPhone.setText(""));
        // The raw digits from etPhone are passed on, not the spaced text shown in tvPhone.
        binding.tvNext.setOnClickListener(view -> PhoneVerityActivity.run(PhoneNumActivity.this, binding.etPhone.getText().toString()));

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only at exactly 11 characters. The close icon uses INVISIBLE
                // rather than GONE, so its space is kept.
                binding.tvNext.setEnabled(s != null && s.length() == 11);
                binding.ivClose.setVisibility(s != null && s.length() != 0 ? View.VISIBLE : View.INVISIBLE);
                if (s == null) {
                    setPhoneTextStatus(true, "");
                } else {
                    int length = s.length();
                    String res = "";
                    if (length == 0) {
                        setPhoneTextStatus(true, "");
                    } else {
                        // 按 3-4-4 分组显示手机号
                        if (length < 3) {
                            res = s.toString();
                        } else if (length < 8) {
                            res = s.subSequence(0, 3) + " " + s.subSequence(3, length);
                        } else {
                            res = s.subSequence(0, 3) + " " + s.subSequence(3, 7) + " " + s.subSequence(7, length);
                        }
                        setPhoneTextStatus(false, res);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setPhoneTextStatus(boolean status, String res) {
        // status true shows the hint text in translucent black (alpha 0x50). false shows the
        // formatted number in orange.
        binding.tvPhone.setTextColor(Color.parseColor(status ? "#50000000" : "#FA6400"));
        binding.tvPhone.setText(status ? "请输入手机号" : res);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including when moving to
        // the next step.
        KeyboardUtils.hideSoftInput(binding.etPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
