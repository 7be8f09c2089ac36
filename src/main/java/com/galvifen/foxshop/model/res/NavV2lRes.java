/*
 * Bean that both nav calls of LoginNetService return, GET /api/v2/configNavs and GET
 * /api/v2/shenhe. It holds an int ret and a nested DataBean describing a navigation bar:
 * background colour and image, a left and a right logo each with an image and a show url, three
 * nav entries each a text plus a show url, two badge ints and two more int flags. Accessors are
 * plain and unchecked, so unset strings read as null and unset ints as 0.
 */
package com.galvifen.foxshop.model.res;

public class NavV2lRes {

    /**
     * Status number of the reply, stored and returned unchecked.
     */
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
     * Static nested, so it needs no outer instance; getData is null until setData runs, so check
     * it before reading any entry.
     */
    public static class DataBean {
        private int auditing;
        /**
         * Kept as a raw string; nothing here parses or validates the colour format.
         */
        private String bgcolor;
        private String bgimageUrl;
        private String leftLogoImageUrl;
        private String leftLogoShowUrl;
        /**
         * Typed Object, unlike the left logo image's String, so its runtime shape is whatever was
         * set and callers must check it before use.
         */
        private Object rightLogoImageUrl;
        private String rightLogoShowUrl;
        /**
         * Left, center and right entries each pair a display text with a show url; the two halves
         * are independent, so one may be set while the other is null.
         */
        private String leftNavText;
        private String leftNavShowUrl;
        private String centerNavText;
        private String centerNavShowUrl;
        private String rightNavText;
        private String rightNavShowUrl;
        /**
         * Badge counts kept as ints, 0 when unset; no bounds are enforced, so negative values pass
         * through.
         */
        private int leftNavbadge;
        private int rightNavbadge;
        /**
         * Plain int flag, 0 unless set; this class attaches no meaning to it, nor to auditing.
         */
        private int huawei;

        public int getAuditing() {
            return auditing;
        }

        public void setAuditing(int auditing) {
            this.auditing = auditing;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getBgimageUrl() {
            return bgimageUrl;
        }

        public void setBgimageUrl(String bgimageUrl) {
            this.bgimageUrl = bgimageUrl;
        }

        public String getLeftLogoImageUrl() {
            return leftLogoImageUrl;
        }

        public void setLeftLogoImageUrl(String leftLogoImageUrl) {
            this.leftLogoImageUrl = leftLogoImageUrl;
        }

        public String getLeftLogoShowUrl() {
            return leftLogoShowUrl;
        }

        public void setLeftLogoShowUrl(String leftLogoShowUrl) {
            this.leftLogoShowUrl = leftLogoShowUrl;
        }

        public Object getRightLogoImageUrl() {
            return rightLogoImageUrl;
        }

        public void setRightLogoImageUrl(Object rightLogoImageUrl) {
            this.rightLogoImageUrl = rightLogoImageUrl;
        }

        public String getRightLogoShowUrl() {
            return rightLogoShowUrl;
        }

        public void setRightLogoShowUrl(String rightLogoShowUrl) {
            this.rightLogoShowUrl = rightLogoShowUrl;
        }

        public String getLeftNavText() {
            return leftNavText;
        }

        public void setLeftNavText(String leftNavText) {
            this.leftNavText = leftNavText;
        }

        public String getLeftNavShowUrl() {
            return leftNavShowUrl;
        }

        public void setLeftNavShowUrl(String leftNavShowUrl) {
            this.leftNavShowUrl = leftNavShowUrl;
        }

        public String getCenterNavText() {
            return centerNavText;
        }

        public void setCenterNavText(String centerNavText) {
            this.centerNavText = centerNavText;
        }

        public String getCenterNavShowUrl() {
            return centerNavShowUrl;
        }

        public void setCenterNavShowUrl(String centerNavShowUrl) {
            this.centerNavShowUrl = centerNavShowUrl;
        }

        public String getRightNavText() {
            return rightNavText;
        }

        public void setRightNavText(String rightNavText) {
            this.rightNavText = rightNavText;
        }

        public String getRightNavShowUrl() {
            return rightNavShowUrl;
        }

        public void setRightNavShowUrl(String rightNavShowUrl) {
            this.rightNavShowUrl = rightNavShowUrl;
        }

        public int getLeftNavbadge() {
            return leftNavbadge;
        }

        public void setLeftNavbadge(int leftNavbadge) {
            this.leftNavbadge = leftNavbadge;
        }

        public int getRightNavbadge() {
            return rightNavbadge;
        }

        public void setRightNavbadge(int rightNavbadge) {
            this.rightNavbadge = rightNavbadge;
        }

        public int getHuawei() {
            return huawei;
        }

        public void setHuawei(int huawei) {
            this.huawei = huawei;
        }
    }
}
