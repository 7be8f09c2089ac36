/*
 * Stand-in for the shop's backend, the server behind com.galvifen.foxshop.service.LoginNetService (accounts,
 * logins, tokens, nav configs, articles, member data), and for the number and SMS side of JiGuang's
 * verification servers (/stub/jverify/*), which the verification SDK stand-in calls. Content comes from
 * /shop-data.json on the class path; accounts, tokens and codes live in memory. Each image address the data
 * names (/img/<kind>/...) answers with a placeholder PNG, one solid square in a colour per kind.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {

    private static final int PAGE_SIZE = 10;
    /** Placeholder colour per kind of image (the folder under /img/). */
    private static final Map<String, Integer> IMAGE_COLOURS = new HashMap<>();

    static {
        IMAGE_COLOURS.put("avatar", 0xE53935);
        IMAGE_COLOURS.put("nav", 0x1E88E5);
        IMAGE_COLOURS.put("welfare", 0x43A047);
        IMAGE_COLOURS.put("flash", 0xFB8C00);
        IMAGE_COLOURS.put("ad", 0x8E24AA);
        IMAGE_COLOURS.put("push", 0x00ACC1);
        IMAGE_COLOURS.put("version", 0x3949AB);
        IMAGE_COLOURS.put("member", 0xFDD835);
        IMAGE_COLOURS.put("card", 0x6D4C41);
        IMAGE_COLOURS.put("temp", 0xD81B60);
        IMAGE_COLOURS.put("article", 0x00897B);
        IMAGE_COLOURS.put("author", 0x5E35B1);
    }

    static class User {
        int id;
        String mobile = "";
        String nickname;
        String headimgUrl;
        String registrationID = "";
        boolean enabled_push;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    /** The image paths the data names */
    private final Set<String> images = new HashSet<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** carrier login token -> mobile */
    private final Map<String, String> loginTokens = new HashMap<>();
    /** SMS message id -> {mobile, code} */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** WeChat code -> user id */
    private final Map<String, Integer> wechatUsers = new HashMap<>();
    private HttpServer server;

    public static ShopServer start(int port) throws IOException {
        final ShopServer shop = new ShopServer();
        shop.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The data's image, page and download addresses ("{base}…") point at this server.
        InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json");
        try {
            String raw = readBody(in);
            for (Matcher m = Pattern.compile("\\{base}(img/[^\"]+)").matcher(raw); m.find(); ) {
                shop.images.add("/" + m.group(1));
            }
            shop.data = shop.gson.fromJson(raw.replace("{base}", shop.baseUrl()), JsonObject.class);
        } finally {
            in.close();
        }
        shop.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                shop.handle(exchange);
            }
        });
        shop.server.start();
        return shop;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code behind an SMS message id, as printed to stdout; null when unknown or spent. */
    public synchronized String smsCode(String msgId) {
        String[] sms = smsCodes.get(msgId);
        return sms == null ? null : sms[1];
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String body = readBody(exchange.getRequestBody());
        if (path.startsWith("/download/")) {
            // the update package the version answer links to
            byte[] apk = new byte[64 * 1024];
            send(exchange, 200, "application/octet-stream", apk);
            System.out.println("[ShopServer] " + method + " " + path + " -> 200 (" + apk.length + " bytes)");
            return;
        }
        if (images.contains(path)) {
            send(exchange, 200, "image/png", placeholder(IMAGE_COLOURS.get(path.split("/")[2])));
            System.out.println("[ShopServer] " + method + " " + path + " -> 200 (image)");
            return;
        }
        JsonObject answer;
        try {
            answer = route(method, path, query, body, exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail(500, "服务异常");
        }
        int status = answer == null ? 404 : 200;
        if (answer == null) {
            answer = fail(404, "not found");
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes("UTF-8"));
        String raw = exchange.getRequestURI().getRawQuery();
        System.out.println("[ShopServer] " + method + " " + path + (raw == null ? "" : "?" + raw) + " -> " + status
                + " ret " + answer.get("ret"));
    }

    private JsonObject route(String method, String path, Map<String, String> query, String body,
                             HttpExchange exchange) {
        String key = method + " " + path;
        // A token is issued for any number of the right form, with no carrier check, whereas
        // JiGuang's one-click login gets its token from the carrier network for the phone's own
        // SIM.
        if (key.equals("GET /stub/jverify/token")) {
            String number = query.get("number");
            if (!isMobile(number)) {
                return fail(1, "手机号格式错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            loginTokens.put(token, number);
            return ok(new JsonPrimitive(token));
        }
        if (key.equals("GET /stub/jverify/sms")) {
            String mobile = query.get("mobile");
            if (!isMobile(mobile)) {
                return fail(1, "手机号格式错误");
            }
            String msgId = UUID.randomUUID().toString().replace("-", "");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(msgId, new String[]{mobile, code});
            // The code is only printed here and read back through smsCode, whereas JiGuang's
            // service sends it to the phone as a text message.
            System.out.println("[ShopServer] SMS code for " + mobile + " (msg_id " + msgId + "): " + code);
            return ok(new JsonPrimitive(msgId));
        }
        if (key.equals("POST /api/oneKeyLogin")) {
            Map<String, String> form = parseForm(body);
            String mobile = loginTokens.remove(String.valueOf(form.get("loginToken")));
            if (mobile == null) {
                return fail(1, "登录凭证无效，请重新登录");
            }
            return login(userByMobile(mobile), null);
        }
        if (key.equals("POST /api/register")) {
            Map<String, String> form = parseForm(body);
            String msgId = String.valueOf(form.get("msg_id"));
            String[] sms = smsCodes.get(msgId);
            if (sms == null || !sms[0].equals(form.get("mobile")) || !sms[1].equals(form.get("verify_code"))) {
                return fail(1, "验证码错误");
            }
            smsCodes.remove(msgId);
            return login(userByMobile(sms[0]), null);
        }
        if (key.equals("GET /api/wechatlogin")) {
            String code = query.get("code");
            if (code == null || code.isEmpty()) {
                return fail(1, "微信授权失败");
            }
            Integer id = wechatUsers.get(code);
            User user = id == null ? null : users.get(id);
            if (user == null) {
                user = newUser("");
                user.nickname = "微信用户" + user.id;
                wechatUsers.put(code, user.id);
            }
            return login(user, null);
        }
        if (method.equals("PUT") && path.startsWith("/api/users/")) {
            User user = authorised(exchange);
            if (user == null) {
                return fail(401, "请先登录");
            }
            if (!path.substring("/api/users/".length()).equals(String.valueOf(user.id))) {
                return fail(403, "无权修改其他用户");
            }
            JsonObject req = gson.fromJson(body, JsonObject.class);
            String mobile = req != null && req.has("mobile") && !req.get("mobile").isJsonNull()
                    ? req.get("mobile").getAsString() : "";
            if (!mobile.isEmpty() && !isMobile(mobile)) {
                return fail(1, "手机号格式错误");
            }
            if (!mobile.isEmpty()) {
                user.mobile = mobile;
            }
            if (req != null && req.has("registrationID") && !req.get("registrationID").isJsonNull()) {
                user.registrationID = req.get("registrationID").getAsString();
            }
            if (req != null && req.has("enabled_push")) {
                user.enabled_push = req.get("enabled_push").getAsBoolean();
            }
            return login(user, bearer(exchange));
        }
        if (key.equals("GET /api/v2/configNavs")) {
            JsonObject navs = data.getAsJsonObject("configNavs").deepCopy();
            navs.addProperty("huawei", underReview(exchange.getRequestHeaders().getFirst("User-Agent")) ? 1 : 0);
            return ok(navs);
        }
        if (key.equals("GET /api/v2/shenhe")) {
            return ok(data.get("shenhe"));
        }
        if (key.equals("GET /api/index")) {
            return ok(data.get("index"));
        }
        if (key.equals("GET /api/v2/configUrls")) {
            return ok(data.get("configUrls"));
        }
        if (key.equals("GET /api/welfare")) {
            return ok(data.get("welfare"));
        }
        if (key.equals("GET /api/flash")) {
            return ok(data.get("flash"));
        }
        if (key.equals("GET /api/ad")) {
            return ok(data.get("ad"));
        }
        if (key.equals("GET /api/enabledpush")) {
            return ok(data.get("enabledpush"));
        }
        if (key.equals("GET /api/memberclub")) {
            return ok(data.get("memberclub"));
        }
        if (key.equals("GET /api/version")) {
            JsonElement version = data.getAsJsonObject("versions").get(String.valueOf(query.get("platform")));
            return version == null ? fail(1, "不支持的平台") : ok(version);
        }
        if (key.equals("GET /api/articles")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : page(data.getAsJsonArray("articles"), query.get("page"))) {
                JsonObject article = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", article.get("id"));
                item.add("cover", article.get("cover"));
                item.add("shortTitle", article.get("shortTitle"));
                item.add("articleDes", article.get("articleDes"));
                list.add(item);
            }
            JsonObject answer = ok(list);
            answer.addProperty("total", data.getAsJsonArray("articles").size());
            return answer;
        }
        if (method.equals("GET") && path.startsWith("/api/articles/")) {
            String id = path.substring("/api/articles/".length());
            for (JsonElement e : data.getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("id").getAsString().equals(id)) {
                    JsonObject details = new JsonObject();
                    for (String field : new String[]{"showUrl", "title", "shareUrl", "thumb", "cover",
                            "author_avatar", "author_name", "author_brief", "content"}) {
                        details.add(field, article.get(field));
                    }
                    details.add("description", article.get("articleDes"));
                    return ok(details);
                }
            }
            return fail(1, "文章不存在");
        }
        if (key.equals("GET /api/temp_ads")) {
            return ok(page(data.getAsJsonArray("tempAds"), query.get("page")));
        }
        if (key.equals("GET /api/card") || key.equals("GET /api/qrcode") || key.equals("POST /api/thirdLogin")) {
            User user = authorised(exchange);
            if (user == null) {
                return fail(401, "请先登录");
            }
            if (key.equals("GET /api/card")) {
                return ok(data.get("card"));
            }
            JsonObject answer = new JsonObject();
            if (key.equals("GET /api/qrcode")) {
                answer.add("description", data.getAsJsonObject("qrcode").get("description"));
                answer.addProperty("qrcodeUrl", data.get("inviteUrl").getAsString() + user.id);
            } else {
                answer.addProperty("url", data.get("thirdLoginUrl").getAsString() + user.id);
            }
            return ok(answer);
        }
        return null;
    }

    private JsonObject login(User user, String token) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", gson.toJsonTree(user));
        return ok(answer);
    }

    private User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        User user = newUser(mobile);
        user.nickname = "用户" + mobile.substring(mobile.length() - 4);
        return user;
    }

    private User newUser(String mobile) {
        User user = new User();
        user.id = users.size() + 1;
        user.mobile = mobile;
        user.headimgUrl = data.get("defaultAvatar").getAsString();
        users.put(user.id, user);
        return user;
    }

    private String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private User authorised(HttpExchange exchange) {
        Integer id = tokens.get(String.valueOf(bearer(exchange)));
        return id == null ? null : users.get(id);
    }

    /** The app sends "User-Agent: fox/<brand>,<model>,<version>"; brands whose store is reviewing get huawei 1. */
    private boolean underReview(String userAgent) {
        if (userAgent == null || !userAgent.startsWith("fox/")) {
            return false;
        }
        String brand = userAgent.substring(4).split(",")[0];
        for (JsonElement e : data.getAsJsonArray("reviewBrands")) {
            if (e.getAsString().equalsIgnoreCase(brand)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray page(JsonArray all, String page) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            // no or bad page: the first one
        }
        JsonArray list = new JsonArray();
        for (int i = (n - 1) * PAGE_SIZE; i < Math.min(all.size(), n * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] placeholder(int rgb) throws IOException {
        int size = 120;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 0);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int ret, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", ret);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                form.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[ShopServer] listening on " + shop.baseUrl());
    }
}
