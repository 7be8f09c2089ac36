package com.galvifen.foxshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivityJiguangAuthBinding;
import com.galvifen.foxshop.dialog.UserAgreementDialog;
import com.galvifen.foxshop.utils.StatusBarUtils;
import com.galvifen.foxshop.viewmodel.LoginViewModel;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.view.ClickTextViewSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Entry screen offering one-key carrier login, with phone-number login as the fallback. Any
 * EventBean posted while it is registered closes it.
 */
public class JiGuangAuthActivity extends BaseActivity implements View.OnClickListener {

    private ActivityJiguangAuthBinding binding;
    private LoginViewModel viewModel;

    public static void run(Context context) {
        context.startActivity(new Intent(context, JiGuangAuthActivity.class));
    }

    @Override
    protected boolean resetStatusBar() {
        StatusBarUtils.fullscreen(this);
        return true;
    }

    @Override
    protected void initView() {
        // Registered before anything else and unregistered in onDestroy, so any EventBean posted
        // while the screen exists finishes it.
        EventBus.getDefault().register(this);
        binding = ActivityJiguangAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        binding.tvHref.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHref.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        SpannableStringBuilder sp = new SpannableStringBuilder("注册/登陆即同意 狐狸家平台 服务协议 和 隐私政策");
        // The span offsets are counted back from the end of the fixed 26-character text. The
        // privacy link covers characters 21 to 26, the space plus 隐私政策. Editing the wording moves
        // both links.
        sp.setSpan(new ClickTextViewSpan(this, "http://app.shop.example/url/privacy.html", Color.parseColor("#ffffff"), true), sp.length() - 5, sp.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 26 - 11 = 15 and 26 - 7 = 19 select exactly 服务协议 for the service-agreement link.
        sp.setSpan(new ClickTextViewSpan(this, "http://app.shop.example/url/service.html", Color.parseColor("#ffffff"), true), sp.length() - 11, sp.length() - 7,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvHref.setText(sp);

        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                // The one-key login button only becomes visible on result code 7000. Any other
                // result leaves it as the layout defines it.
                if (code == 7000) {
                    binding.tvLogin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Reaching this screen clears FIRST_INSTALL. The key strings here, including PRIVIATE and
        // LOGIN_SUCESS, must stay spelled exactly as written, or stored values will not match.
        SpUtils.saveBoolean(this, "FIRST_INSTALL", false);
        if (!SpUtils.getBoolean(this, "PRIVIATE", false)) {
            UserAgreementDialog dialog = UserAgreementDialog.newInstance(this);
            if (!dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "");
            }
            // Declining the agreement closes the screen. Any other answer records acceptance, so
            // the dialog is not shown again.
            dialog.setOnConfirmClick(str -> {
                if ("拒绝".equals(str)) {
                    finish();
                } else {
                    SpUtils.saveBoolean(this, "PRIVIATE", true);
                }
            });
        }

        binding.llHelp.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvLoginPhone.setOnClickListener(this);

        // On a successful login the user data is stored as JSON under USER_INFO, the home screen
        // is opened, the success flag is set, and this screen finishes.
        viewModel.getLoginInfo().observe(this, loginRes -> {
            SpUtils.saveString(JiGuangAuthActivity.this, "USER_INFO", new Gson().toJson(loginRes.getData()));
            HomeActivity.start(JiGuangAuthActivity.this);
            SpUtils.saveBoolean(JiGuangAuthActivity.this, "LOGIN_SUCESS", true);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_help:
                NormalWebDialog help = NormalWebDialog.newInstance("https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                help.setInterceptIndex(false);
                if (!help.isAdded()) {
                    help.show(getSupportFragmentManager(), "dialog");
                }
                break;
            case R.id.tv_login_phone:
                PhoneNumActivity.run(this);
                break;
            case R.id.tv_login:
                JVerificationInterface.loginAuth(this, (code, message, operator) -> {
                    // Only code 6000 with a non-empty message goes on to the server login, with
                    // the message passed as its argument. Every other outcome shows the same
                    // prompt to use phone-number login.
                    if (code == 6000) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showShort("一键登录失败，请选择手机号登陆");
                        } else {
                            viewModel.oneKeyLogin(message);
                        }
                    } else {
                        ToastUtils.showShort("一键登录失败，请选择手机号登陆");
                    }
                });
                break;
        }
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
