/*
 * Simulates tapped JPush notifications. Each one is a broadcast of the SDK's receive-message
 * action with the notify-opened callback and an extras JSON holding type and data, limited to the
 * app's package and category. The main looper is then idled so the receiver runs. With Home in
 * front, a type switches the pager or opens a web dialog in place. Otherwise the receiver starts
 * Home with INDEX, URL and FLAG_ACTIVITY_NEW_TASK, or starts the article screen. Article pushes
 * need a numeric id.
 */
package com.galvifen.foxshop.service.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.ArticleDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.google.gson.JsonObject;

import cn.jpush.android.service.JPushMessageReceiver;
import js.baselibrary.dialog.NormalWebDialog;

import org.junit.Test;

public class JpushReceiveTest extends AppTestCase {

    @Test
    public void withHomeInFrontPushesSwitchTabsOrOpenThePage() {
        storeUser("13800138221");
        // held already, so Home asks for nothing that would start a screen
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = launch(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.vp_container);
        // The first type selects tab 0 and the second tab 1. The third, sent after going back to
        // tab 0, also ends on tab 1.
        open("福利首页", null);
        assertEquals(0, pager.getCurrentItem());
        open("首页", null);
        assertEquals(1, pager.getCurrentItem());
        open("福利首页", null);
        open("应急首页", null);
        assertEquals(1, pager.getCurrentItem());
        String url = server.baseUrl() + "activity/push";
        // A custom URL type opens a dialog on the Home in front, and no activity starts.
        open("自定义URL", url);
        idle(100);
        assertNotNull(dialog(home, NormalWebDialog.class));
        assertEquals(url, NormalWebDialog.mUrl);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutHomeInFrontPushesStartHomeOrTheArticle() {
        storeUser("13800138222");
        // No extras, the home type and the third type all start Home at index 1. Only the home
        // type carries its data "x" as URL.
        open(null, null);
        assertHome(1, null);
        open("首页", "x");
        assertHome(1, "x");
        open("应急首页", null);
        assertHome(1, null);

        // The first type starts Home showing tab 0.
        open("福利首页", null);
        HomeActivity home = (HomeActivity) next(HomeActivity.class);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_container)).getCurrentItem());
        // The article type with data "5" starts the article screen with ARTICLE_ID 5.
        open("福利文章", "5");
        assertEquals(5, next(ArticleDetailsActivity.class).getIntent().getIntExtra("ARTICLE_ID", 0));
        // the article is in front now
        String url = server.baseUrl() + "activity/push2";
        // With the article in front, a custom URL starts a second Home, and that Home shows the
        // dialog.
        open("自定义URL", url);
        HomeActivity second = (HomeActivity) next(HomeActivity.class);
        idle(100);
        assertNotNull(dialog(second, NormalWebDialog.class));
        assertEquals(url, NormalWebDialog.mUrl);
    }

    @Test
    public void articlePushWithoutANumericIdOpensNothing() {
        // Null data and the non-numeric "五" both start nothing.
        open("福利文章", null);
        open("福利文章", "五");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Delivers a tapped notification with the given extras (none when type is null) as the push SDK does. */
    private void open(String type, String data) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, JPushMessageReceiver.CALLBACK_NOTIFY_OPENED);
        // When data is null, addProperty stores a JSON null, so the extras read "data":null.
        if (type != null) {
            JsonObject extras = new JsonObject();
            extras.addProperty("type", type);
            extras.addProperty("data", data);
            intent.putExtra(JPushMessageReceiver.EXTRA_EXTRAS, extras.toString());
        }
        // The package and category limit delivery to the app's own receiver.
        app.sendBroadcast(intent.setPackage("com.galvifen.foxshop").addCategory("com.galvifen.foxshop"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertHome(int index, String url) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(index, intent.getIntExtra("INDEX", -1));
        assertEquals(url, intent.getStringExtra("URL"));
        // The flags are masked, so other flags set on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
