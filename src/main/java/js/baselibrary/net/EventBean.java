/*
 * Carries a URL and an index, plus two fixed integer codes.
 */
package js.baselibrary.net;

public class EventBean {

    public String url;
    public int index;
    public static final int PAGE_HOME = 10001;
    public static final int NAV_CONDIGS_ERROR = 10002;

}
