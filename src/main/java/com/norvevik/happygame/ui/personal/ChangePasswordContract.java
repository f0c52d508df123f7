/*
 * Declares the two interfaces a password-change screen and its presenter use: the presenter
 * receives the old and new passwords, and the view gets loading, success, failure and error
 * callbacks.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class ChangePasswordContract {
    //修改密码View
    interface View2 extends ViewReadyListener {
        void showLoading();

        void onSuccess();       //修改成功
        void onFailure();       //修改失败
        void onError();         //未获取到数据
    }

    //修改密码Presenter
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        void changePassword(String oldPwd, String newPwd);
    }
}
