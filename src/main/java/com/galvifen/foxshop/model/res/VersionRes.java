/*
 * Mutable holder for a version response: an int ret and a DataBean with a version string, an image
 * URL and a download URL.
 */
package com.galvifen.foxshop.model.res;

import java.io.Serializable;

public class VersionRes {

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
     * Only this nested class is Serializable, so it can be passed on its own through Java
     * serialization while VersionRes cannot.
     */
    public static class DataBean implements Serializable {
        /**
         * Held as text; nothing here compares it with the installed version.
         */
        private String version;
        private String imageUrl;
        private String downloadUrl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
