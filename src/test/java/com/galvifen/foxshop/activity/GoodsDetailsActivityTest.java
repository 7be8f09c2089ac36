/*
 * Checks how the product web screen handles going back. The back button and the back key step back
 * through the web history before they close the screen, and the close button closes it at once.
 * open() launches the screen on a backend URL and then pushes two entries into the shadow of the
 * underlying platform WebView, so that one step back lands on the product page itself.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class GoodsDetailsActivityTest extends AppTestCase {
    private GoodsDetailsActivity goods;
    private WebView web;
    private String url;

    /** The screen on a product page from which the user followed one link inside it. */
    private void open() {
        url = server.baseUrl() + "mall/goods/1";
        goods = launch(GoodsDetailsActivity.class, new Intent(app, GoodsDetailsActivity.class).putExtra("URL", url));
        web = goods.findViewById(R.id.webView);
        assertEquals(url, web.getUrl());
        // The SDK WebView's inner view is a platform WebView, and its Robolectric shadow lets the
        // test fake the history without loading any pages.
        ShadowWebView engine = shadowOf((android.webkit.WebView) web.getView());
        engine.pushEntryToHistory(url);
        engine.pushEntryToHistory(url + "#/sku");
    }

    @Test
    public void showsPageTitleAndBackStepsBackThenCloses() {
        open();
        TextView title = goods.findViewById(R.id.tv_title);
        assertEquals("加载中..", title.getText().toString());
        // Calls the chrome client the way a page would when its title arrives, which replaces the
        // loading placeholder text.
        web.getWebChromeClient().onReceivedTitle(web, "羊毛围巾");
        assertEquals("羊毛围巾", title.getText().toString());
        // The first tap goes back one entry, the second finds no history left and finishes the
        // screen.
        goods.findViewById(R.id.iv_back).performClick();
        assertEquals(url, web.getUrl());
        assertFalse(goods.isFinishing());
        goods.findViewById(R.id.iv_back).performClick();
        assertTrue(goods.isFinishing());
    }

    @Test
    public void backKeyStepsBackAndCloseButtonCloses() {
        open();
        assertTrue(goods.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(url, web.getUrl());
        assertFalse(goods.isFinishing());
        // A new entry would let back step again, so finishing here shows the close button ignores
        // history.
        shadowOf((android.webkit.WebView) web.getView()).pushEntryToHistory(url + "#/cart");
        goods.findViewById(R.id.iv_close).performClick();
        assertTrue(goods.isFinishing());
    }
}
