/*
 * Tests helpers of the base library on a launched SettingActivity or on the application context.
 * Toast, dialog and notification results are read back through Robolectric shadows. Steps that
 * show or hide a dialog are followed by idle, so that posted fragment work has run before each
 * assertion.
 */
package js.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.SettingActivity;

import java.io.File;
import java.nio.file.Files;

import js.baselibrary.dialog.LoadingDialog;
import js.baselibrary.dialog.NoNetDialog;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.tips.NotifyUtils;
import js.baselibrary.utils.tips.ToastUtils;
import js.baselibrary.utils.view.ClickTextViewSpan;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BaseLibraryTest extends AppTestCase {

    @Test
    public void toastRepeatsWithinTwoSecondsAreDropped() {
        // Toasts shown before this test may already be counted, so only the increase is checked.
        int shown = ShadowToast.shownToastCount();
        ToastUtils.show(app, "重复提示");
        // Same text within two seconds is dropped, so only one of these two is shown.
        ToastUtils.show(app, "重复提示");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // Moving the stored time 2001 ms into the past puts the next call outside the two-second
        // window. The five calls then go shown, dropped, shown, shown, dropped: the repeat passes,
        // a new text passes at once, and its immediate repeat is dropped. That makes three shown
        // in all, across both show overloads.
        SpUtils.saveLong(app, "TOAST_TIME", System.currentTimeMillis() - 2001);
        ToastUtils.show("重复提示");
        ToastUtils.show(app, "另一条提示");
        ToastUtils.show("另一条提示");
        assertEquals(shown + 3, ShadowToast.shownToastCount());
        assertEquals("另一条提示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmDialogRunsOnlyTheTappedButtonsCallback() {
        SettingActivity screen = launch(SettingActivity.class);
        final int[] calls = new int[2];
        DialogUtils.showDialog(screen, "提示", "需要手动开启通知权限", new DialogUtils.OnConfirmClick() {
            @Override
            public void onclick() {
                calls[0]++;
            }
        }, new DialogUtils.OnCancelClick() {
            @Override
            public void onCancel() {
                calls[1]++;
            }
        });
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("去开启", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The confirm dialog cannot be cancelled by back or an outside tap, so only its buttons
        // close it.
        assertFalse(shadowOf(shown).isCancelable());
        // Only the cancel callback may run, and the dialog must be dismissed.
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        assertFalse(shown.isShowing());
        // An empty URL opens no dialog and only shows a toast.
        DialogUtils.showWebDialog(screen, "");
        idle(50);
        assertEquals("链接获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(screen, NormalWebDialog.class));
        // Tapping the span opens a web dialog with the span's URL, which the dialog class keeps in
        // its static mUrl.
        new ClickTextViewSpan(screen, "http://app.shop.example/url/privacy.html").onClick(screen.findViewById(R.id.tv_version));
        idle(50);
        assertNotNull(dialog(screen, NormalWebDialog.class));
        assertEquals("http://app.shop.example/url/privacy.html", NormalWebDialog.mUrl);
    }

    @Test
    public void loadingDialogCanBeShownAgainAfterItWasHidden() {
        SettingActivity screen = launch(SettingActivity.class);
        screen.showLoading();
        // Hidden right after being shown, before idle lets the show complete, the loading dialog
        // must still end up gone. A later show must then work again.
        screen.hideLoading();
        idle(50);
        assertNull(dialog(screen, LoadingDialog.class));
        screen.showLoading();
        idle(50);
        assertNotNull(dialog(screen, LoadingDialog.class));
        screen.hideLoading();
        idle(50);
        assertNull(dialog(screen, LoadingDialog.class));
    }

    @Test
    public void noNetRefreshWhileOfflineKeepsTheDialog() {
        SettingActivity screen = launch(SettingActivity.class);
        final int[] retries = new int[1];
        NoNetDialog noNet = NoNetDialog.newInstance();
        noNet.show(screen.getSupportFragmentManager(), "");
        // The listener is set after show, and it counts each time the dialog reports a dismiss,
        // which is what a retry relies on.
        noNet.setOnDisMiss(new NoNetDialog.OnDisMiss() {
            @Override
            public void dismiss() {
                retries[0]++;
            }
        });
        idle(50);
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        noNet.requireView().findViewById(R.id.tvrefresh).performClick();
        idle(50);
        assertEquals("暂无网络", ShadowToast.getTextOfLatestToast());
        assertEquals(0, retries[0]);
        // While offline, refresh only shows a toast: the listener is not called and the dialog
        // stays.
        assertNotNull(dialog(screen, NoNetDialog.class));
    }

    @Test
    public void fileReadToStringIsClosedAfterwards() throws Exception {
        File file = new File(app.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "fox note".getBytes("UTF-8"));
        assertEquals("fox note", IOUtils.streamToString(file));
        // Each entry in /proc/self/fd, a Linux feature, resolves to a file this process still
        // holds open, so none may resolve to the note once streamToString returns.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(file.getCanonicalPath(), fd.getCanonicalPath());
        }
    }

    @Test
    public void notificationGoesToAnExistingChannelAndReplacesOneWithTheSameId() {
        NotifyUtils.showNotify(app, "下载完成", "点击安装", 7);
        // The same id 7 is used twice, so the second notification must replace the first, leaving
        // one whose title is the later text.
        NotifyUtils.showNotify(app, "下载失败", "请重试", 7);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("下载失败", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's channel must exist on the manager, which from Android 8 is needed for
        // the notification to be shown.
        assertNotNull(manager.getNotificationChannel(String.valueOf(shown.getChannelId())));
    }
}
