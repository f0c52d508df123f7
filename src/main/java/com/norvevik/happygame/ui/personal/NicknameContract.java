/*
 * Declares the nickname update: the presenter takes the new nickname, and the view shows loading
 * and then gets a success or failure callback.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class NicknameContract {

  interface View2 extends ViewReadyListener {

    void showLoading();

    void onUpdateSuccess();

    void onUpdateFailed();
  }

  interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
    /**
     * 更新用户昵称
     */
    void updateNickname(String nickname);
  }
}
