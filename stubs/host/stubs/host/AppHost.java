/*
 * Host stand-in: starts the backend stand-in, then runs the app the way a device would, under Robolectric: the
 * manifest's launcher activity first, then each screen it starts. Prints the screen showing and its texts as the
 * app moves on, and stops once nothing changes. With -Dfoxshop.user=<mobile> the device holds that user, logged in
 * before at the stand-in. Start: see README ("Start the app").
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import js.baselibrary.utils.SpUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("foxshop.port", 0));
        System.setProperty("foxshop.baseUrl", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String mobile = System.getProperty("foxshop.user");
        if (mobile != null) {
            OkHttpClient client = new OkHttpClient();
            String token = read(client, new Request.Builder().url(server.baseUrl() + "stub/jverify/token?number=" + mobile))
                    .get("data").getAsString();
            JsonObject user = read(client, new Request.Builder().url(server.baseUrl() + "api/oneKeyLogin")
                    .post(new FormBody.Builder().add("loginToken", token).add("device", "android").build()));
            SpUtils.saveString(app, "USER_INFO", user.get("data").toString());
            SpUtils.saveBoolean(app, "FIRST_INSTALL", false);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        String shown = "";
        int quiet = 0;
        while (quiet < 50) {
            // An intent without a component is only printed here, not resolved, unlike Android,
            // which would look up an activity that handles its action and start that one.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("[AppHost] asks the system for " + intent.getAction());
            } else if (intent != null) {
                // Each new screen is created, started and resumed on top, but the screen before it
                // is never paused or stopped, unlike on a device, where it would be.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            String now = describe(screen);
            if (now.equals(shown)) {
                quiet++;
            } else {
                System.out.println("[AppHost] " + now);
                shown = now;
                quiet = 0;
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    private static JsonObject read(OkHttpClient client, Request.Builder request) throws IOException {
        return new Gson().fromJson(client.newCall(request.build()).execute().body().string(), JsonObject.class);
    }

    private static String describe(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : "") + ": " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
