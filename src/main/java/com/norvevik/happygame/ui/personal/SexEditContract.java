/*
 * Declares the sex update: the presenter takes the new value, and the view shows loading and then
 * gets an updated or failed callback.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class SexEditContract {

  interface View2 extends ViewReadyListener {

    void showLoading();

    void onSexUpdated();

    void onSexUpdateFailed();
  }

  interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
    /**
     * 更新用户性别
     */
    void updateSex(String sex);
  }
}
