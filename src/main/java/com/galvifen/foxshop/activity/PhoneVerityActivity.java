/*
 * Runs the SMS-code step of phone login. It requests a code for the phone number passed in by
 * run(), counts down before allowing a resend, and submits the phone, message id and typed code
 * through LoginViewModel. A code request goes out as soon as listeners are attached, and a
 * successful send callback stores the message id that register() needs later. The login LiveData
 * result either shows an error toast or saves the user and opens HomeActivity. One CountDownTimer
 * is shared by the send callback, the resend button and onDestroy.
 */
package com.galvifen.foxshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.ViewModelProviders;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galvifen.foxshop.databinding.ActivityPhoneVerityBinding;
import com.galvifen.foxshop.viewmodel.LoginViewModel;

import js.baselibrary.BaseActivity;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.view.ClickTextViewSpan;

import org.greenrobot.eventbus.EventBus;

public class PhoneVerityActivity extends BaseActivity {


    private ActivityPhoneVerityBinding binding;
    private LoginViewModel viewModel;
    /**
     * Read from the "phone" extra that run() sets; both the code request and register() use it.
     */
    private String phone;
    /**
     * Set only by a send callback with code 3000; until that happens, register() receives null
     * here.
     */
    private String msgId;
    private CountDownTimer timer;


    public static void run(Context context, String phone) {
        Intent intent = new Intent(context, PhoneVerityActivity.class);
        // The extra key must match the one initView reads back with getStringExtra.
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding = ActivityPhoneVerityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        phone = getIntent().getStringExtra("phone");
        // Next stays disabled until the code field holds exactly six characters. Resend stays
        // disabled until the countdown finishes or the code request fails.
        binding.tvNext.setEnabled(false);
        binding.tvSent.setEnabled(false);
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // hides the tap background.
        binding.tvHref.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHref.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        SpannableStringBuilder spannableString = new SpannableStringBuilder("注册/登陆即同意 示例平台 服务协议 和 隐私政策");
        // Span offsets count from the end of the text: length-5 to length covers the last five
        // characters, a space plus the final four-character term. Changing the sentence means
        // recomputing both spans.
        spannableString.setSpan(new ClickTextViewSpan(this, "http://app.shop.example/url/privacy.html", Color.parseColor("#ffffff"), true), spannableString.length() - 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // length-11 to length-7 covers the four characters just before the " 和 " separator, that
        // is, the service-agreement words.
        spannableString.setSpan(new ClickTextViewSpan(this, "http://app.shop.example/url/service.html", Color.parseColor("#ffffff"), true), spannableString.length() - 11, spannableString.length() - 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvHref.setText(spannableString);

        // The timer runs 60000 ms in total with 1000 ms ticks, so the first tick shows about 60
        // and each later tick is one second lower until onFinish runs.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 42999 ms left shows 42.
                int time = (int) (millisUntilFinished / 1000);
                binding.tvSent.setEnabled(false);
                binding.tvSent.setText(String.format("%s秒后重新发送", time));
                binding.tvSent.setTextColor(Color.parseColor("#50000000"));
            }

            @Override
            public void onFinish() {
                binding.tvSent.setEnabled(true);
                binding.tvSent.setText("重新获取验证码");
                binding.tvSent.setTextColor(Color.parseColor("#000000"));
            }
        };
    }

    @Override
    protected void initListener() {
        viewModel.getLoginInfo().observe(this, res -> {
            hideLoading();
            // A null result and a nonzero ret both count as failure. Loading is hidden first in
            // either case.
            if (res == null || res.getRet() != 0) {
                ToastUtils.showShort("服务异常,请稍后重试");
                return;
            }
            // Stores the user as JSON under USER_INFO, the key SplashActivity.next checks on later
            // launches to skip the auth screen.
            SpUtils.saveString(this, "USER_INFO", new Gson().toJson(res.getData()));
            SpUtils.saveBoolean(this, "LOGIN_SUCESS", true);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            // Posts an EventBean to subscribers such as SplashActivity.onGetMessage before this
            // screen finishes.
            EventBus.getDefault().post(new EventBean());
            finish();
        });

        binding.llBack.setOnClickListener(view -> finish());

        binding.tvSent.setOnClickListener(view -> {
            showLoading();
            sentVerityCode();
        });

        binding.tvNext.setOnClickListener(view -> {
            showLoading();
            // Sends whatever the field holds; the watcher below enables this button only at
            // exactly six characters.
            viewModel.register(phone, msgId, binding.etVerity.getText().toString());
        });

        binding.etVerity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvNext.setEnabled(s != null && s.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Requests the first code right away. Unlike the resend button, this call shows no loading
        // first, though the callback still hides it.
        sentVerityCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard every time the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(binding.etVerity);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tvSent once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void sentVerityCode() {
        // The two null arguments go straight to the SDK. On success, the callback's result string
        // is kept as msgId.
        JVerificationInterface.getSmsCode(this, phone, null, null, (code, result) -> {
            hideLoading();
            // Only code 3000 stores the message id and starts the countdown. Any other code shows
            // a toast and enables resend at once.
            if (code == 3000) {
                msgId = result;
                timer.start();
            } else {
                ToastUtils.showShort("验证码发送失败,请稍后重试");
                // Calling onFinish directly does not run the timer. It only applies the finished
                // state, so the user can retry at once.
                timer.onFinish();
            }
        });
    }

}
