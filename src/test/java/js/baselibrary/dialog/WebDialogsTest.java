/*
 * Tests the web dialog that screens show over themselves. Each test opens the dialog, calls the
 * web view's client callbacks by hand, and checks the result: the URL loaded, the title, whether
 * the dialog closes and the home screen changes tab, and how payment links are handled. open must
 * run before anything that reads the home field, because it is the only code that sets that field.
 * goHomePage stands for the engine moving to the mall index page. The last test checks that the
 * dialogs' static instance fields are cleared once their host screen is destroyed.
 */
package js.baselibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.GoodsDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.galvifen.foxshop.activity.JiGuangAuthActivity;
import com.tencent.smtt.sdk.WebView;

import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.webview.SimpleTecentWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class WebDialogsTest extends AppTestCase {
    /**
     * Set only by open, so it is null in tests that never call it.
     */
    private HomeActivity home;

    /** Home on its member tab, with a web dialog for url, or for its right logo button when url is null. */
    private WebView open(String url) {
        storeUser("13800138013");
        home = launch(HomeActivity.class);
        // The member tab is clicked only after this view becomes visible, so the click lands on a
        // screen that has shown its content.
        waitFor(() -> home.findViewById(R.id.tv_count_left).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tv_member).performClick();
        if (url != null) {
            DialogUtils.showWebDialog(home, url);
        } else {
            // With no URL, the dialog comes from the screen's own button;
            // dialogAfterAuthHelpPageStillGoesHome expects that dialog to load
            // activity/lucky-draw.
            home.findViewById(R.id.iv_custom).performClick();
        }
        // Lets posted work run, so the dialog fragment and its view exist before they are looked
        // up.
        idle(100);
        return dialog(home, NormalWebDialog.class).getView().findViewById(R.id.webview);
    }

    private static ShadowWebView engine(WebView web) {
        // The shadow, which records history, the last loaded URL and its headers, belongs to the
        // platform view that the wrapper returns from getView(), so the cast assumes that view is
        // a platform WebView.
        return shadowOf((android.webkit.WebView) web.getView());
    }

    /** As the engine does when the page moves on: the page enters the history, then its resources load. */
    private void goHomePage(WebView web) {
        // The history entry is pushed before onLoadResource fires, so the index page is already in
        // the history when the client reacts to the resource.
        engine(web).pushEntryToHistory(server.baseUrl() + "mall/index?shopId=uSksY54YBR");
        web.getWebViewClient().onLoadResource(web, server.baseUrl() + "static/app.js");
        idle(100);
    }

    @Test
    public void tokenAddedTitleShownAndIndexPageGoesHome() {
        SpUtils.saveString(app, "COOKIE", "tok13");
        // The only difference from the URL in plainUrlLoadsAsGivenAndBackCloses is from=app. Here
        // the stored COOKIE value tok13 is expected to be appended as &token=tok13, while that
        // test expects its URL unchanged.
        WebView web = open(server.baseUrl() + "mall/h5/orders?from=app&foxToken=0");
        assertEquals(server.baseUrl() + "mall/h5/orders?from=app&foxToken=0&token=tok13", web.getUrl());
        TextView title = dialog(home, NormalWebDialog.class).getView().findViewById(R.id.tv_title);
        // Until the page reports a title, the title view keeps its initial text.
        assertEquals("加载中..", title.getText().toString());
        web.getWebChromeClient().onReceivedTitle(web, "我的订单");
        assertEquals("我的订单", title.getText().toString());
        goHomePage(web);
        assertNull(dialog(home, NormalWebDialog.class));
        // Besides closing the dialog, reaching the index page is expected to switch the pager to
        // item 1.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_container)).getCurrentItem());
    }

    @Test
    public void indexPageGoesHomeOnceForAllItsResources() {
        WebView web = open(server.baseUrl() + "mall/h5/orders");
        // The counter is a one-element array because the lambda can only capture an effectively
        // final local.
        final int[] homes = new int[1];
        ((NormalWebDialog) dialog(home, NormalWebDialog.class)).setOnClickListener(() -> homes[0]++);
        engine(web).pushEntryToHistory(server.baseUrl() + "mall/index?shopId=uSksY54YBR");
        // Three resources of the same page load one after another. The dialog must notify its
        // listener once, not once per resource.
        for (String resource : new String[]{"static/app.js", "static/app.css", "static/logo.png"}) {
            web.getWebViewClient().onLoadResource(web, server.baseUrl() + resource);
        }
        idle(100);
        assertEquals(1, homes[0]);
    }

    @Test
    public void plainUrlLoadsAsGivenAndBackCloses() {
        SpUtils.saveString(app, "COOKIE", "tok14");
        WebView web = open(server.baseUrl() + "mall/h5/orders?foxToken=0");
        assertEquals(server.baseUrl() + "mall/h5/orders?foxToken=0", web.getUrl());
        dialog(home, NormalWebDialog.class).getView().findViewById(R.id.iv_back).performClick();
        idle(100);
        assertNull(dialog(home, NormalWebDialog.class));
    }

    @Test
    public void payLinksCarryRefererOrOpenWeChatPay() {
        WebView web = open(server.baseUrl() + "mall/h5/pay");
        String h5pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1";
        // For the H5 payment page, the client is expected to take over the load itself and to send
        // it with a Referer header.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, h5pay));
        assertEquals(h5pay, engine(web).getLastLoadedUrl());
        assertEquals("https://mall.store.example", engine(web).getLastAdditionalHttpHeaders().get("Referer"));
        // A weixin: link is expected to go to the system as an ACTION_VIEW intent rather than load
        // in the page.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1"));
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", pay.getDataString());
        // A plain URL is also overridden and loaded by the client, with the same URL.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "mall/h5/paid"));
        assertEquals(server.baseUrl() + "mall/h5/paid", engine(web).getLastLoadedUrl());
    }

    @Test
    public void dialogAfterAuthHelpPageStillGoesHome() {
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        auth.findViewById(R.id.ll_help).performClick();
        idle(100);
        // The dialog from the help page is dismissed first. The dialog opened next on home must
        // still go home, so the earlier dialog must leave nothing behind that blocks it.
        dialog(auth, NormalWebDialog.class).dismiss();
        WebView web = open(null);
        assertEquals(server.baseUrl() + "activity/lucky-draw", web.getUrl());
        goHomePage(web);
        assertNull(dialog(home, NormalWebDialog.class));
    }

    @Test
    public void testDialogShowsGivenViewWithTitleAndClosesOnSearchPage() {
        GoodsDetailsActivity host = launch(GoodsDetailsActivity.class,
                new Intent(app, GoodsDetailsActivity.class).putExtra("URL", server.baseUrl() + "mall/goods/2"));
        SimpleTecentWebView web = new SimpleTecentWebView(host, null);
        TestWebDialog dialog = TestWebDialog.newInstance(server.baseUrl() + "member/homepage");
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle(100);
        // setWebView is called after the dialog's view exists, and the view it is given is
        // expected to be placed in the container.
        dialog.setWebView(web);
        assertSame(dialog.getView().findViewById(R.id.container), web.getParent());
        web.getWebChromeClient().onReceivedTitle(web, "会员中心");
        assertEquals("会员中心", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        // Intercepting a request to the search/dark/keys API is expected to close the dialog.
        web.getWebViewClient().shouldInterceptRequest(web, "https://mall.store.example/api/commodity/product/search/dark/keys?q=1");
        idle(100);
        assertNull(dialog(host, TestWebDialog.class));

        // shown again, the dialog shows the new web view it is given
        SimpleTecentWebView other = new SimpleTecentWebView(host, null);
        // The same dialog object is shown again, to check that it takes a second web view rather
        // than keeping the first.
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle(100);
        dialog.setWebView(other);
        assertSame(dialog.getView().findViewById(R.id.container), other.getParent());
    }

    @Test
    public void webDialogsAreNotKeptAfterTheirScreenIsDestroyed() {
        GoodsDetailsActivity host = launch(GoodsDetailsActivity.class,
                new Intent(app, GoodsDetailsActivity.class).putExtra("URL", server.baseUrl() + "mall/goods/2"));
        TestWebDialog.newInstance(server.baseUrl() + "member/homepage").show(host.getSupportFragmentManager(), "test");
        DialogUtils.showWebDialog(host, server.baseUrl() + "mall/h5/orders");
        idle(100);
        // Destroying the host is expected to clear both static instance fields, so no dialog is
        // kept past its screen.
        controller(host).pause().stop().destroy();
        assertNull(TestWebDialog.instance);
        assertNull(NormalWebDialog.instance);
    }
}
