/*
 * Plain mutable holder for an article-details response: an int ret and one nested DataBean whose
 * ten string fields hold URLs, title, description, content and author details. Each field is
 * private with a matching getter and setter that store and return values as given, with no checks.
 * So any string or the data object may be null if never set, and ret reads 0 until set.
 */
package com.galvifen.foxshop.model.res;

public class ArticleDetailsRes {

    private int ret;
    /**
     * Null until setData is called, so callers must check it before reading the article fields.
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

    /**
     * Static nested, so instances can be created without an outer ArticleDetailsRes.
     */
    public static class DataBean {
        private String showUrl;
        private String title;
        private String description;
        private String shareUrl;
        private String thumb;
        private String cover;
        /**
         * Underscored names are kept as they are, and the accessors follow them, as in
         * getAuthor_avatar.
         */
        private String author_avatar;
        private String author_name;
        private String author_brief;
        /**
         * Stored as given, with no length or format check.
         */
        private String content;

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public void setAuthor_avatar(String author_avatar) {
            this.author_avatar = author_avatar;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_brief() {
            return author_brief;
        }

        public void setAuthor_brief(String author_brief) {
            this.author_brief = author_brief;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
