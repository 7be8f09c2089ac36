/*
 * Mutable holder pairing an int ret with a list of DataBean entries, each carrying a cover string
 * and a showUrl string.
 */
package com.galvifen.foxshop.model.res;

import java.util.List;

public class EmergencyRes {

    private int ret;
    /**
     * setData keeps the caller's list reference, so later changes to that list show through
     * getData. It is null until set.
     */
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cover;
        private String showUrl;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }
    }
}
