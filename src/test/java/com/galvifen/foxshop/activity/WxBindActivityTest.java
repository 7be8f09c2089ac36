/*
 * Drives the WeChat login screen under Robolectric. WXEntryActivity receives a SendAuth response
 * and hands the code back to WxBindActivity through onNewIntent, and the tests then check the user
 * stored by SpUtils and what the screen does next. The cases are: a web page that binds a phone,
 * the auditing branch that goes straight home, refused or empty codes, and the consent dialog.
 * Started intents are read from the application shadow in start order. Each getNextStartedActivity
 * call consumes one, so every such assertion must follow the action that started its intent.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.dialog.UserAgreementDialog;
import com.galvifen.foxshop.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;

import stubs.backend.ShopServer;

public class WxBindActivityTest extends AppTestCase {

    @Test
    public void weChatCodeLogsInThenWebPageBindsPhone() throws Exception {
        // The consent flag is stored before launch so the screen is not held by the agreement
        // dialog, which consentOnWeChatScreen shows appearing when the flag is unset.
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        WxBindActivity wx = launch(WxBindActivity.class);
        idle(1100);
        // customUrl is private, so it is read by reflection. The test waits until the screen has
        // filled it before pressing the button.
        Field customUrl = WxBindActivity.class.getDeclaredField("customUrl");
        customUrl.setAccessible(true);
        waitFor(() -> !"".equals(customUrl.get(wx)));
        // The button must start an activity in the WeChat package, and that intent is the first
        // one started.
        wx.findViewById(R.id.btn_wx).performClick();
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        WXEntryActivity entry = launch(WXEntryActivity.class);
        // A successful response with a code makes the entry screen finish and start
        // WxBindActivity. That intent is passed back by hand below.
        entry.onResp(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        assertTrue(entry.isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(WxBindActivity.class.getName(), back.getComponent().getClassName());
        wx.onNewIntent(back);
        // A fresh WeChat login stores a user whose mobile is empty and whose nickname carries the
        // default prefix. The title then switches to the phone-binding step.
        waitFor(() -> SpUtils.getUser() != null);
        assertEquals("", SpUtils.getUser().getUser().getMobile());
        assertTrue(SpUtils.getUser().getUser().getNickname().startsWith("微信用户"));
        assertEquals("即将完成", ((TextView) wx.findViewById(R.id.tv_title)).getText().toString());
        WebView web = wx.findViewById(R.id.webView);
        // A visible web view, a screen that is still open and no started activity together mean an
        // unbound user stays here on the member register page.
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        assertFalse(wx.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(server.baseUrl() + "mall/h5/member/register", web.getUrl());
        WebViewClient client = web.getWebViewClient();
        // Each row pairs a page path with the file name the dialog URL should end in. The dialog
        // is dismissed before the next row so the next lookup finds the new one.
        String[][] links = {{"userPrivacyPolicy", "privacy"}, {"registrationProtocol", "service"}};
        for (String[] link : links) {
            web.loadUrl(server.baseUrl() + "mall/h5/" + link[0]);
            client.onLoadResource(web, server.baseUrl() + "mall/h5/" + link[0]);
            idle(100);
            assertEquals("http://app.example/url/" + link[1] + ".html", NormalWebDialog.mUrl);
            dialog(wx, NormalWebDialog.class).dismiss();
            idle(100);
        }
        // The verify-code request carries the phone number that the later bind stores; the mobile
        // awaited below is the same number.
        client.shouldInterceptRequest(web, "https://mall.example/api/member/checkPhone/verifyCode?shopId=1&phone=13900139044&t=1");
        // the index page and its script both ask for "/index": one bind at the stand-in (its log counts them)
        PrintStream out = System.out;
        // System.out is redirected only around the two index requests. The finally block restores
        // it even if the wait fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            client.shouldInterceptRequest(web, server.baseUrl() + "mall/h5/index");
            client.shouldInterceptRequest(web, server.baseUrl() + "mall/h5/index/app.js");
            waitFor(() -> "13900139044".equals(SpUtils.getUser().getUser().getMobile()));
            idle(300);
        } finally {
            System.setOut(out);
        }
        // Splitting on the request line and subtracting one counts the PUT user requests: one PUT
        // splits the log into two pieces, giving 1.
        assertEquals(1, log.toString().split("PUT /api/users/").length - 1);
        assertStarted(HomeActivity.class);
        assertTrue(wx.isFinishing());
    }

    @Test
    public void navUnderAuditGoesHomeWithoutWebBinding() throws Exception {
        // The server's config data is private, so it is reached by reflection. The finally block
        // sets auditing back to 0 because the server object is shared by every test.
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject navs = ((JsonObject) data.get(server)).getAsJsonObject("configNavs");
        navs.addProperty("auditing", 1);
        try {
            SpUtils.saveBoolean(app, "PRIVIATE", true);
            WxBindActivity wx = launch(WxBindActivity.class);
            // The code arrives directly as the INTENT_CODE extra, which skips the WeChat round
            // trip.
            wx.onNewIntent(new Intent(app, WxBindActivity.class).putExtra("INTENT_CODE", "wx-code-2"));
            // peek leaves the intent in place so that assertStarted can consume it.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertStarted(HomeActivity.class);
            assertTrue(wx.isFinishing());
            // The login flag is saved, Home is the only activity started, and the web binding page
            // is never shown.
            assertTrue(SpUtils.getBoolean(app, "LOGIN_SUCESS", false));
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(View.GONE, wx.findViewById(R.id.webView).getVisibility());
        } finally {
            navs.addProperty("auditing", 0);
        }
    }

    @Test
    public void refusedAuthOrEmptyCodeLogsNobodyIn() {
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        WxBindActivity wx = launch(WxBindActivity.class);
        WXEntryActivity entry = launch(WXEntryActivity.class);
        // A denied authorisation with a null code finishes the entry screen without starting
        // anything.
        entry.onResp(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // An empty code reaches the screen but stores no user, and the screen stays open.
        wx.onNewIntent(new Intent(app, WxBindActivity.class).putExtra("INTENT_CODE", ""));
        idle(500);
        assertNull(SpUtils.getUser());
        assertFalse(wx.isFinishing());
    }

    @Test
    public void consentOnWeChatScreen() {
        // No consent flag is stored here, so the agreement dialog shows. Agreeing saves the flag
        // and keeps the screen open.
        WxBindActivity wx = launch(WxBindActivity.class);
        dialog(wx, UserAgreementDialog.class).getView().findViewById(R.id.tv_agree).performClick();
        assertTrue(SpUtils.getBoolean(app, "PRIVIATE", false));
        assertFalse(wx.isFinishing());
        // The flag is cleared so the dialog shows again on the second launch. Disagreeing finishes
        // the screen and leaves the flag false.
        SpUtils.saveBoolean(app, "PRIVIATE", false);
        wx = launch(WxBindActivity.class);
        dialog(wx, UserAgreementDialog.class).getView().findViewById(R.id.tv_disagree).performClick();
        assertTrue(wx.isFinishing());
        assertFalse(SpUtils.getBoolean(app, "PRIVIATE", false));
    }

    /**
     * Builds the response the SDK would deliver; code may be null, as in the refused case.
     */
    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    /**
     * Consumes the next started intent and compares its component class with the given screen.
     */
    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
