/*
 * Reply holder: an int ret, a msg string, and nested data carrying one url.
 */
package com.galvifen.foxshop.model.res;

public class AiKuLoginRes {

    public int ret;
    public AiKuDataBean data;
    public String msg;

    public static class AiKuDataBean {
        public String url;
    }
}
