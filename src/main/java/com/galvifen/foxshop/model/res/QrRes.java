/*
 * Mutable holder for a response with an int ret and a DataBean holding a description and a QR code
 * image URL, both plain strings.
 */
package com.galvifen.foxshop.model.res;

public class QrRes {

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
     * Both strings stay null until set, and nothing checks that qrcodeUrl is a URL.
     */
    public static class DataBean {
        private String description;
        private String qrcodeUrl;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }
    }
}
