/*
 * Mutable holder for a member-page response: an int ret and one DataBean. The DataBean carries
 * style strings (background image, logo, colour), three lists and six page URLs. The lists are ads
 * and activities, each of image and show URL pairs, and avatars as plain strings. Each accessor
 * stores or returns the reference as given, so lists are shared with the caller and any field may
 * be null if never set.
 */
package com.galvifen.foxshop.model.res;

import java.util.List;

public class MemberRes {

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

    public static class DataBean {
        private String nabgimageUrl;
        private String logoUrl;
        /**
         * Held as text; nothing here parses it as a colour.
         */
        private String nabgcolor;
        /**
         * The list reference is kept, not copied, so changes to the caller's list show here.
         */
        private List<AdsBean> ads;
        /**
         * Plain strings with no format check.
         */
        private List<String> avatars;
        private List<ActivitiesBean> activities;
        /**
         * This and the five URL fields below are independent strings with no check for format or
         * presence.
         */
        private String ordersUrl;
        private String asUrl;
        private String csUrl;
        private String applyingUrl;
        private String joinUrl;
        private String giftUrl;

        public String getNabgimageUrl() {
            return nabgimageUrl;
        }

        public void setNabgimageUrl(String nabgimageUrl) {
            this.nabgimageUrl = nabgimageUrl;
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

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public void setActivities(List<ActivitiesBean> activities) {
            this.activities = activities;
        }

        public String getOrdersUrl() {
            return ordersUrl;
        }

        public void setOrdersUrl(String ordersUrl) {
            this.ordersUrl = ordersUrl;
        }

        public String getAsUrl() {
            return asUrl;
        }

        public void setAsUrl(String asUrl) {
            this.asUrl = asUrl;
        }

        public String getCsUrl() {
            return csUrl;
        }

        public void setCsUrl(String csUrl) {
            this.csUrl = csUrl;
        }

        public String getApplyingUrl() {
            return applyingUrl;
        }

        public void setApplyingUrl(String applyingUrl) {
            this.applyingUrl = applyingUrl;
        }

        public String getJoinUrl() {
            return joinUrl;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        /**
         * Static nested, so it is created without an outer instance.
         */
        public static class AdsBean {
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

        /**
         * Same fields as AdsBean but a separate type, so entries of the two lists cannot be
         * swapped without conversion.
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
    }
}
