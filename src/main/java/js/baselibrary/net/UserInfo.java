package js.baselibrary.net;

/**
 * The logged-in user stored as JSON under "USER_INFO":
 * {"token":"…","user":{"id":1,"mobile":"…","headimgUrl":"…","nickname":"…"}}, the same shape as
 * the data of the login responses.
 */
public class UserInfo {

    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int id;
        private String mobile;
        private String headimgUrl;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
