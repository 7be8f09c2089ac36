package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;

import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstInstallOpensTheGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        idle(1600);
        assertTrue(splash.isFinishing());
        next(LauncherActivity.class);
    }

    @Test
    public void withoutStoredUserOpensAuthScreen() {
        SpUtils.saveBoolean(app, "FIRST_INSTALL", false);
        launch(SplashActivity.class);
        idle(1600);
        next(JiGuangAuthActivity.class);
    }

    @Test
    public void loggedInOpensHomeOnceNavConfigAnswers() {
        storeUser("13800138001");
        SplashActivity splash = launch(SplashActivity.class);
        idle(1600);
        waitFor(splash::isFinishing);
        next(HomeActivity.class);
    }

    @Test
    public void unexpiredAdCountsDownAndOpensItsPage() {
        SpUtils.saveString(app, "SPLASH", "{\"ret\":0,\"data\":{\"imageUrl\":\"" + server.baseUrl()
                + "img/splash.png\",\"showUrl\":\"https://shop.example/activity/splash\",\"expirationDate\":\"2099-12-31 23:59:59\"}}");
        SplashActivity splash = launch(SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_skip);
        idle(100);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().matches("剩余 [1-5]s"));
        assertTrue(SpUtils.getBoolean(app, "SPLASH_LOADED", false));
        splash.findViewById(R.id.iv_cover).performClick();
        idle(100);
        NormalWebDialog web = (NormalWebDialog) dialog(splash, NormalWebDialog.class);
        assertNotNull(web);
        assertEquals("https://shop.example/activity/splash", NormalWebDialog.mUrl);
    }

    @Test
    public void expiredOrShownAdIsSkipped() {
        SpUtils.saveString(app, "SPLASH", "{\"ret\":0,\"data\":{\"imageUrl\":\"x\",\"showUrl\":\"y\",\"expirationDate\":\"2000-01-01 00:00:00\"}}");
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.tv_skip).getVisibility());
        splash.findViewById(R.id.iv_cover).performClick();
        idle(100);
        assertNull(dialog(splash, NormalWebDialog.class));
    }
}
