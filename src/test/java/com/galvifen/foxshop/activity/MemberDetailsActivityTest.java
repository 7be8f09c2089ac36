/*
 * Exercises the member card screen against the test server from AppTestCase. It checks the loading
 * dialog, and a RecyclerView holding a header, the card images and a footer whose button opens
 * PayResultDialog. It also checks the offline path, where NoNetDialog's refresh loads the card
 * once the network is back. Each test stores its own user before launching.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.dialog.PayResultDialog;

import js.baselibrary.dialog.LoadingDialog;
import js.baselibrary.dialog.NoNetDialog;

import org.junit.Test;

public class MemberDetailsActivityTest extends AppTestCase {

    @Test
    public void cardImagesSitBetweenHeaderAndFooterWhoseButtonOpensThePayNotice() {
        storeUser("13800138013");
        // The list holds the images plus a header and a footer, so 5 images give 7 rows. The
        // offline test checks that 7 as a literal.
        int images = 5;
        MemberDetailsActivity screen = launch(MemberDetailsActivity.class);
        assertNotNull(dialog(screen, LoadingDialog.class));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == images + 2);
        // Advances the main looper 1100 ms before expecting the loading dialog to be gone.
        idle(1100);
        assertNull(dialog(screen, LoadingDialog.class));
        // Row 0 is the header; its second child holds the title text.
        assertEquals("会员卡", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        // the card images still come in and move the rows: scroll until the footer is laid out, and tap it then
        waitFor(() -> {
            // Position images + 1, here 6, is the footer. The scroll is repeated on each try
            // because loading images keep changing row heights, so the footer may not be laid out
            // yet.
            list.scrollToPosition(images + 1);
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(images + 1);
            if (footer != null) {
                footer.itemView.findViewById(R.id.tv_next).performClick();
            }
            return footer != null;
        });
        idle(100);
        PayResultDialog notice = (PayResultDialog) dialog(screen, PayResultDialog.class);
        assertNotNull(notice);
        // Clicking tv_part2 is expected to close the notice.
        notice.requireView().findViewById(R.id.tv_part2).performClick();
        idle(100);
        assertNull(dialog(screen, PayResultDialog.class));
    }

    @Test
    public void offlineShowsNoNetDialogWhoseRefreshLoadsTheCard() {
        storeUser("13800138014");
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so the same value can be restored before the refresh.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        // The base URL points at an unreachable local port so no request can succeed while
        // offline. It is set back to server.baseUrl() before the refresh.
        System.setProperty("foxshop.baseUrl", "http://127.0.0.1:1/");
        MemberDetailsActivity screen = launch(MemberDetailsActivity.class);
        idle(100);
        NoNetDialog noNet = (NoNetDialog) dialog(screen, NoNetDialog.class);
        assertNotNull(noNet);
        System.setProperty("foxshop.baseUrl", server.baseUrl());
        shadowOf(net).setActiveNetworkInfo(online);
        // With the network and URL restored, the refresh loads all 7 rows and closes the dialog.
        noNet.requireView().findViewById(R.id.tvrefresh).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertNull(dialog(screen, NoNetDialog.class));
    }

    @Test
    public void payNoticeShowsTheGivenResult() {
        storeUser("13800138015");
        MemberDetailsActivity screen = launch(MemberDetailsActivity.class);
        // The dialog is shown directly with a result text, which must appear in tv_part1.
        PayResultDialog.newInstance("支付成功").show(screen.getSupportFragmentManager(), "");
        idle(100);
        assertEquals("支付成功", ((TextView) dialog(screen, PayResultDialog.class).requireView().findViewById(R.id.tv_part1)).getText().toString());
    }
}
