// Stand-in for the JiGuang verification SDK (JVerification), which no registry serves: result of a
// carrier pre-login (code 7000 on success).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
