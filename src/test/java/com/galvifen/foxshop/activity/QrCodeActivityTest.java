/*
 * Checks the invite QR screen. On start it must request storage permission and show the stored
 * user's nickname. The QR bitmap it draws must decode, through ZXing, to the invite URL for the
 * user's id, with the avatar drawn at the centre. The share button must leave the screen unchanged
 * when no share target is installed, and a refused QR request must leave both text and image
 * empty.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import js.baselibrary.dialog.LoadingDialog;
import js.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

public class QrCodeActivityTest extends AppTestCase {

    @Test
    public void showsInviteTextAndQrCodeWithAvatarInItsCentre() throws Exception {
        JsonObject user = storeUser("13800138015");
        QrCodeActivity screen = launch(QrCodeActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The request code is 10002, and write storage is asked for first.
        assertEquals(10002, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(user.getAsJsonObject("user").get("nickname").getAsString(), ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        ImageView qr = screen.findViewById(R.id.iv_qrCode);
        waitFor(() -> qr.getDrawable() != null);
        assertEquals("邀请好友扫码注册，双方各得会员积分", ((TextView) screen.findViewById(R.id.tv_txt)).getText().toString());
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The centre pixel (200, 200) of the 400×400 bitmap must have the avatar's colour, which
        // shows the avatar is drawn over the middle of the code.
        assertEquals("the stand-in's avatar", 0xFFE53935, code.getPixel(200, 200));
        int[] pixels = new int[400 * 400];
        // The bitmap is copied row by row, stride 400, into the ARGB int array that
        // RGBLuminanceSource reads.
        code.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)))).getText();
        // The expected text is the server base URL, then "invite?inviter=", then the stored user's
        // id.
        assertEquals(server.baseUrl() + "invite?inviter=" + user.getAsJsonObject("user").get("id").getAsString(), text);
        idle(1100);
        assertNull(dialog(screen, LoadingDialog.class));
    }

    @Test
    public void shareWithoutWeChatLeavesTheScreenAsItIs() {
        storeUser("13800138016");
        QrCodeActivity screen = launch(QrCodeActivity.class);
        // Waits for the invite text so the screen's request has answered before share is tapped.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_txt)).length() > 0);
        shadowOf(app).clearNextStartedActivities();
        screen.findViewById(R.id.tv_next).performClick();
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        boolean refresh = false;
        // Scans every registered receiver for one filtering the refresh action; the result is true
        // if any receiver matches.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            refresh |= receiver.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        }
        assertTrue(refresh);
    }

    @Test
    public void refusedQrRequestShowsNoCode() {
        JsonObject user = storeUser("13800138017");
        // The stored token is overwritten with "expired" so that the server refuses the QR
        // request.
        user.addProperty("token", "expired");
        SpUtils.saveString(app, "USER_INFO", user.toString());
        // the request runs at once, so its answer is in before the looper runs
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            QrCodeActivity screen = launch(QrCodeActivity.class);
            idle(1100);
            assertEquals("", ((TextView) screen.findViewById(R.id.tv_txt)).getText().toString());
            assertNull(((ImageView) screen.findViewById(R.id.iv_qrCode)).getDrawable());
            assertFalse(screen.isFinishing());
        } finally {
            // Resetting in finally restores the default schedulers for later tests.
            RxJavaPlugins.reset();
        }
    }
}
