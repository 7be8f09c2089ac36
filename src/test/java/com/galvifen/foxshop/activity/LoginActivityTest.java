/*
 * Checks two things on LoginActivity: the login button starts HomeActivity, and activity results
 * reach UMShareAPI.onActivityResult with their arguments unchanged. The second test records those
 * arguments by swapping the SDK's static singleton through reflection.
 */
package com.galvifen.foxshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.R;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void loginButtonOpensHome() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activityResultsReachShareSdk() throws Exception {
        final List<Object> seen = new ArrayList<>();
        // The recording subclass is stored in the private static field named instance, so any code
        // reading that field gets the recorder.
        Field instance = UMShareAPI.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new UMShareAPI() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                seen.addAll(Arrays.asList(requestCode, resultCode, data));
            }
        });
        try {
            LoginActivity login = launch(LoginActivity.class);
            Intent request = new Intent("com.umeng.share.AUTH");
            login.startActivityForResult(request, 10103);
            Intent data = new Intent().putExtra("code", "x");
            // receiveResult pairs the result with the request started just above and delivers it
            // to the activity's onActivityResult.
            shadowOf(login).receiveResult(request, Activity.RESULT_OK, data);
            assertEquals(Arrays.asList(10103, Activity.RESULT_OK, data), seen);
        } finally {
            // The field is reset in finally so that later tests never see the recorder, even when
            // an assertion fails.
            instance.set(null, null);
        }
    }
}
