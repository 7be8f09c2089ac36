/*
 * Mutable holder for a response with an int ret and one DataBean of image URL, show URL and
 * expiration date, all kept as plain strings.
 */
package com.galvifen.foxshop.model.res;

import java.io.Serializable;

public class FlashRes {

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
     * Only this nested class implements Serializable, so it can go through Java serialization on
     * its own, while FlashRes cannot.
     */
    public static class DataBean implements Serializable {
        private String imageUrl;
        private String showUrl;
        /**
         * Held as text; nothing here parses it or compares it with the current time.
         */
        private String expirationDate;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }
    }
}
