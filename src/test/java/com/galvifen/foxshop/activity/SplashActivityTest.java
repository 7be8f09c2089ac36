/*
 * Covers SplashActivity's routing after its start delay. A first install opens the guide, no
 * stored user opens the auth screen, and a stored user opens home once the nav config answers. The
 * ad path is driven by a cached SPLASH entry. An unexpired one shows a skip countdown and a cover
 * that opens its page in NormalWebDialog. An expired one hides both.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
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
        // With nothing stored, the splash treats the launch as a first install and opens the guide
        // after 1600 ms of looper time.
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
        // Home opens only after the nav config request answers, so the test waits past the fixed
        // delay.
        waitFor(splash::isFinishing);
        next(HomeActivity.class);
    }

    @Test
    public void unexpiredAdCountsDownAndOpensItsPage() {
        SpUtils.saveBoolean(app, "FIRST_INSTALL", false);
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        SpUtils.saveString(app, "SPLASH", "{\"ret\":0,\"data\":{\"imageUrl\":\"" + server.baseUrl()
                + "img/flash/splash.jpg\",\"showUrl\":\"https://shop.example/activity/splash\",\"expirationDate\":\"2099-12-31 23:59:59\"}}");
        SplashActivity splash = launch(SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_skip);
        idle(100);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The pattern accepts 1 to 5 seconds left, since the count may already have moved.
        assertTrue(skip.getText().toString().matches("剩余 [1-5]s"));
        // The flag is stored once the ad is shown.
        assertTrue(SpUtils.getBoolean(app, "SPLASH_LOADED", false));
        ImageView cover = splash.findViewById(R.id.iv_cover);
        // centre-cropped, so only that it shows the stand-in's image
        waitFor(() -> cover.getDrawable() != null);
        cover.performClick();
        idle(100);
        NormalWebDialog web = (NormalWebDialog) dialog(splash, NormalWebDialog.class);
        assertNotNull(web);
        assertEquals("https://shop.example/activity/splash", NormalWebDialog.mUrl);

        // closing the page goes on counting; skipping then leaves for the auth screen, whose help page no longer
        // restarts the gone splash's countdown
        web.dismiss();
        idle(100);
        skip.performClick();
        JiGuangAuthActivity auth = (JiGuangAuthActivity) next(JiGuangAuthActivity.class);
        // The splash is destroyed and its countdown text is recorded. Opening and closing help on
        // the auth screen, then 12 s of looper time, must neither change that text nor start
        // another activity.
        controller(splash).pause().stop().destroy();
        idle(100);
        String left = skip.getText().toString();
        auth.findViewById(R.id.ll_help).performClick();
        idle(100);
        dialog(auth, NormalWebDialog.class).dismiss();
        idle(12000);
        assertEquals(left, skip.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void skipStopsTheAdCountdown() throws Exception {
        SpUtils.saveBoolean(app, "FIRST_INSTALL", false);
        SpUtils.saveString(app, "SPLASH", "{\"ret\":0,\"data\":{\"imageUrl\":\"x\",\"showUrl\":\"y\",\"expirationDate\":\"2099-12-31 23:59:59\"}}");
        SplashActivity splash = launch(SplashActivity.class);
        idle(100);
        splash.findViewById(R.id.tv_skip).performClick();
        next(JiGuangAuthActivity.class);
        // the countdown would have reached zero by now
        Thread.sleep(4500);
        idle(100);
        // Only the auth screen was started, so the ending countdown must not start anything more.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void expiredOrShownAdIsSkipped() {
        // An expiry in the past keeps skip GONE, and a cover click opens no web page.
        SpUtils.saveString(app, "SPLASH", "{\"ret\":0,\"data\":{\"imageUrl\":\"x\",\"showUrl\":\"y\",\"expirationDate\":\"2000-01-01 00:00:00\"}}");
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.tv_skip).getVisibility());
        splash.findViewById(R.id.iv_cover).performClick();
        idle(100);
        assertNull(dialog(splash, NormalWebDialog.class));
    }
}
