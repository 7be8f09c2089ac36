/*
 * Hosts WelfareFragment in a minimal BaseActivity subclass and checks the list the fragment fills
 * from the server. open waits for 11 adapter items with position 1 laid out. Position 0 is the
 * header, which carries the colour, banner, activity and service links; the first article sits at
 * position 1. The tests cover paging to 14 items with the no-more text, pull-to-refresh back to
 * 11, and a service icon that does nothing until welfare data exists.
 */
package com.galvifen.foxshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.ArticleDetailsActivity;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NormalWebDialog;

import org.junit.Test;

public class WelfareFragmentTest extends AppTestCase {

    /** A screen hosting the welfare page the way a host adds it. */
    public static class Host extends BaseActivity {
        @Override
        protected void initView() {
            // commitNow adds the fragment synchronously, so its views exist by the time launch
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WelfareFragment()).commitNow();
        }

        @Override
        protected void initListener() {
        }
    }

    private Host host;
    private RecyclerView list;

    private void open() {
        host = launch(Host.class);
        list = host.findViewById(R.id.recyclerview);
        // Position 1 must also be laid out, because the tests reach its view holder directly.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.findViewHolderForAdapterPosition(1) != null);
    }

    private String loadText() {
        return ((TextView) host.findViewById(R.id.tv_load_empty)).getText().toString();
    }

    @Test
    public void showsHeaderAndFirstPageAndItemOpensArticle() {
        open();
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        // The header background becomes a ColorDrawable only once welfare data is bound.
        waitFor(() -> header.findViewById(R.id.rl_top).getBackground() instanceof ColorDrawable);
        assertEquals(0xFFFF6A00, ((ColorDrawable) header.findViewById(R.id.rl_top).getBackground()).getColor());
        // The banner's pages sit inside the first child of lb1; clicking its first page opens
        // banner 1.
        ViewGroup banner = (ViewGroup) ((ViewGroup) header.findViewById(R.id.lb1)).getChildAt(0);
        banner.getChildAt(0).performClick();
        idle(100);
        assertEquals(server.baseUrl() + "welfare/banner/1", NormalWebDialog.mUrl);
        dialog(host, NormalWebDialog.class).dismiss();
        // mUrl changes at once on these clicks, so no idle or dismiss is needed between them.
        header.findViewById(R.id.iv_activty2).performClick();
        assertEquals(server.baseUrl() + "welfare/activity/2", NormalWebDialog.mUrl);
        header.findViewById(R.id.iv_custom).performClick();
        assertEquals(server.baseUrl() + "service/online", NormalWebDialog.mUrl);
        View item = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("新人专享礼包", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        item.findViewById(R.id.iv_cover).performClick();
        // The article cover starts ArticleDetailsActivity with ARTICLE_ID 1.
        assertEquals(1, next(ArticleDetailsActivity.class).getIntent().getIntExtra("ARTICLE_ID", 0));
    }

    @Test
    public void loadMoreAppendsUntilNoMoreAndRefreshReplaces() {
        open();
        // Scrolling far down loads the next page. Going from 11 to 14 items means three more
        // items, after which the footer shows the no-more text.
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("-亲，没有更多了-", loadText());
        // The list is back at the top before the pull, so the refresh layout takes the drag.
        // Refreshing replaces the list with 11 items and resets the footer text.
        list.scrollToPosition(0);
        idle(100);
        HomeFragmentTest.pull(host.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("加载中..", loadText());
        // the earlier load-more has finished, so the next one runs
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void customerServiceIconWaitsForWelfareData() {
        // The base URL points at port 1 on localhost, so the welfare request brings no data while
        // the header still binds.
        System.setProperty("foxshop.baseUrl", "http://127.0.0.1:1/");
        host = launch(Host.class);
        list = host.findViewById(R.id.recyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_custom).performClick();
        idle(100);
        // Without welfare data, the service icon opens no dialog.
        assertNull(dialog(host, NormalWebDialog.class));
    }
}
