/*
 * Holds a response made of a ret code and a single DataBean. That DataBean groups two lists of
 * image-and-link entries (activities and banners) with three strings: logoUrl, nabgcolor and
 * csUrl. Each class only stores values through getters and setters and never checks or converts
 * them, so unset objects stay null and ret stays 0.
 */
package com.galvifen.foxshop.model.res;

import java.util.List;

public class WelfareRes {

    private int ret;
    /**
     * A single object, unlike the list in WelfareListRes. While it is unset,
     * getData().getBanners() throws a NullPointerException.
     */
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

    public static class DataBean {
        /**
         * Either list may be null or empty. The getters return the stored reference itself, not a
         * copy.
         */
        private List<ActivitiesBean> activities;
        private List<BannersBean> banners;
        private String logoUrl;
        private String nabgcolor;
        private String csUrl;

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public void setActivities(List<ActivitiesBean> activities) {
            this.activities = activities;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getNabgcolor() {
            return nabgcolor;
        }

        public void setNabgcolor(String nabgcolor) {
            this.nabgcolor = nabgcolor;
        }

        public String getCsUrl() {
            return csUrl;
        }

        public void setCsUrl(String csUrl) {
            this.csUrl = csUrl;
        }

        /**
         * ActivitiesBean and BannersBean declare the same two fields but are separate types. A
         * List of one therefore cannot be passed to the other's setter.
         */
        public static class ActivitiesBean {
            private String imageUrl;
            private String showUrl;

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
        }

        public static class BannersBean {
            private String imageUrl;
            private String showUrl;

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
        }
    }
}
