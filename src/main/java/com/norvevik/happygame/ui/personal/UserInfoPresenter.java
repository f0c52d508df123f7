/*
 * Serves the account screen: it loads the user profile, logs out, uploads an avatar image and sets
 * an image URL as the user's avatar. Every request goes through getDataStore, is bound to the
 * lifecycle and is observed on the main thread. Accepted replies update the stored user or login
 * data through the BaseActivity's data component before the view is told. Changing the avatar
 * takes two steps: uploadAvatar keeps the returned image URL in avatarUrl and calls
 * onAvatarUploaded. getAvatarUrl then exposes that URL for a later updateAvatar call.
 */
package com.norvevik.happygame.ui.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.data.bean.personal.UploadImgDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.CommonUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoPresenter extends BaseLifecycleFragment<AccountContract.AccountView>
        implements AccountContract.AccountInfoPresenterView {

    /**
     * Null until an upload returns a non-empty img. Each such upload replaces it, and a failed
     * upload keeps the earlier value.
     */
    private String avatarUrl;

    @Override
    public void loadUserInfo(String loginToken, String deviceToken) {
        // Tokens come from the caller here, while uploadAvatar and updateAvatar read them from the
        // stored login data.
        getDataStore().findGameUserInfo(loginToken, deviceToken)
                      .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Subscriber<BaseBean<User>>() {
                          @Override
                          public void onNext(BaseBean<User> user) {
                              handleResponse(user);
                          }

                          @Override
                          public void onCompleted() {
                          }

                          @Override
                          public void onError(Throwable e) {
                              e.printStackTrace();
                              Logger.e(tag, "获取用户信息出错");
                              view.onUserInfoFailed();
                          }

                          public void handleResponse(BaseBean<User> user) {
                              // On code 200 the user is saved before onUserInfoLoaded, so the view
                              // reads the fresh record. On other codes the failure callback comes
                              // before the error message.
                              if (user.code == 200) {
                                  ((BaseActivity) getActivity()).getAppComponent()
                                                                .getDataComponent()
                                                                .saveUser(user.data);

                                  view.onUserInfoLoaded();
                              } else {
                                  // 显示错误码对应的消息
                                  view.onUserInfoFailed();
                                  ((BaseActivity) getActivity()).getAppComponent()
                                                                .getDataComponent()
                                                                .handleRequestResult(user.code,
                                                                        user.message);
                              }
                          }

                      });
    }

    //用户退出
    @Override
    public void logout(String loginToken, String deviceToken) {
        // Progress is shown before the request. Every later path ends in onLogoutSuccess or
        // onLogoutFailed.
        view.showLogoutProgress();
        getDataStore().logout(loginToken, deviceToken)
                      .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onNext(BaseBean<Empty> user) {
                handleResponse(user);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(tag, "logout error");
                e.printStackTrace();
                view.onLogoutFailed();
            }

            public void handleResponse(BaseBean<Empty> user) {
                // Code 22 is handled the same as 200: the stored login data is replaced by a new,
                // empty LoginData before onLogoutSuccess.
                if (user.code == 200 || user.code == 22) {
                    //退出成功

                    // 清空用户登录信息
                    ((BaseActivity) getActivity()).getAppComponent().getDataComponent().saveLoginData(new LoginData());
                    view.onLogoutSuccess();
                } else {
                    // 显示错误码对应的消息
                    ((BaseActivity) getActivity()).getAppComponent()
                            .getDataComponent()
                            .handleRequestResult(user.code, user.message);
                    // Here the message is shown first and onLogoutFailed comes after, the reverse
                    // of the order in loadUserInfo.
                    view.onLogoutFailed();
                }
            }
        });

    }


    @Override
    public void uploadAvatar(File file) {
        // 网络请求: 上传头像
        String mLoginToken = "";
        // getDataComponent() returns a CommonUtils, which supplies the login state and both
        // tokens.
        CommonUtils mCommonUtils = appComponent.getDataComponent();
        // The token stays "" when the user is not logged in or has no login data, and the check
        // below then stops the upload.
        if(mCommonUtils.isLoggedIn()&&mCommonUtils.getLoginData()!=null)
            mLoginToken = mCommonUtils.getLoginData().token;
        String mDeviceToken = mCommonUtils.getDeviceToken();


        // Returns with no view callback and no request when either token is empty or the file is
        // null.
        if(TextUtils.isEmpty(mLoginToken)||TextUtils.isEmpty(mDeviceToken)||file == null){
            return;
        }

        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("loginToken", mLoginToken)
                .addFormDataPart("deviceToken", mDeviceToken)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        getDataStore().uploadImg(requestBody)
                .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UploadImgDataBean>>() {
                    @Override
                    public void onNext(BaseBean<UploadImgDataBean> upLoadImgData) {
                        handleResponse(upLoadImgData);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion and error only write log lines, so a failed upload gives the
                        // view no callback.
                        Logger.d("upLoadImg,onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("upLoadImg,onError");
                    }

                    public void handleResponse(BaseBean<UploadImgDataBean> upLoadImgData) {
                        Logger.d("upLoadImg,onNext");
                        // Code 200 with an empty img does nothing. Any other code shows a short
                        // Toast built from message, which must be non-null, using getContext(),
                        // which must be attached.
                        if (upLoadImgData.code == 200) {

                            // upLoadImgData.data must be non-null on a 200 reply.
                            if(!TextUtils.isEmpty(upLoadImgData.data.img)){
                                avatarUrl = upLoadImgData.data.img;

                                view.onAvatarUploaded();
                            }


                        } else {
                            Toast.makeText(getContext(), upLoadImgData.message.toString(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public void updateAvatar(final String headImg) {
        // getLoginData() must be non-null here, unlike in uploadAvatar, which checks the login
        // state first.
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();

        // 更新头像的网络请求
        getDataStore().updateUser(token, deviceToken, null, null, null, null, null, headImg)
                .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Empty>>() {
                    @Override
                    public void onNext(BaseBean<Empty> data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onAvatarUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAvatarUpdateFailed();
                        e.printStackTrace();
                    }

                    public void handleResponse(BaseBean<Empty> data) {
                        // Any code other than 200 fails: the failure callback runs first, then the
                        // message for that code is shown.
                        if (data.code != 200) {
                            view.onAvatarUpdateFailed();
                            // 显示错误码对应的消息
                            ((BaseActivity) getActivity()).getAppComponent()
                                    .getDataComponent()
                                    .handleRequestResult(data.code, data.message);
                        } else {
                            // 更新头像, 修改登录信息

                            LoginData loginData = ((BaseActivity) getActivity()).getAppComponent().getDataComponent().getLoginData();
                            // loginData.user must be non-null. The record is saved with the new
                            // image before onAvatarUpdated, so the view reads the updated avatar.
                            loginData.user.headImg = headImg;
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().saveLoginData(loginData);

                            view.onAvatarUpdated();
                        }
                    }

                });
    }
}
