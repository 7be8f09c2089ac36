/*
 * Mutable holder pairing an int ret with a list of DataBean entries that each hold one image URL.
 */
package com.galvifen.foxshop.model.res;

import java.io.Serializable;
import java.util.List;

public class NotifyRes {

    private int ret;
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

    /**
     * Serializable on its own, unlike NotifyRes, so single entries can go through Java
     * serialization.
     */
    public static class DataBean implements Serializable {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
