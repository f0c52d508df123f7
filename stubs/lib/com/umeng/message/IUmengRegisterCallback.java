/* Stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve: the outcome of PushAgent.register. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
