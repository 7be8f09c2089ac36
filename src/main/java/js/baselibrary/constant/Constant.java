/*
 * Holds shared string constants: keys, one app id, and the addresses of the about, certification,
 * privacy and service pages. Each key's value is its own name, except DOWNLOAD_APP_VERSION and
 * UPDATING_NOW, whose values are lowercase. INDEX and PHONE have the same values as the keys of
 * those names in IntentConstant.
 */
package js.baselibrary.constant;

public class Constant {

    public final static String DIALOG_VERSION_OPEN = "DIALOG_VERSION_OPEN";
    public final static String DIALOG_NOTIFY_OPEN = "DIALOG_NOTIFY_OPEN";
    public final static String DIALOG_AD_OPEN = "DIALOG_AD_OPEN";
    public final static String EMERGENCY = "EMERGENCY";
    public final static String USER_INFO = "USER_INFO";
    public final static String ARTICLE_ID = "ARTICLE_ID";
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Each HREF_ address points to a page on the same host, differing only in the file name.
     */
    public final static String HREF_ABOUT_US = "http://app.shop.example/url/about.html";
    public final static String HREF_CERTIFY = "http://app.shop.example/url/company.html";
    public final static String HREF_PRIVATE = "http://app.shop.example/url/privacy.html";
    public final static String HREF_SERVICE = "http://app.shop.example/url/service.html";

    /**
     * NormalWebDialog reads the stored string under this key. When it is non-empty and the URL
     * contains "&foxToken=0", the string is appended to the URL as the token parameter.
     */
    public final static String COOKIE = "COOKIE";
    public final static String INTENT_CODE = "INTENT_CODE";
    public final static String FIRST_INSTALL = "FIRST_INSTALL";
    public final static String DOWNLOAD_APP_VERSION = "download_app_version";
    public final static String UPDATING_NOW = "updating_now";
    public final static String SPLASH_LOADED = "SPLASH_LOADED";
    public final static String SPLASH = "SPLASH";
    public final static String INDEX = "INDEX";
    public final static String PRIVIATE = "PRIVIATE";
    public final static String RIGHT_COUNT = "RIGHT_COUNT";
    public final static String LEFT_COUNT = "LEFT_COUNT";
    public final static String URL = "URL";
    public static final String LOGIN_SUCESS ="LOGIN_SUCESS" ;
    public static final String PHONE = "PHONE";
}
