/*
 * Checks SettingActivity's rows. Logout, once confirmed, must clear the stored user, finish every
 * open screen and open the auth screen. Clear cache must show the cache size and delete files only
 * on confirm. The four agreement and about rows must each open a NormalWebDialog, whose page URL
 * is read from its static mUrl.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void logoutClearsUserAndOpensAuthScreenWithEveryOtherScreenFinished() {
        storeUser("13800138018");
        // An earlier screen is opened first so that logout can be seen to finish it too.
        MemberDetailsActivity before = launch(MemberDetailsActivity.class);
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals("当前版本:V1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        setting.findViewById(R.id.tv_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        // The stored user is overwritten with an empty string, not removed; with the null default,
        // a removed key would read back as null.
        assertEquals("", SpUtils.getString(app, "USER_INFO", null));
        assertTrue(before.isFinishing());
        assertTrue(setting.isFinishing());
        next(JiGuangAuthActivity.class);
    }

    @Test
    public void clearCacheShowsItsSizeAndEmptiesItOnlyOnConfirm() throws IOException {
        File dir = new File(app.getCacheDir(), "pages");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"));
        // 1536 bytes is 1.5 × 1024, which the dialog shows as 1.5KB.
        out.write(new byte[1536]);
        out.close();
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.tv_clear_cache).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缓存大小1.5KB", shadowOf(confirm).getMessage().toString());
        // The negative button must leave the files in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertTrue(dir.exists());
        setting.findViewById(R.id.tv_clear_cache).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        // Confirming deletes the subdirectory but keeps the cache directory itself.
        assertFalse(dir.exists());
        assertTrue(app.getCacheDir().exists());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementAndAboutRowsOpenTheirPages() {
        SettingActivity setting = launch(SettingActivity.class);
        String[][] rows = {{"隐私政策", "privacy"}, {"服务协议", "service"}, {"关于我们", "about"}, {"公司信息", "company"}};
        int[] ids = {R.id.tv_private, R.id.tv_service, R.id.tv_aboutus, R.id.tv_information};
        for (int i = 0; i < ids.length; i++) {
            TextView row = setting.findViewById(ids[i]);
            assertEquals(rows[i][0], row.getText().toString());
            row.performClick();
            idle(50);
            assertNotNull(dialog(setting, NormalWebDialog.class));
            // The row label is the failure message. The expected URL is the fixed prefix plus the
            // row's key and ".html".
            assertEquals(rows[i][0], "http://app.shop.example/url/" + rows[i][1] + ".html", NormalWebDialog.mUrl);
        }
    }
}
