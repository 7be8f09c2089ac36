/*
 * Holds a code and state pair, the same two values bindWx sends as queries.
 */
package com.galvifen.foxshop.model.req;

public class BindWxReq {
    public String code;
    public String state;
}
