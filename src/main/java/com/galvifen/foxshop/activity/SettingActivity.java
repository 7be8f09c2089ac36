/*
 * Settings screen. Every row's click goes to one onClick switch, which opens a web dialog, clears
 * the cache after confirmation, or logs out. Logging out empties USER_INFO, which
 * SplashActivity.next treats as signed out. It then closes the activities AppManager tracks and
 * opens JiGuangAuthActivity.
 */
package com.galvifen.foxshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivitySettingBinding;

import js.baselibrary.BaseActivity;
import js.baselibrary.manager.AppManager;
import js.baselibrary.utils.DataCleanUtils;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.PackageUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.tips.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding binding;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }


    @Override
    protected void initView() {
        tintStatusBar("#ededed");
        // All click listeners are set here right after binding, which is why initListener is
        // empty.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.ivBack.setOnClickListener(this);
        binding.tvClearCache.setOnClickListener(this);
        binding.rlVersion.setOnClickListener(this);
        binding.tvPrivate.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvAboutus.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvInformation.setOnClickListener(this);
        // Shows the app's version name with a "V" prefix.
        binding.tvVersion.setText("当前版本:V" + PackageUtils.getVersionName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_cache:
                try {
                    // The cache size is read before the dialog opens. If that read throws, the
                    // catch only prints the trace and no dialog appears.
                    DialogUtils.showDialog(this, "清除缓存", "缓存大小" + DataCleanUtils.getTotalCacheSize(this), new DialogUtils.OnConfirmClick() {
                        @Override
                        public void onclick() {
                            // Runs only on confirm; the success toast is shown without checking
                            // the clear result.
                            DataCleanUtils.clearAllCache(SettingActivity.this);
                            ToastUtils.show(SettingActivity.this, "清除成功");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_private:
                DialogUtils.showWebDialog(this, "http://app.shop.example/url/privacy.html");
                break;
            case R.id.tv_service:
                DialogUtils.showWebDialog(this, "http://app.shop.example/url/service.html");
                break;
            case R.id.tv_aboutus:
                DialogUtils.showWebDialog(this, "http://app.shop.example/url/about.html");
                break;
            case R.id.tv_logout:
                DialogUtils.showDialog(this, "提示", "确定退出登录？", new DialogUtils.OnConfirmClick() {
                    @Override
                    public void onclick() {
                        // An empty USER_INFO makes the next splash launch go to the auth screen
                        // instead of home.
                        SpUtils.saveString(SettingActivity.this, "USER_INFO", "");
                        // Closes every activity AppManager tracks before opening the auth screen,
                        // so back does not return to signed-in screens.
                        AppManager.getAppManager().finishAllActivity();
                        JiGuangAuthActivity.run(SettingActivity.this);
                    }
                });
                break;
            case R.id.tv_information:
                DialogUtils.showWebDialog(this, "http://app.shop.example/url/company.html");
                break;
        }
    }


    @Override
    protected void initListener() {

    }


}
