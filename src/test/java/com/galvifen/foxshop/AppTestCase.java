package com.galvifen.foxshop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import js.baselibrary.utils.SpUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.ShopServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free local port. Screens are
 * started through {@link #launch} or, when the app starts them, {@link #next}; all are destroyed after each test so
 * that no screen of one test stays registered (EventBus, AppManager) in the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ShopServer server;
    protected Application app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("foxshop.baseUrl", server.baseUrl());
        System.clearProperty("jverify.number");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (Throwable alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        // Image loads still running when a test ends never finish (its main looper is reset), and Glide would keep
        // later loads of the same address waiting on them: each test starts with a new Glide.
        Glide.tearDown();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app, screen));
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == screen) {
                return (ActivityController<T>) controller;
            }
        }
        throw new AssertionError("not started by this test");
    }

    /** The colour at the centre of the picture the view shows, 0 while it shows none. */
    protected static int shownColour(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Starts the screen the app asked for last, the way the system would, and returns it. */
    protected Activity next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, intent);
    }

    /** Runs the main looper for the given time (the app's clock moves on) while background work goes on. */
    protected void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests to the stand-in answer in real time). */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (!condition.call()) {
                if (System.nanoTime() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static DialogFragment dialog(FragmentActivity screen, Class<? extends DialogFragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Logs in at the stand-in with a one-key login token for the number and stores the user as the app does. */
    protected JsonObject storeUser(String mobile) {
        String token = call("stub/jverify/token?number=" + mobile, null).get("data").getAsString();
        JsonObject data = call("api/oneKeyLogin", new FormBody.Builder().add("loginToken", token).add("device", "android").build())
                .getAsJsonObject("data");
        SpUtils.saveString(app, "USER_INFO", data.toString());
        SpUtils.saveBoolean(app, "FIRST_INSTALL", false);
        return data;
    }

    /** Calls the stand-in directly (not through the app). */
    protected static JsonObject call(String path, RequestBody form) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (form != null) {
            request.post(form);
        }
        try {
            String body = new OkHttpClient().newCall(request.build()).execute().body().string();
            return new Gson().fromJson(body, JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
