/*
 * Walks the phone login flow through JiGuangAuthActivity, PhoneNumActivity and PhoneVerityActivity
 * against the test server. The server keeps each SMS code by message id, so a test can type the
 * right code or a surely wrong one. Further tests cover the grouped number display, the 60-second
 * resend countdown and a failed code request. awaitSms waits until the countdown text appears,
 * then reads the screen's private msgId by reflection; a new id comes with each request.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.model.res.LoginRes;
import com.galvifen.foxshop.viewmodel.LoginViewModel;

import java.lang.reflect.Field;
import java.time.Duration;

import js.baselibrary.dialog.LoadingDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PhoneLoginTest extends AppTestCase {

    @Test
    public void smsCodeLogsInAndOpensHome() throws Exception {
        SpUtils.saveBoolean(app, "PRIVIATE", true);
        JiGuangAuthActivity auth = launch(JiGuangAuthActivity.class);
        auth.findViewById(R.id.tv_login_phone).performClick();
        PhoneNumActivity number = (PhoneNumActivity) next(PhoneNumActivity.class);
        ((EditText) number.findViewById(R.id.et_phone)).setText("13800138022");
        number.findViewById(R.id.tv_next).performClick();
        PhoneVerityActivity verify = (PhoneVerityActivity) next(PhoneVerityActivity.class);
        String msgId = awaitSms(verify);
        ((EditText) verify.findViewById(R.id.et_verity)).setText(server.smsCode(msgId));
        verify.findViewById(R.id.tv_next).performClick();
        waitFor(verify::isFinishing);
        // A successful login stores the user with the entered number and sets the login flag.
        assertEquals("13800138022", SpUtils.getUser().getUser().getMobile());
        assertTrue(SpUtils.getBoolean(app, "LOGIN_SUCESS", false));
        // A used code is gone from the server, so smsCode now returns null.
        assertNull("code spent at the stand-in", server.smsCode(msgId));
        // Success finishes the whole chain of screens and opens home.
        assertTrue(number.isFinishing());
        assertTrue(auth.isFinishing());
        next(HomeActivity.class);
    }

    @Test
    public void numberShowsInGroupsAndNextNeedsElevenDigits() {
        PhoneNumActivity screen = launch(PhoneNumActivity.class);
        EditText input = screen.findViewById(R.id.et_phone);
        TextView shown = screen.findViewById(R.id.tv_phone);
        View next = screen.findViewById(R.id.tv_next);
        // Pairs of typed input and expected display, grouped 3-4-4: "13800138" shows as "138 0013
        // 8". Next is enabled only at 11 digits, so only the last case enables it.
        String[][] cases = {{"13", "13"}, {"1380013", "138 0013"}, {"13800138", "138 0013 8"}, {"1380013800", "138 0013 800"}, {"13800138000", "138 0013 8000"}};
        for (String[] c : cases) {
            input.setText(c[0]);
            assertEquals(c[1], shown.getText().toString());
            assertEquals(c[0].length() == 11, next.isEnabled());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_close).getVisibility());
        // Close clears the input, so the display falls back to the prompt text, next is disabled
        // and the close icon turns INVISIBLE.
        screen.findViewById(R.id.iv_close).performClick();
        assertEquals("请输入手机号", shown.getText().toString());
        assertFalse(next.isEnabled());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        PhoneVerityActivity verify = launch(PhoneVerityActivity.class,
                new Intent(app, PhoneVerityActivity.class).putExtra("phone", "13800138033"));
        String msgId = awaitSms(verify);
        String code = server.smsCode(msgId);
        EditText input = verify.findViewById(R.id.et_verity);
        View next = verify.findViewById(R.id.tv_next);
        // Five digits keep next disabled, while the six-digit wrong code below enables it.
        input.setText("12345");
        assertFalse(next.isEnabled());
        // Picks a six-digit code that cannot equal the real one.
        input.setText(code.equals("000000") ? "111111" : "000000");
        next.performClick();
        // ViewModelProviders.of(verify) returns the activity-scoped LoginViewModel, so this reads
        // the same LiveData the screen observes.
        LiveData<LoginRes> answer = ViewModelProviders.of(verify).get(LoginViewModel.class).getLoginInfo();
        waitFor(() -> answer.getValue() != null);
        // ret 1 is the refused answer. The loading dialog is gone, next is enabled again, no user
        // is stored, nothing is started, and the code stays valid on the server.
        assertEquals(1, answer.getValue().getRet());
        assertNull(dialog(verify, LoadingDialog.class));
        assertTrue(next.isEnabled());
        assertNull(SpUtils.getUser());
        assertFalse(verify.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(code, server.smsCode(msgId));
    }

    @Test
    public void newCodeCanBeAskedForAfterSixtySeconds() throws Exception {
        PhoneVerityActivity verify = launch(PhoneVerityActivity.class,
                new Intent(app, PhoneVerityActivity.class).putExtra("phone", "13800138044"));
        String first = awaitSms(verify);
        TextView sent = verify.findViewById(R.id.tv_sent);
        // The resend view stays disabled while the countdown runs.
        assertFalse(sent.isEnabled());
        // the user reads the SMS in another app and comes back
        controller(verify).pause().stop().restart().resume();
        // 61 seconds of looper time pass the 60-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", sent.getText().toString());
        assertTrue(sent.isEnabled());
        sent.performClick();
        // A second request brings a different message id. msgId is read again, and the server has
        // a code for the new id.
        assertNotEquals(first, awaitSms(verify));
        assertNotNull(server.smsCode(msgId(verify)));
        assertNull(dialog(verify, LoadingDialog.class));
    }

    @Test
    public void failedCodeRequestLetsTheUserAskAgain() {
        // An unreachable local port makes the SMS request fail. Resend is then enabled at once
        // with its text, and a toast is shown whose text is read from the message view.
        System.setProperty("foxshop.baseUrl", "http://127.0.0.1:1/");
        PhoneVerityActivity verify = launch(PhoneVerityActivity.class,
                new Intent(app, PhoneVerityActivity.class).putExtra("phone", "13800138055"));
        TextView sent = verify.findViewById(R.id.tv_sent);
        waitFor(sent::isEnabled);
        assertEquals("重新获取验证码", sent.getText().toString());
        assertEquals("验证码发送失败,请稍后重试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    /** Waits for the screen's SMS request to answer (the countdown starts) and returns its message id. */
    private String awaitSms(PhoneVerityActivity verify) throws Exception {
        TextView sent = verify.findViewById(R.id.tv_sent);
        waitFor(() -> sent.getText().toString().endsWith("秒后重新发送"));
        return msgId(verify);
    }

    /**
     * Reads the private msgId field the screen sets when its SMS request answers.
     */
    private static String msgId(PhoneVerityActivity verify) throws Exception {
        Field f = PhoneVerityActivity.class.getDeclaredField("msgId");
        f.setAccessible(true);
        return (String) f.get(verify);
    }
}
