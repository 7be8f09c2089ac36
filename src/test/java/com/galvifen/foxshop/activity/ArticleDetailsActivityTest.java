/*
 * Checks the article screen reached in three ways: from the Home logo, from an opened push
 * notification, and launched directly with an article id. Each test waits on the title text,
 * because the article arrives from the test backend in real time, and only then checks the author,
 * description or buttons.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Test;

public class ArticleDetailsActivityTest extends AppTestCase {

    /**
     * Looks the view up again on every call, so a waitFor condition built on it always reads the
     * current text.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void logoButtonOpensArticleAndBackCloses() {
        storeUser("13800138012");
        HomeActivity home = launch(HomeActivity.class);
        // Home shows the left badge only once its nav config has arrived, so the logo is tapped
        // only after Home has loaded.
        waitFor(() -> home.findViewById(R.id.tv_count_left).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.iv_logo).performClick();
        Activity article = next(ArticleDetailsActivity.class);
        waitFor(() -> "每周会员日：会员必读".equals(text(article, R.id.tv_title)));
        assertEquals("福利官", text(article, R.id.tv_auther));
        assertEquals("会员福利第一时间送达", text(article, R.id.tv_des));
        article.findViewById(R.id.iv_back).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void pushedArticleOpens() {
        // Imitates the user opening a pushed notification whose extras name an article type and id
        // 3. The intent is limited to the app's package and category, so the app's own receiver
        // gets it.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, JPushMessageReceiver.CALLBACK_NOTIFY_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRAS, "{\"type\":\"福利文章\",\"data\":\"3\"}")
                .setPackage("com.galvifen.foxshop").addCategory("com.galvifen.foxshop"));
        // Lets the receiver run and start the article screen before next looks for it.
        idle(100);
        Activity article = next(ArticleDetailsActivity.class);
        waitFor(() -> "限时秒杀攻略：会员必读".equals(text(article, R.id.tv_title)));
    }

    @Test
    public void articleWithoutPageHidesGoAndShare() {
        Activity article = launch(ArticleDetailsActivity.class, new Intent(app, ArticleDetailsActivity.class).putExtra("ARTICLE_ID", 5));
        waitFor(() -> "夏日清凉好物：会员必读".equals(text(article, R.id.tv_title)));
        // This article keeps the end marker but hides both the go and share buttons.
        assertEquals(View.VISIBLE, article.findViewById(R.id.iv_over).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.iv_go).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.iv_share2).getVisibility());
    }
}
