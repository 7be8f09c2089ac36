/*
 * Tests the home page fragment inside a HomeActivity built with its own controller, so tests can
 * pause, stop, restart and resume it and the After method can destroy it. openHome stores a user,
 * finds the HomeFragment and its web view, waits for the mall centre URL and records it in the
 * shadow engine's history. go then imitates navigation by pushing a URL and firing onLoadResource.
 * The tests cover cookie capture, goods links opening a details screen, reload after resume,
 * emergency ads after a load failure and connectivity receiver registration. pull is also used by
 * WelfareFragmentTest.
 */
package com.galvifen.foxshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.GoodsDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Proxy;

import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class HomeFragmentTest extends AppTestCase {
    /**
     * Set only by openHome; closeHome skips teardown when it is null.
     */
    private ActivityController<HomeActivity> home;
    private Fragment fragment;
    private View page;
    private WebView web;

    /** Home with its own controller, so the test can pause and resume it. */
    private void openHome() {
        storeUser("13800138008");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Scans every fragment the manager holds; the last HomeFragment found provides both the
        // fragment and its view.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                fragment = f;
                page = f.getView();
            }
        }
        web = page.findViewById(R.id.webView);
        // The centre URL is also pushed into history so that the engine reports it as the current
        // entry before any go call.
        waitFor(() -> centre().equals(web.getUrl()));
        engine().pushEntryToHistory(centre());
    }

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private static String centre() {
        return server.baseUrl() + "mall/index?shopId=uSksY54YBR";
    }

    private ShadowWebView engine() {
        // The X5 WebView wraps a platform WebView, and the cast exposes it to Robolectric's
        // shadow.
        return shadowOf((android.webkit.WebView) web.getView());
    }

    /** As the engine does when the page moves on: the page enters the history, then its resources load. */
    private void go(String url) {
        engine().pushEntryToHistory(url);
        // The loaded resource is a script, not the page; the fragment reacts to the history entry
        // pushed just before it.
        web.getWebViewClient().onLoadResource(web, server.baseUrl() + "static/app.js");
    }

    @Test
    public void centrePageCapturesCookieAndGoodsLinkOpensDetails() {
        openHome();
        // Both cookies are set, but after the wait the stored value is "tok8; ": only the mstoken
        // value is kept, with a trailing separator.
        CookieManager.getInstance().setCookie(centre(), "mstoken=tok8");
        CookieManager.getInstance().setCookie(centre(), "msOpenId=oid8");
        idle(1100);
        assertEquals("tok8; ", SpUtils.getString(app, "COOKIE", ""));
        // The page must report 100% progress before a goods link opens details; the next test
        // shows that the same link stays put without it.
        web.getWebChromeClient().onProgressChanged(web, 100);
        go(server.baseUrl() + "mall/goods/8");
        assertEquals(server.baseUrl() + "mall/goods/8", next(GoodsDetailsActivity.class).getIntent().getStringExtra("URL"));
        // Opening details leaves the home web view on the centre page.
        assertEquals(centre(), web.getUrl());
    }

    @Test
    public void mallPagesAndUnfinishedPageStayInPlace() {
        openHome();
        // The goods link comes before the page finished loading, so no screen opens.
        go(server.baseUrl() + "mall/goods/9");
        web.getWebChromeClient().onProgressChanged(web, 100);
        // A resource event from another WebView instance must be ignored.
        web.getWebViewClient().onLoadResource(new WebView(home.get()), server.baseUrl() + "static/app.js");
        go(centre() + "#/category");
        go(server.baseUrl() + "member/homepage");
        // Only intents without a component may have started, so none of these pages opened an app
        // screen.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void afterLoginPageResumeReloadsWithStoredCookie() {
        openHome();
        // Before login the mixed content mode is not always-allow. After the reload below it is
        // never-allow.
        assertNotEquals(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, web.getSettings().getMixedContentMode());
        web.getWebChromeClient().onProgressChanged(web, 100);
        // The goods link is opened from the login page, and the web view must stay on that login
        // URL.
        go(centre() + "#/login");
        go(server.baseUrl() + "mall/goods/7");
        next(GoodsDetailsActivity.class);
        assertEquals(centre() + "#/login", web.getUrl());
        // The cookie is saved as if login had finished. Stopping and restarting Home then reloads
        // the page exactly once and writes the cookie into the CookieManager for the centre URL.
        SpUtils.saveString(app, "COOKIE", "msid=tok7");
        home.pause().stop().restart().start().resume();
        assertEquals(1, engine().getReloadInvocations());
        assertEquals("msid=tok7", CookieManager.getInstance().getCookie(centre()));
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // A plain pause and resume must not reload again, so the count stays at 1.
        home.pause().resume();
        assertEquals(1, engine().getReloadInvocations());
    }

    @Test
    public void loadFailureShowsCachedEmergencyAdsUntilPullReloads() {
        openHome();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // The first main-page error makes the fragment fetch emergency data into preferences. The
        // test waits for it so the second error has cached ads to show.
        web.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", centre());
        waitFor(() -> !SpUtils.getString(app, "EMERGENCY", "").isEmpty());
        // a missing image on the page leaves the page shown
        web.getWebViewClient().onReceivedHttpError(web, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(server.baseUrl() + "img/x.png") : false), null);
        idle(100);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The second error hides the web view and shows the cached list with 10 items.
        web.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", centre());
        idle(100);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(10, list.getAdapter().getItemCount());
        // The cover at adapter position 1 opens the ad URL ending in 2.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover).performClick();
        idle(100);
        assertEquals(server.baseUrl() + "temp/ad/2", NormalWebDialog.mUrl);
        dialog(home.get(), NormalWebDialog.class).dismiss();
        // Pulling down the page reloads it, which shows the web view again and hides the ad list.
        pull(page);
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void pageListensForConnectivityOnlyWhileItHasItsView() {
        openHome();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Counts the receivers for the connectivity action. Detaching and re-attaching the
        // fragment recreates its view and keeps the count; removing it drops the count by one.
        int listening = shadowOf(app).getReceiversForIntent(change).size();
        home.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(listening, shadowOf(app).getReceiversForIntent(change).size());
        home.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(listening - 1, shadowOf(app).getReceiversForIntent(change).size());
    }

    static void pull(View layout) {
        // Every event shares timestamp t. The drag goes down at y 50, then moves in 50-pixel steps
        // from 100 to 650 (12 moves), then lifts at 650, a 600-pixel pull.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 650; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
    }
}
