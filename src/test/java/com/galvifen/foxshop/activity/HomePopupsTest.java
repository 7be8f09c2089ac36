/*
 * Checks the popups Home shows at most once a day. The version dialog leads to a download through
 * UpdateService and a finished-download notification. The ad dialog opens a page, and the notify
 * dialog leads to a push state that Home reports back to the backend. The version check waits for
 * storage permission, and each popup stores today's date, so a second Home on the same day shows
 * none of them. Tests that change the backend's data do it by reflection under the server's lock
 * and restore the data afterwards.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.dialog.AdDialog;
import com.galvifen.foxshop.dialog.NotifyDialog;
import com.galvifen.foxshop.dialog.VersionDialog;
import com.galvifen.foxshop.model.res.FlashRes;
import com.galvifen.foxshop.model.res.NotifyRes;
import com.galvifen.foxshop.model.res.VersionRes;
import com.galvifen.foxshop.service.download.UpdateService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.CalendarUtils;
import js.baselibrary.utils.GlobalConfig;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopServer;

public class HomePopupsTest extends AppTestCase {
    /**
     * Granting both storage permissions before launch lets Home run its version check without
     * asking for them first.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void updateDialogDownloadsThePackageAndNotifiesForInstall() {
        storeUser("13800138211");
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity home = launch(HomeActivity.class);
        waitFor(() -> dialog(home, VersionDialog.class) != null);
        // The version popup records today's date when it shows, which is what keeps it away on a
        // later launch the same day.
        assertEquals(CalendarUtils.getCurrentDate(), SpUtils.getString(app, "DIALOG_VERSION_OPEN", ""));
        dialog(home, VersionDialog.class).getView().findViewById(R.id.iv_go).performClick();
        assertEquals("安装包后台下载中,请稍候", ShadowToast.getTextOfLatestToast());
        // Tapping go only starts the download service, so the test takes the started intent and
        // runs the service itself.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "download/foxshop-100.apk", download.getStringExtra("apkUrl"));

        // The service clears updating_now when it ends. The default of true means a flag not yet
        // written keeps the wait going.
        Robolectric.buildIntentService(UpdateService.class, download).create().handleIntent();
        waitFor(() -> !SpUtils.getBoolean(app, "updating_now", true));
        // The downloaded package must be 64 * 1024 = 65536 bytes long.
        assertEquals(64 * 1024, new File(GlobalConfig.getInstance().sdApkPath, "com.galvifen.fox.apk").length());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(app.getString(R.string.app_name) + "安装包已下载完成，点击更新", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(done.contentIntent);
        // Besides the notification, an install intent for the package MIME type is started.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void versionCheckWaitsForStoragePermission() {
        storeUser("13800138212");
        HomeActivity home = launch(HomeActivity.class);
        // Without storage permission, Home asks for it with request code 10002 instead of checking
        // the version.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10002, request.requestCode);
        int denied = PackageManager.PERMISSION_DENIED;
        // A denial shows a toast and opens the app details settings. Granting afterwards, on the
        // same request, lets the version check go on.
        home.onRequestPermissionsResult(10002, request.requestedPermissions, new int[]{denied, denied});
        assertEquals("开通应用存储权限才能检测版本更新", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        int granted = PackageManager.PERMISSION_GRANTED;
        home.onRequestPermissionsResult(10002, request.requestedPermissions, new int[]{granted, granted});
        waitFor(() -> dialog(home, VersionDialog.class) != null);
    }

    @Test
    public void dottedVersionIsNotOffered() throws Exception {
        // Sets a dotted version string on the backend. Home still records the check as done today,
        // but offers no dialog.
        JsonObject android = serverData().getAsJsonObject("versions").getAsJsonObject("android");
        synchronized (server) {
            android.addProperty("version", "1.0.1");
        }
        try {
            storeUser("13800138213");
            shadowOf(app).grantPermissions(STORAGE);
            HomeActivity home = launch(HomeActivity.class);
            // Waiting on the stored date proves the check has run, so the null dialog below does
            // not just mean the check is still pending.
            waitFor(() -> CalendarUtils.getCurrentDate().equals(SpUtils.getString(app, "DIALOG_VERSION_OPEN", "")));
            assertNull(dialog(home, VersionDialog.class));
        } finally {
            synchronized (server) {
                android.addProperty("version", "100");
            }
        }
    }

    @Test
    public void adAndNotifyPopupsOnceADayAndNotifyReportsPushState() {
        String mobile = "13800138214";
        storeUser(mobile);
        shadowOf(app).grantPermissions(STORAGE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        // Built directly rather than through launch, so this test can pause, resume and destroy it
        // before the second Home starts. The finally block destroys it even when an assertion
        // fails.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        try {
            // Notifications start disabled, so the notify popup is offered along with the ad and
            // version popups.
            waitFor(() -> dialog(home, AdDialog.class) != null && dialog(home, NotifyDialog.class) != null
                    && dialog(home, VersionDialog.class) != null);
            // each popup shows its image from the stand-in
            waitFor(() -> shownColour(dialog(home, AdDialog.class).getView().findViewById(R.id.iv_cover)) == 0xFF8E24AA
                    && shownColour(dialog(home, NotifyDialog.class).getView().findViewById(R.id.iv_cover)) == 0xFF00ACC1
                    && shownColour(dialog(home, VersionDialog.class).getView().findViewById(R.id.iv_cover)) == 0xFF3949AB);
            String today = CalendarUtils.getCurrentDate();
            assertEquals(today, SpUtils.getString(app, "DIALOG_AD_OPEN", ""));
            assertEquals(today, SpUtils.getString(app, "DIALOG_NOTIFY_OPEN", ""));

            // The ad's go button closes the ad and opens its page in a web dialog.
            dialog(home, AdDialog.class).getView().findViewById(R.id.iv_go).performClick();
            idle(100);
            assertNull(dialog(home, AdDialog.class));
            assertNotNull(dialog(home, NormalWebDialog.class));
            assertEquals(server.baseUrl() + "activity/popup", NormalWebDialog.mUrl);

            // The notify go button opens the system notification settings for this package.
            dialog(home, NotifyDialog.class).getView().findViewById(R.id.iv_go).performClick();
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
            assertEquals("com.galvifen.foxshop", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            // the user turns notifications on and comes back: Home reports it with the push id
            shadowOf(nm).setNotificationsEnabled(true);
            // Pausing and resuming makes Home check the notification state again, and the idle
            // moves its clock on by 1100 ms.
            controller.pause().resume();
            idle(1100);
            // storeUser logs in again on each call and returns the backend's current user, so it
            // serves here as a read of the stored push state.
            waitFor(() -> storeUser(mobile).getAsJsonObject("user").get("enabled_push").getAsBoolean());
            assertEquals(JPushInterface.getRegistrationID(app),
                    storeUser(mobile).getAsJsonObject("user").get("registrationID").getAsString());
        } finally {
            controller.pause().stop().destroy();
        }

        // a second Home the same day asks for no popup, and caches the splash config again
        shadowOf(nm).setNotificationsEnabled(false);
        // Clearing SPLASH first makes its new value proof that the second Home has run its startup
        // requests. The extra idle then gives any popup time to appear before the test checks that
        // none did.
        SpUtils.saveString(app, "SPLASH", "");
        HomeActivity again = launch(HomeActivity.class);
        idle(1100);
        waitFor(() -> !SpUtils.getString(app, "SPLASH", "").isEmpty());
        idle(200);
        assertNull(dialog(again, AdDialog.class));
        assertNull(dialog(again, NotifyDialog.class));
        assertNull(dialog(again, VersionDialog.class));
        assertTrue(SpUtils.getString(app, "SPLASH", "").contains(server.baseUrl() + "img/flash/splash.jpg"));
    }

    /** The stand-in's content, changed only to give the app other answers. */
    private static JsonObject serverData() throws Exception {
        // Field.get returns the live object, so any change made to it changes what the backend
        // answers.
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(server);
    }

    @Test
    public void popupsComeBackAfterRotation() {
        // a plain screen hosts them, so only the popups' own restore is tried
        Gson gson = new Gson();
        // A login screen only serves as the host. The three popups are built from the backend's
        // own answers and shown under one tag.
        LoginActivity screen = launch(LoginActivity.class);
        VersionDialog.newInstance(gson.fromJson(call("api/version?platform=android", null).get("data"), VersionRes.DataBean.class))
                .show(screen.getSupportFragmentManager(), "dialog");
        AdDialog.newInstance(gson.fromJson(call("api/ad", null).get("data"), FlashRes.DataBean.class))
                .show(screen.getSupportFragmentManager(), "dialog");
        NotifyDialog.newInstance(gson.fromJson(call("api/enabledpush", null).getAsJsonArray("data").get(0), NotifyRes.DataBean.class))
                .show(screen.getSupportFragmentManager(), "dialog");
        // recreate destroys and rebuilds the screen, so each dialog must come back through the
        // fragment manager and load its image again.
        LoginActivity again = controller(screen).recreate().get();
        waitFor(() -> shownColour(dialog(again, AdDialog.class).getView().findViewById(R.id.iv_cover)) == 0xFF8E24AA
                && shownColour(dialog(again, NotifyDialog.class).getView().findViewById(R.id.iv_cover)) == 0xFF00ACC1
                && shownColour(dialog(again, VersionDialog.class).getView().findViewById(R.id.iv_cover)) == 0xFF3949AB);
    }

    @Test
    public void updateAnsweredWithAnErrorIsAFailedDownload() {
        // The backend answers this path with an error. The service must still clear updating_now,
        // post a failure notification and start no installer.
        Intent download = new Intent(app, UpdateService.class).putExtra("apkUrl", server.baseUrl() + "no/foxshop-100.apk");
        Robolectric.buildIntentService(UpdateService.class, download).create().handleIntent();
        waitFor(() -> !SpUtils.getBoolean(app, "updating_now", true));
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("安装包下载失败", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
