package js.baselibrary.utils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean notNull(String str) {
        return !isEmpty(str);
    }

    /**
     * True when the value is an http or https URL. Callers treat any other value as an article id.
     */
    public static boolean checkIsHttp(String str) {
        return str != null && (str.startsWith("http://") || str.startsWith("https://"));
    }

    /**
     * The text between the first start and the next end after it, e.g. ("a=1;b", "a=", ";b") gives
     * "1". "" when src is null or either marker is missing.
     */
    public static String getBetween(String src, String start, String end) {
        if (src == null) {
            return "";
        }
        int from = src.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = src.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return src.substring(from, to);
    }
}
