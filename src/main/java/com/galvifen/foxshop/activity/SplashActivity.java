/*
 * Decides the app's first screen: a launcher on first install, the auth screen when no user is
 * stored, or home once navigation configs load. Before that, it may show a cached splash ad read
 * from the SPLASH preference, with a countdown. Tapping the ad image pauses the countdown for a
 * web dialog, and dismissing the dialog resumes it. When no ad is shown, next() runs after 1.5 s.
 * An errorOk result from SettingViewModel also calls next(). EventBus events posted by other
 * screens close this one; the registration in initView is paired with unregister in onDestroy.
 */
package com.galvifen.foxshop.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.ActivitySplashBinding;
import com.galvifen.foxshop.model.res.FlashRes;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.viewmodel.SettingViewModel;

import java.util.Timer;
import java.util.TimerTask;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.DateUtils;
import js.baselibrary.utils.LogUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.StringUtils;
import js.baselibrary.utils.view.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySplashBinding binding;
    /**
     * Seconds left on the ad. It is decremented on the Timer thread and displayed from the UI
     * thread.
     */
    private int countTime = 5;
    /**
     * A new Timer is created by each countDown() call. It stays null unless the ad branch starts
     * one, and stopTimmer allows for that.
     */
    private Timer timer;
    /**
     * Set only when the ad is shown, so cover taps do nothing otherwise.
     */
    private String webUrl;
    private SettingViewModel viewModel;

    public static void start(LoginActivity context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
    }

    public void next() {
        // FIRST_INSTALL defaults to true, so a missing key counts as a first install.
        if (SpUtils.getBoolean(this, "FIRST_INSTALL", true)) {
            LauncherActivity.start(this);
            finish();
        } else {
            // An empty or missing USER_INFO, as after logout, means there is no saved login.
            if (StringUtils.isEmpty(SpUtils.getString(this, "USER_INFO", ""))) {
                JiGuangAuthActivity.run(SplashActivity.this);
                finish();
            } else {
                //登录成功
                viewModel.getNavConfigs();
                // Home opens only after getNavOk emits a value.
                viewModel.getNavOk().observe(this, new Observer<NavV2lRes>() {
                    @Override
                    public void onChanged(NavV2lRes navV2lRes) {
                        HomeActivity.start(SplashActivity.this);
                        // Called right after starting HomeActivity so these animations apply to
                        // that transition.
                        SplashActivity.this.overridePendingTransition(R.anim.dialog_show_anim, R.anim.dialog_hide_anim);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void initListener() {
        binding.ivCover.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);
        // A null FlashRes takes the plain 1.5 s path below.
        FlashRes res = SpUtils.getBean(SpUtils.getString(this, "SPLASH", ""), FlashRes.class);
        if (res == null) {
            binding.tvSkip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    next();
                }
            }, 1500);
        } else {
            LogUtils.e("过期时间" + DateUtils.dateToMillions(res.getData().getExpirationDate()));
            LogUtils.e("过期时间" + (DateUtils.dateToMillions(res.getData().getExpirationDate()) - System.currentTimeMillis()));
            // For example, an expiration one hour ahead logs a positive difference above and shows
            // the ad; a past date takes the 1.5 s path.
            if (DateUtils.dateToMillions(res.getData().getExpirationDate()) > System.currentTimeMillis()) {
                // Nothing here resets this flag once it is set below, so later launches with the
                // same unexpired ad just wait 1.5 s.
                if (SpUtils.getBoolean(this, "SPLASH_LOADED", false)) {
                    binding.tvSkip.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            next();
                        }
                    }, 1500);
                } else {
                    webUrl = res.getData().getShowUrl();
                    GlideUtils.putDisk(res.getData().getImageUrl(), binding.ivCover);
                    // Swaps ivNext for the countdown label while the ad shows.
                    binding.ivNext.setVisibility(View.GONE);
                    binding.tvSkip.setVisibility(View.VISIBLE);
                    countDown();
                    SpUtils.saveBoolean(this, "SPLASH_LOADED", true);
                }
            } else {
                binding.tvSkip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        next();
                    }
                }, 1500);
            }
        }

        // Any errorOk emission moves on with next(), whichever splash branch ran.
        viewModel.getErrorOk().observe(this, new Observer<FlashRes>() {
            @Override
            public void onChanged(FlashRes res) {
                next();
            }
        });

    }

    /**
     * TimerTask runs on a background thread, so view updates go through runOnUiThread. Starting
     * from 5, it shows 5…1, then stops and calls next() about 4 s in. countTime is never reset, so a restart
     * after the web dialog resumes from the current value.
     */
    public void countDown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvSkip.setText("剩余 " + countTime + "s");
                    }
                });
                countTime--;
                if (countTime == 0) {
                    // Cancelling from inside the task stops any later runs once the count reaches
                    // zero.
                    stopTimmer();
                    // next() observes LiveData, which must happen on the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            next();
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    public void stopTimmer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                if (StringUtils.isEmpty(webUrl))
                    return;
                // Pauses the countdown while the dialog is open; countTime keeps its current
                // value.
                stopTimmer();
                NormalWebDialog dialog = NormalWebDialog.newInstance(webUrl);
                dialog.setOnDisMiss(new NormalWebDialog.OnDisMiss() {
                    @Override
                    public void dismiss() {
                        // Starts a new Timer from the remaining count.
                        countDown();
                    }
                });
                if (!dialog.isAdded()) {
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
                break;
            case R.id.tv_skip:
                // Cancels the countdown first so it cannot reach zero and call next() a second
                // time.
                stopTimmer();
                next();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so the Timer thread does not call next() after
        // destruction.
        stopTimmer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean eventBean) {
        // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs these blocks
        // at once. Index NAV_CONDIGS_ERROR goes to the auth screen, and any other event just
        // closes the splash.
        if (eventBean.index == EventBean.NAV_CONDIGS_ERROR) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JiGuangAuthActivity.run(SplashActivity.this);
                    finish();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
