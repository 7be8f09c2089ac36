package js.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import js.baselibrary.AppApplication;
import js.baselibrary.net.UserInfo;

/**
 * All values live in one SharedPreferences file. Writes use apply(), so a read right after a write
 * already sees the new value.
 */
public class SpUtils {

    private static final String FILE_NAME = "foxshop_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * The user stored under "USER_INFO", or null when nobody is logged in.
     */
    public static UserInfo getUser() {
        return getBean(getString(AppApplication.getInstance(), "USER_INFO", ""), UserInfo.class);
    }

    /**
     * Parses json with Gson; null for null or empty text.
     */
    public static <T> T getBean(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }
}
