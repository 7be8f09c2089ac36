package js.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" text in the device's time zone. Null or unparsable
     * text gives 0, which callers comparing with the current time read as long past.
     */
    public static long dateToMillions(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
