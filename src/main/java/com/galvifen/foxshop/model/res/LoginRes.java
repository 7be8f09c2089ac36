/*
 * Mutable holder for a login response: an int ret and a DataBean with a token string and a nested
 * UserBean of id, mobile, avatar URL and nickname. Values pass through the setters and getters
 * unchanged.
 */
package com.galvifen.foxshop.model.res;

public class LoginRes {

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
        /**
         * Stored as given; nothing here checks it or tracks when it expires.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Static nested inside DataBean, so it can be built and passed around without a LoginRes.
         */
        public static class UserBean {
            /**
             * A plain int, so it reads 0 until set; 0 does not by itself mean that a user is
             * present.
             */
            private int id;
            private String mobile;
            private String headimgUrl;
            private String nickname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadimgUrl() {
                return headimgUrl;
            }

            public void setHeadimgUrl(String headimgUrl) {
                this.headimgUrl = headimgUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
