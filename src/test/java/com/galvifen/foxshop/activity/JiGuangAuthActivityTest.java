/*
 * Checks the login screen: one-key login when a carrier number is available, the fallback toast
 * when none is, the help link, and the consent dialog that shows until the user agrees. Tests that
 * skip consent store PRIVIATE as true before launch. The number for one-key login comes from the
 * jverify.number property, which AppTestCase clears before every test.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.dialog.UserAgreementDialog;

import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.net.UserInfo;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JiGuangAuthActivityTest extends AppTestCase {

    @Test
    public void oneKeyLoginStoresUserAndOpensHome() {
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        // With a number set, the login button becomes visible once one-key login is ready.
        System.setProperty("jverify.number", "13800138011");
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        View login = auth.findViewById(R.id.tv_login);
        waitFor(() -> login.getVisibility() == View.VISIBLE);
        login.performClick();
        // The screen finishes after the user is stored. Waiting on isFinishing covers the
        // real-time backend call.
        waitFor(auth::isFinishing);
        UserInfo user = SpUtils.getUser();
        assertEquals("13800138011", user.getUser().getMobile());
        assertFalse(user.getToken().isEmpty());
        assertTrue(SpUtils.getBoolean(app, "LOGIN_SUCESS", false));
        assertFalse(SpUtils.getBoolean(app, "FIRST_INSTALL", true));
        // next fails unless the screen started last is Home.
        next(HomeActivity.class);
    }

    @Test
    public void withoutCarrierNumberOneKeyLoginStaysHiddenAndFallsBack() {
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        // Gives the screen time to try its one-key setup, after which the button is still hidden.
        idle(100);
        View login = auth.findViewById(R.id.tv_login);
        assertEquals(View.GONE, login.getVisibility());
        // A click on the hidden button still runs its handler. Without a number it shows a toast,
        // stores no user and starts nothing.
        login.performClick();
        idle(100);
        // The toast text is read from the message view inside the toast's own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("一键登录失败，请选择手机号登陆", toast.getText().toString());
        assertNull(SpUtils.getUser());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void helpOpensSupportChat() {
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        auth.findViewById(R.id.ll_help).performClick();
        idle(100);
        assertNotNull(dialog(auth, NormalWebDialog.class));
        assertEquals("https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN", NormalWebDialog.mUrl);
    }

    @Test
    public void agreeingStoresConsentAndIsNotAskedAgain() {
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        // Without PRIVIATE stored, the consent dialog shows at launch and cannot be cancelled.
        DialogFragment consent = dialog(auth, UserAgreementDialog.class);
        assertFalse(consent.isCancelable());
        consent.getView().findViewById(R.id.tv_agree).performClick();
        idle(100);
        assertTrue(SpUtils.getBoolean(app, "PRIVIATE", false));
        assertNull(dialog(auth, UserAgreementDialog.class));
        assertFalse(auth.isFinishing());
        // A second launch finds consent stored and shows no dialog.
        assertNull(dialog(launch(JiGuangAuthActivity.class), UserAgreementDialog.class));
    }

    @Test
    public void refusingConsentClosesAuthScreen() {
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        // Disagreeing closes the screen and leaves PRIVIATE false.
        dialog(auth, UserAgreementDialog.class).getView().findViewById(R.id.tv_disagree).performClick();
        assertTrue(auth.isFinishing());
        assertFalse(SpUtils.getBoolean(app, "PRIVIATE", false));
    }
}
