/*
 * Drives the first-run guide screen under Robolectric. The tests check the permission request the
 * screen makes on start and replay the system's answer by calling onRequestPermissionsResult
 * directly. They then walk the ViewPager by clicking each page's own next arrow, and check the
 * notification dialog shown on the third page. Before any step whose started intent is inspected,
 * started activities are cleared so that earlier launches cannot satisfy the check.
 */
package com.galvifen.foxshop.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LauncherActivityTest extends AppTestCase {
    /**
     * Next-arrow ids in page order: index i is the arrow that should be the only visible one on
     * page i, and clicking it moves on from that page.
     */
    private static final int[] NEXT = {R.id.iv_next, R.id.iv_next1, R.id.iv_next2, R.id.iv_next3};

    @Test
    public void grantedPermissionsLeadThroughFourPagesToAuthScreen() {
        LauncherActivity guide = launch(LauncherActivity.class);
        PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA, READ_PHONE_STATE}, asked.requestedPermissions);
        shadowOf(app).clearNextStartedActivities();
        // Permissions are granted on the shadow application as well as reported as granted in the
        // callback, so later permission checks by the screen agree with the result it was handed.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        guide.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        ViewPager pager = guide.findViewById(R.id.vp_container);
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                // For example, on page 1 only NEXT[1] is VISIBLE and the other three arrows are
                // GONE.
                assertEquals(i == page ? View.VISIBLE : View.GONE, guide.findViewById(NEXT[i]).getVisibility());
            }
            // The bottom view is hidden only on the last page, index 3.
            assertEquals(page == 3 ? View.GONE : View.VISIBLE, guide.findViewById(R.id.iv_bottom).getVisibility());
            guide.findViewById(NEXT[page]).performClick();
        }
        // Clicking NEXT[3] on the last page finishes the guide and starts the auth screen.
        assertTrue(guide.isFinishing());
        next(JiGuangAuthActivity.class);
    }

    @Test
    public void deniedOrCancelledStorageRequestOpensAppSettings() {
        LauncherActivity guide = launch(LauncherActivity.class);
        PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        shadowOf(app).clearNextStartedActivities();
        // Two rounds: storage denied, then an empty result array like the one a cancelled request
        // delivers. Each round must show the toast and start one settings intent, and
        // assertSettingsOpened consumes that intent.
        for (int[] results : new int[][]{{PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED}, {}}) {
            guide.onRequestPermissionsResult(100, asked.requestedPermissions, results);
            assertEquals("需要打开app存储、相机权限", ShadowToast.getTextOfLatestToast());
            assertSettingsOpened();
        }
        // After a refusal, the first arrow asks again instead of paging: a new request object is
        // recorded and the pager stays on page 0.
        guide.findViewById(R.id.iv_next).performClick();
        assertNotSame(asked, shadowOf(guide).getLastRequestedPermission());
        assertEquals(0, ((ViewPager) guide.findViewById(R.id.vp_container)).getCurrentItem());
    }

    @Test
    public void notificationsOffAreAskedForOnPageThree() {
        // Storage is granted beforehand and notifications are switched off, so the arrows page
        // freely until the third page asks about notifications.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        LauncherActivity guide = launch(LauncherActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_container);
        guide.findViewById(R.id.iv_next).performClick();
        guide.findViewById(R.id.iv_next1).performClick();
        guide.findViewById(R.id.iv_next2).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要手动开启通知权限", shadowOf(ask).getMessage().toString());
        shadowOf(app).clearNextStartedActivities();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so that the positive button's settings intent has been started
        // before it is read.
        idle(0);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.galvifen.foxshop", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Going to settings leaves the pager on page index 2.
        assertEquals(2, pager.getCurrentItem());
        // A second click shows the dialog again, and its negative button moves on to the last page
        // instead.
        guide.findViewById(R.id.iv_next2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_next3).getVisibility());
    }

    /**
     * Each call takes the next started activity, so it consumes exactly one intent and expects the
     * app-details settings screen for this package.
     */
    private void assertSettingsOpened() {
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.galvifen.foxshop", settings.getDataString());
    }
}
