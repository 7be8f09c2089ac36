/*
 * Holds a response made of a ret code, a total and a list of DataBean items, each with an id, a
 * cover, a short title and articleDes text. Getters and setters only read and write fields, with
 * no checks.
 */
package com.galvifen.foxshop.model.res;

import java.util.List;

public class WelfareListRes {

    private int ret;
    /**
     * Kept apart from data, so nothing ties it to the list's size: with 3 items in data it can
     * still hold any value.
     */
    private int total;
    /**
     * Null until setData is called. getData returns the same list object it was given, so changes
     * to that list show through.
     */
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an item can be built without an outer WelfareListRes. Its id stays 0 and
     * its texts stay null until set.
     */
    public static class DataBean {
        private int id;
        private String cover;
        private String shortTitle;
        private String articleDes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public String getArticleDes() {
            return articleDes;
        }

        public void setArticleDes(String articleDes) {
            this.articleDes = articleDes;
        }
    }
}
