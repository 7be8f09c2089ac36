/*
 * Groups string keys for passing values between screens. Each value repeats its constant's name,
 * except IMG. Keys that share a value with Constant, such as INDEX and PHONE, are the same
 * strings, so values put under one can be read under the other.
 */
package js.baselibrary.constant;

public class IntentConstant {
    public final static String INDEX = "INDEX";
    public final static String DETAILS="DETAILS";
    public final static String ORDER_STATUS="ORDER_STATUS";
    public final static String ORDER_ID="ORDER_ID";
    public final static String ORIGIN_ID="ORIGIN_ID";
    public final static String SHOP_MERCHANT_ID="SHOP_MERCHANT_ID";
    public final static String SHOP_PHONE_ID="SHOP_PHONE_ID";
    /**
     * Its value is lowercase "img", not "IMG". Code that spells the key out must use "img" to
     * match it.
     */
    public final static String IMG="img";
    public final static String RESULT="RESULT";
    public final static String VALUE="VALUE";
    public final static String PHONE="PHONE";
    public final static String TYPE="TYPE";
    public final static String EXPRESS="EXPRESS";
    public final static String ARRIVE_TIME="ARRIVE_TIME";
    public final static String NUMBER="NUMBER";
    public final static String NAME="NAME";
    public final static String COLOR="COLOR";
    public final static String EXPRESS_METHOD="EXPRESS_METHOD";
}
