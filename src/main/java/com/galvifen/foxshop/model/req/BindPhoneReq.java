/*
 * Plain request holder: mobile number, registration ID and a push-enabled flag.
 */
package com.galvifen.foxshop.model.req;

public class BindPhoneReq {
    public String mobile;
    public String registrationID;
    public boolean enabled_push;
}
