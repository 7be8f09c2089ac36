// Stand-in for the JiGuang verification SDK (JVerification), which no registry serves: result of a
// one-key login (code 6000 with the login token as content).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
