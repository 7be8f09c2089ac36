/*
 * Launches HomeActivity once per test and reaches its pager tabs by the FragmentPagerAdapter tag
 * android:switcher:<pager id>:<index>. The tabs' web views are driven by pushing history entries
 * into the shadow engine and firing onLoadResource. On tab 0 the welfare article's go button opens
 * a NormalWebDialog; reaching the mall index in that dialog finishes Home and starts a new one.
 * Later dialogs of that new Home only switch it to tab 1. Tab 2 holds the member page, whose goods
 * links open details and whose mall list link selects tab 1. The no-network dialog retries pages
 * from nav config.
 */
package com.galvifen.foxshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.GoodsDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.viewmodel.SettingViewModel;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import js.baselibrary.dialog.NoNetDialog;
import js.baselibrary.dialog.NormalWebDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WebViewFragmentTest extends AppTestCase {
    private HomeActivity home;

    private View tab(int index) {
        // Home is launched on the first call and reused afterwards, so every tab in one test
        // belongs to the same activity.
        home = home != null ? home : launch(HomeActivity.class);
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container + ":" + index).getView();
    }

    private static android.webkit.WebView engine(WebView web) {
        return (android.webkit.WebView) web.getView();
    }

    /** As the engine does when the page moves on: the page enters the history, then its resources load. */
    private static void go(WebView web, String url) {
        shadowOf(engine(web)).pushEntryToHistory(url);
        // The resource URL is the page URL plus /app.js, for example mall/goods/3/app.js.
        web.getWebViewClient().onLoadResource(web, url + "/app.js");
    }

    /** The welfare tab of a fresh Home once its article is shown. */
    private View welfareArticle() {
        // The user is stored before tab launches Home.
        storeUser("13800138009");
        View welfare = tab(0);
        TextView title = welfare.findViewById(R.id.tv_title);
        // Waiting for the article title makes later checks run after the article data has been
        // bound.
        waitFor(() -> "新人专享礼包：会员必读".equals(title.getText().toString()));
        return welfare;
    }

    /** The page of the screen's web dialog reaches the mall's index page. */
    private void reachIndex(HomeActivity screen) {
        idle(100);
        // The dialog's own web view, not the tab's, reaches the index page.
        go(dialog(screen, NormalWebDialog.class).getView().findViewById(R.id.webview), server.baseUrl() + "mall/index?shopId=uSksY54YBR");
        idle(100);
    }

    @Test
    public void welfareTabRendersArticleAndGoLeadsHome() {
        View welfare = welfareArticle();
        assertEquals("狐狸小编", ((TextView) welfare.findViewById(R.id.tv_auther)).getText().toString());
        assertEquals("每天为你挑选好物", ((TextView) welfare.findViewById(R.id.tv_des)).getText().toString());
        // The article body is checked through the last loadDataWithBaseURL call on the tab's
        // engine. The second web view stays hidden for an article.
        assertEquals("<h3>新人专享礼包</h3><p>新人专享礼包的详细介绍。</p>",
                shadowOf(engine(welfare.findViewById(R.id.webView))).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, welfare.findViewById(R.id.webView2).getVisibility());
        welfare.findViewById(R.id.iv_share2).performClick();
        welfare.findViewById(R.id.share_wxcircle).performClick();
        // WeChat is not installed: its SDK refuses the request, so nothing is sent and nothing is said
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        // The go button opens the activity URL in a dialog. Reaching the index page there finishes
        // this Home and starts a new one.
        welfare.findViewById(R.id.iv_go).performClick();
        idle(100);
        assertEquals(server.baseUrl() + "activity/1", NormalWebDialog.mUrl);
        reachIndex(home);
        assertTrue(home.isFinishing());
        next(HomeActivity.class);
    }

    @Test
    public void laterDialogsOfTheNewHomeOnlyReturnToHomeTab() {
        welfareArticle().findViewById(R.id.iv_go).performClick();
        reachIndex(home);
        // The counter becoming visible is taken as the sign that the new Home has loaded.
        HomeActivity again = (HomeActivity) next(HomeActivity.class);
        waitFor(() -> again.findViewById(R.id.tv_count_left).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.tv_member).performClick();
        again.findViewById(R.id.iv_custom).performClick();
        // Here reaching the index only closes the dialog and selects tab 1; the screen stays and
        // no app screen starts.
        reachIndex(again);
        assertNull(dialog(again, NormalWebDialog.class));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.vp_container)).getCurrentItem());
        assertFalse(again.isFinishing());
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void memberTabShowsRemotePageAndItsLinks() {
        storeUser("13800138010");
        View member = tab(2);
        WebView page = member.findViewById(R.id.webView2);
        // Tab 2 loads the member homepage and hides the article container.
        waitFor(() -> (server.baseUrl() + "member/homepage").equals(page.getUrl()));
        assertEquals(View.GONE, member.findViewById(R.id.rl_container).getVisibility());
        // An event from another WebView instance changes nothing. The history push then makes the
        // homepage the current entry.
        page.getWebViewClient().onLoadResource(new WebView(home), server.baseUrl() + "member/app.js");
        shadowOf(engine(page)).pushEntryToHistory(page.getUrl());
        home.findViewById(R.id.tv_member).performClick();
        go(page, server.baseUrl() + "member/homepage#/points");
        // The goods link opens details while the page stays on the points URL.
        go(page, server.baseUrl() + "mall/goods/3");
        assertEquals(server.baseUrl() + "mall/goods/3", next(GoodsDetailsActivity.class).getIntent().getStringExtra("URL"));
        assertEquals(server.baseUrl() + "member/homepage#/points", page.getUrl());
        // A mall list link selects tab 1 and leaves the page on the points URL.
        go(page, server.baseUrl() + "mall/list?foxshop=foxshop");
        idle(100);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_container)).getCurrentItem());
        assertEquals(server.baseUrl() + "member/homepage#/points", page.getUrl());
    }

    @Test
    public void shareWithoutArticleLinkIsRefused() {
        storeUser("13800138011");
        // Tab 2 has no article link, so sharing shows the empty-link toast.
        tab(2).findViewById(R.id.share_wxcircle).performClick();
        assertEquals("分享链接不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingNoNetDialogRetriesEachTabsOwnNavValue() {
        storeUser("13800138020");
        // With no active network, Home shows a NoNetDialog when it opens.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WebView page = tab(2).findViewById(R.id.webView2);
        waitFor(() -> page.getUrl() != null);
        // the nav config names a web page for the left tab too
        NavV2lRes nav = new Gson().fromJson(call("api/v2/configNavs", null), NavV2lRes.class);
        nav.getData().setLeftNavShowUrl(server.baseUrl() + "welfare/page");
        ((MutableLiveData<NavV2lRes>) ViewModelProviders.of(home).get(SettingViewModel.class).getNavOk()).setValue(nav);
        shadowOf(engine(page)).pushEntryToHistory("about:blank"); // the page did not load offline
        // Closing the dialog reloads tab 2 with its own member URL, not the welfare URL now set
        // for the left tab.
        dialog(home, NoNetDialog.class).dismiss();
        idle(100);
        assertEquals(server.baseUrl() + "member/homepage", page.getUrl());
    }
}
