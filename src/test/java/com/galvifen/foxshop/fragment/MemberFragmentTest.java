/*
 * Hosts a fresh MemberFragment inside SettingActivity and checks it against the club data served
 * at api/memberclub. The first test waits for two ads and a head image colour, then compares the
 * nickname, top bar colour, ads, banner pages and link rows with URLs taken from the same club
 * JSON. Buttons that start screens are checked one intent at a time. The second test shows link
 * rows doing nothing before club data exists, then posts a MemberRes with three avatars straight
 * into MemberViewModel's LiveData.
 */
package com.galvifen.foxshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.MemberDetailsActivity;
import com.galvifen.foxshop.activity.QrCodeActivity;
import com.galvifen.foxshop.activity.SettingActivity;
import com.galvifen.foxshop.model.res.MemberRes;
import com.galvifen.foxshop.viewmodel.MemberViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import js.baselibrary.dialog.NormalWebDialog;

import org.junit.Test;

public class MemberFragmentTest extends AppTestCase {

    @Test
    public void showsUserAndClubDataAndOpensItsLinksAndScreens() {
        JsonObject user = storeUser("13800138012");
        SettingActivity host = launch(SettingActivity.class);
        MemberFragment member = new MemberFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();
        // Marks the page visible as a pager would; the second test makes no such call.
        member.setUserVisibleHint(true);
        View page = member.requireView();
        RecyclerView ads = page.findViewById(R.id.recyclerview);
        ImageView head = page.findViewById(R.id.iv_head);
        // Two ads and the red head colour show that both the user and club data have been bound.
        waitFor(() -> ads.getAdapter().getItemCount() == 2 && shownColour(head) == 0xFFE53935);
        // Expected URLs come from the same club JSON the fragment loads, not from literals.
        JsonObject club = call("api/memberclub", null).getAsJsonObject("data");

        assertEquals(user.getAsJsonObject("user").get("nickname").getAsString(), ((TextView) page.findViewById(R.id.tv_auther)).getText().toString());
        assertEquals(Color.parseColor("#1F1F1F"), ((ColorDrawable) page.findViewById(R.id.rl_top).getBackground()).getColor());
        ads.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover).performClick();
        idle(100);
        assertNotNull(dialog(host, NormalWebDialog.class));
        assertEquals(club.getAsJsonArray("ads").get(1).getAsJsonObject().get("showUrl").getAsString(), NormalWebDialog.mUrl);

        // The banner's ViewPager is the first child of lb1.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.lb1)).getChildAt(0);
        PagerAdapter pages = banner.getAdapter();
        JsonArray activities = club.getAsJsonArray("activities");
        assertEquals(activities.size(), pages.getCount());
        for (int i = 0; i < activities.size(); i++) {
            ((View) pages.instantiateItem(banner, i)).performClick();
            assertEquals(activities.get(i).getAsJsonObject().get("showUrl").getAsString(), NormalWebDialog.mUrl);
        }

        // The two arrays are matched by index: each row id is paired with the club key of the URL
        // it opens. The assert message names the key, so a failure shows which link broke.
        String[] links = {"ordersUrl", "asUrl", "csUrl", "applyingUrl", "joinUrl", "giftUrl"};
        int[] rows = {R.id.cv_order, R.id.tv_after, R.id.tv_help, R.id.tv_apply, R.id.tv_business, R.id.tv_gift};
        for (int i = 0; i < links.length; i++) {
            page.findViewById(rows[i]).performClick();
            assertEquals(links[i], club.get(links[i]).getAsString(), NormalWebDialog.mUrl);
        }

        // Both the setting text and the custom icon start SettingActivity. Each click's intent is
        // consumed before the next click.
        Class<?>[] screens = {MemberDetailsActivity.class, SettingActivity.class, SettingActivity.class, QrCodeActivity.class};
        int[] buttons = {R.id.iv_card, R.id.tv_setting, R.id.iv_custom, R.id.iv_qrCode};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void linksWaitForClubDataThatMayHaveFewerAvatars() {
        storeUser("13800138019");
        SettingActivity host = launch(SettingActivity.class);
        MemberFragment member = new MemberFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();
        View page = member.requireView();
        // Clicked before any club data exists, the order row opens no dialog.
        page.findViewById(R.id.cv_order).performClick();
        idle(100);
        assertNull(dialog(host, NormalWebDialog.class));

        // The club JSON is parsed and cut to its first three avatars, then set on the fragment's
        // view model LiveData. The cast relies on getMemberOk returning a MutableLiveData.
        MemberRes club = new Gson().fromJson(call("api/memberclub", null), MemberRes.class);
        club.getData().setAvatars(club.getData().getAvatars().subList(0, 3));
        ((MutableLiveData<MemberRes>) ViewModelProviders.of(member).get(MemberViewModel.class).getMemberOk()).setValue(club);
        ImageView third = page.findViewById(R.id.top3);
        // Once the third avatar shows its yellow colour, the data is bound and the order row opens
        // the orders URL.
        waitFor(() -> shownColour(third) == 0xFFFDD835);
        page.findViewById(R.id.cv_order).performClick();
        idle(100);
        assertEquals(club.getData().getOrdersUrl(), NormalWebDialog.mUrl);
    }
}
