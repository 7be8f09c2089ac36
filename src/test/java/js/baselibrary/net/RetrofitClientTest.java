/*
 * Checks the app's Retrofit clients against a local JDK HttpServer that records each request's
 * headers and answers every path with {"ret":0}. Records logged through the java.util.logging
 * logger named after OkHttpClient are collected into log. recordRequests points the
 * foxshop.baseUrl property at the recorder before each test, and stopRecorder points it back at
 * the shared test server afterwards. The tests rely on the clients reaching the recorder through
 * that property.
 */
package js.baselibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvifen.foxshop.AppTestCase;
import com.galvifen.foxshop.service.LoginNetService;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class RetrofitClientTest extends AppTestCase {
    private HttpServer recorder;
    /**
     * Headers of the most recent request. Each request overwrites them, and they stay null until
     * one arrives.
     */
    private Headers seen;
    private final StringBuilder log = new StringBuilder();
    private final Logger okLog = Logger.getLogger(OkHttpClient.class.getName());
    private final Handler capture = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.append(record.getMessage()).append('\n');
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void recordRequests() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the base URL; backlog 0
        // means the system default.
        recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seen = exchange.getRequestHeaders();
                // Every path gets the same small JSON body, enough for each call's blockingFirst
                // to complete without an error.
                byte[] body = "{\"ret\":0}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        recorder.start();
        System.setProperty("foxshop.baseUrl", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        okLog.addHandler(capture);
    }

    @After
    public void stopRecorder() {
        okLog.removeHandler(capture);
        recorder.stop(0);
        // Restores the shared test server's URL, so later tests do not reach the stopped recorder.
        System.setProperty("foxshop.baseUrl", server.baseUrl());
    }

    @Test
    public void sendsStoredUsersTokenAndDeviceAgentButLogsNoToken() {
        // The Build values set here make up the expected User-Agent: fox/ followed by brand, model
        // and release joined by commas, fox/HONOR,YAL-AL00,10.
        ShadowBuild.setBrand("HONOR");
        ShadowBuild.setModel("YAL-AL00");
        ShadowBuild.setVersionRelease("10");
        String token = storeUser("13800138022").get("token").getAsString();
        RetrofitClient.get().create(LoginNetService.class).getMemberClub().blockingFirst();
        assertEquals("Bearer " + token, seen.getFirst("Authorization"));
        // Exactly one User-Agent value, so the app's value must replace the default one, not sit
        // beside it.
        assertEquals(1, seen.get("User-Agent").size());
        assertEquals("fox/HONOR,YAL-AL00,10", seen.getFirst("User-Agent"));
        assertTrue(log.toString(), log.toString().contains("/api/memberclub"));
        // The request is logged, since its path appears, but the bearer token must not appear
        // anywhere in the log.
        assertFalse(log.toString(), log.toString().contains(token));
    }

    @Test
    public void noStoredUserSendsNoAuthorization() {
        RetrofitClient.get().create(LoginNetService.class).getMemberClub().blockingFirst();
        assertNull(seen.getFirst("Authorization"));
    }

    @Test
    public void versionClientSendsAndroidAgentAndNoToken() {
        storeUser("13800138023");
        // Even with a stored user, the version client is expected to send a plain Android agent
        // and no Authorization header.
        RetrofitClient.getVersionUpdateRetro().create(LoginNetService.class).getVersion("android").blockingFirst();
        assertEquals("Android", seen.getFirst("User-Agent"));
        assertEquals(1, seen.get("User-Agent").size());
        assertNull(seen.getFirst("Authorization"));
    }

    @Test
    public void longClientKeepsLongTimeoutsAfterTheOtherClients() {
        RetrofitClient.get();
        // Building the other clients first must not change the long client's 60-second read
        // timeout.
        assertEquals(60_000, ((OkHttpClient) RetrofitClient.getLong().callFactory()).readTimeoutMillis());
        RetrofitClient.getVersionUpdateRetro();
        assertEquals(60_000, ((OkHttpClient) RetrofitClient.getLong().callFactory()).readTimeoutMillis());
    }

    @Test
    public void baseUrlIsTheSettingWhenSetElseTheCodesOwn() {
        assertEquals("http://127.0.0.1:" + recorder.getAddress().getPort() + "/", Config.getBaseUrl());
        System.clearProperty("foxshop.baseUrl");
        // Both a cleared property and an empty one fall back to the default built into the code.
        assertEquals("https://service.example/", Config.getBaseUrl());
        System.setProperty("foxshop.baseUrl", "");
        assertEquals("https://service.example/", Config.getBaseUrl());
    }
}
