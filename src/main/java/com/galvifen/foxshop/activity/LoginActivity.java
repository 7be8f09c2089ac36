package com.galvifen.foxshop.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivityLoginBinding;
import com.galvifen.foxshop.viewmodel.LoginViewModel;
import com.umeng.socialize.UMShareAPI;

import js.baselibrary.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    public static void start(BaseActivity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void initView() {
        // Full-screen flags are set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setPhone(false);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        binding.webView.loadUrl("");

    }

    @Override
    protected void initListener() {
        binding.btnLogin.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API, so its login and share callbacks
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Every click opens the home screen. btnLogin is the only view given this listener.
        HomeActivity.start(this);
    }
}
