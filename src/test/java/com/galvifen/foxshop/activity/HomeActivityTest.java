/*
 * Checks Home against the nav config served by the test backend: the tab labels and badge counts,
 * the top bar colour, where the logo and custom button lead, the other config used for one device
 * brand, and recovery after the network is lost. Each test waits for a visible badge or for the
 * top colour as the sign that the config has been applied. One test edits the backend's private
 * data through reflection under the server's lock, then puts the value back in a finally block.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import js.baselibrary.dialog.NoNetDialog;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopServer;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void navConfigStylesTheTabsAndTabTapsStoreTheBadgeCounts() {
        storeUser("13800138201");
        HomeActivity home = launch(HomeActivity.class);
        TextView left = home.findViewById(R.id.tv_count_left);
        // The counts show as 3 on the left and 12 on the right. The 12 goes into the long right
        // badge while the short one stays gone.
        waitFor(() -> left.getVisibility() == View.VISIBLE);
        assertEquals("3", left.getText().toString());
        TextView rightLong = home.findViewById(R.id.tv_count_right_long);
        assertEquals(View.VISIBLE, rightLong.getVisibility());
        assertEquals("12", rightLong.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tv_count_right).getVisibility());
        assertEquals(Color.parseColor("#FF6A00"), topColor(home));
        ViewPager pager = home.findViewById(R.id.vp_container);
        assertEquals(1, pager.getCurrentItem());

        TextView welfare = home.findViewById(R.id.tv_welfare);
        // A tab tap moves the pager to that page, gives the tab the bottom drawable the others
        // lack, hides its badge and stores its count under LEFT_COUNT or RIGHT_COUNT.
        welfare.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(welfare.getCompoundDrawables()[3]);
        assertNull(((TextView) home.findViewById(R.id.tv_home)).getCompoundDrawables()[3]);
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(3, SpUtils.getInt(app, "LEFT_COUNT", 0));
        home.findViewById(R.id.tv_member).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, rightLong.getVisibility());
        assertEquals(12, SpUtils.getInt(app, "RIGHT_COUNT", 0));

        // the next Home finds both counts already seen
        HomeActivity again = launch(HomeActivity.class);
        // Waits on the top colour rather than on a badge, because on this Home no badge is
        // expected to become visible.
        waitFor(() -> topColor(again) == Color.parseColor("#FF6A00"));
        for (int id : new int[]{R.id.tv_count_left, R.id.tv_count_left_long, R.id.tv_count_right, R.id.tv_count_right_long}) {
            assertEquals(View.GONE, again.findViewById(id).getVisibility());
        }
    }

    @Test
    public void logoOpensItsArticleAndCustomButtonItsPage() {
        storeUser("13800138202");
        HomeActivity home = launch(HomeActivity.class);
        waitFor(() -> topColor(home) == Color.parseColor("#FF6A00"));
        // The idle lets the web dialog fragment attach before the test looks it up.
        home.findViewById(R.id.iv_custom).performClick();
        idle(100);
        assertNotNull(dialog(home, NormalWebDialog.class));
        assertEquals(server.baseUrl() + "activity/lucky-draw", NormalWebDialog.mUrl);
        home.findViewById(R.id.iv_logo).performClick();
        // In this config the logo passes article id 2. A missing extra would read as the default
        // 0.
        assertEquals(2, next(ArticleDetailsActivity.class).getIntent().getIntExtra("ARTICLE_ID", 0));
    }

    @Test
    public void brandUnderReviewGetsTheShenheConfig() {
        // With this brand set, Home gets the review config: other tab labels, a dark top colour,
        // no badges, and a logo that opens the about page in a web dialog.
        ShadowBuild.setBrand("HONOR");
        storeUser("13800138203");
        HomeActivity home = launch(HomeActivity.class);
        TextView welfare = home.findViewById(R.id.tv_welfare);
        // The changed label on the welfare tab is the sign that this config has been applied.
        waitFor(() -> "精选".equals(welfare.getText().toString()));
        assertEquals("商城", ((TextView) home.findViewById(R.id.tv_home)).getText().toString());
        assertEquals("我的", ((TextView) home.findViewById(R.id.tv_member)).getText().toString());
        assertEquals(Color.parseColor("#2B2B2B"), topColor(home));
        assertEquals(View.GONE, home.findViewById(R.id.tv_count_left).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_count_right_long).getVisibility());
        home.findViewById(R.id.iv_logo).performClick();
        idle(100);
        assertNotNull(dialog(home, NormalWebDialog.class));
        assertEquals(server.baseUrl() + "about", NormalWebDialog.mUrl);
    }

    @Test
    public void noNetworkDialogRetriesOnceTheNetworkIsBack() {
        storeUser("13800138204");
        // Keeps the connected network info so it can be restored later. Then the test reports no
        // network and points the app at port 1 on the local host, so its requests cannot reach the
        // test backend.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        System.setProperty("foxshop.baseUrl", "http://127.0.0.1:1/");
        HomeActivity home = launch(HomeActivity.class);
        idle(100);
        NoNetDialog noNet = (NoNetDialog) dialog(home, NoNetDialog.class);
        View refresh = noNet.getView().findViewById(R.id.tvrefresh);
        // Retrying while still offline only shows a toast, and the dialog stays open.
        refresh.performClick();
        assertEquals("暂无网络", ShadowToast.getTextOfLatestToast());
        idle(100);
        assertNotNull(dialog(home, NoNetDialog.class));
        assertEquals(View.GONE, home.findViewById(R.id.tv_count_left).getVisibility());

        // the network comes back: the system announces it, Home reloads its nav config
        shadowOf(cm).setActiveNetworkInfo(online);
        // Both the network info and the base URL are restored before the broadcast, or the reload
        // it triggers would fail again.
        System.setProperty("foxshop.baseUrl", server.baseUrl());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> home.findViewById(R.id.tv_count_left).getVisibility() == View.VISIBLE);
        // With the network back, a retry dismisses the no-network dialog.
        refresh.performClick();
        idle(100);
        assertNull(dialog(home, NoNetDialog.class));
    }

    @Test
    public void navConfigWithoutColourKeepsTheDefaultTop() throws Exception {
        // Blanks the nav colour in the backend's own data for this test only. The server is static
        // and shared, so the finally block restores the usual colour for later tests.
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject navs = ((JsonObject) data.get(server)).getAsJsonObject("configNavs");
        synchronized (server) {
            navs.addProperty("bgcolor", "");
        }
        try {
            storeUser("13800138205");
            HomeActivity home = launch(HomeActivity.class);
            waitFor(() -> home.findViewById(R.id.tv_count_left).getVisibility() == View.VISIBLE);
            // With an empty colour, Home falls back to the orange colour resource for the top bar.
            assertEquals(app.getColor(R.color.orange), topColor(home));
        } finally {
            synchronized (server) {
                navs.addProperty("bgcolor", "#FF6A00");
            }
        }
    }

    /**
     * Expects the top bar's background to be a ColorDrawable; any other drawable would throw
     * ClassCastException here.
     */
    private static int topColor(HomeActivity home) {
        return ((ColorDrawable) home.findViewById(R.id.cl_top).getBackground()).getColor();
    }
}
