/*
 * Bean for the reply of getConfigs (GET /api/v2/configUrls): an int ret plus a nested DataBean
 * that holds link strings, a youzan string, an audit int and one untyped wxcsUrl. Every field is
 * private behind a plain getter and setter with no checks, so reading a field never set yields
 * null for objects and 0 for ints, as Java defaults.
 */
package com.galvifen.foxshop.model.res;

public class MineRes {

    /**
     * Status number of the reply; this class gives no value a meaning and never checks it.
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
     * Static nested so it can be built without an outer MineRes instance; getData returns null
     * until setData is called, so check it before reading any link.
     */
    public static class DataBean {
        private String csUrl;
        private String shopUrl;
        private String registerUrl;
        private String ordersUrl;
        private String asUrl;
        private String applyingUrl;
        private String joinUrl;
        private String giftUrl;
        /**
         * Typed Object, not String like its siblings, so callers must check the runtime type
         * before treating it as a link.
         */
        private Object wxcsUrl;
        private String youzan;
        /**
         * Plain int, 0 when unset; nothing here interprets it.
         */
        private int audit;

        public String getCsUrl() {
            return csUrl;
        }

        public void setCsUrl(String csUrl) {
            this.csUrl = csUrl;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public String getRegisterUrl() {
            return registerUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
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

        public Object getWxcsUrl() {
            return wxcsUrl;
        }

        public void setWxcsUrl(Object wxcsUrl) {
            this.wxcsUrl = wxcsUrl;
        }

        public String getYouzan() {
            return youzan;
        }

        public void setYouzan(String youzan) {
            this.youzan = youzan;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }
    }
}
