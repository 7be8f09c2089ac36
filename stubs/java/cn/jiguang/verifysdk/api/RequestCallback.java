// Stand-in for the JiGuang verification SDK (JVerification), which no registry serves: result of a
// request such as an SMS code (code 3000 with the message id on success).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
