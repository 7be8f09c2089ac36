package js.baselibrary;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import js.baselibrary.dialog.LoadingDialog;
import js.baselibrary.manager.AppManager;

/**
 * Base of every screen. onCreate registers the activity with AppManager, applies the default white
 * status bar unless resetStatusBar returns true, then calls initView (which sets the content view)
 * and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if (!resetStatusBar()) {
            tintStatusBar("#ffffff");
        }
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Returns true when the subclass has set up the status bar itself, so the default one is
     * skipped.
     */
    protected boolean resetStatusBar() {
        return false;
    }

    /**
     * Colours the status bar with a "#RRGGBB" text, with dark icons on light colours, and keeps the
     * content below the bar. Works before and after setContentView.
     */
    public void tintStatusBar(String color) {
        ImmersionBar.with(this).statusBarColor(color).autoStatusBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    /**
     * Shows the shared LoadingDialog; back press closes it. Safe to call from any thread.
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = LoadingDialog.newInstance();
                dialog.setCancelable(true);
                dialog.show(getSupportFragmentManager(), "loading");
            }
        });
    }

    /**
     * Closes the shared LoadingDialog if it is showing or about to show. Safe to call from any
     * thread.
     */
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = LoadingDialog.newInstance();
                // Only a dialog held by a fragment manager can be dismissed.
                if (dialog.getFragmentManager() != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
