/*
 * Mutable holder for a response with an int ret and a DataBean carrying two URL strings,
 * registerUrl and wxcsUrl.
 */
package com.galvifen.foxshop.model.res;

public class IndexRes {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both strings are stored and returned as given and stay null until set.
     */
    public static class DataBean {
        private String registerUrl;
        private String wxcsUrl;

        public String getRegisterUrl() {
            return registerUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
        }

        public String getWxcsUrl() {
            return wxcsUrl;
        }

        public void setWxcsUrl(String wxcsUrl) {
            this.wxcsUrl = wxcsUrl;
        }
    }
}
