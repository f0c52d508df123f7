/*
 * Wraps calls to the Cyan comment SDK. loginCyan stores the SDK instance in App.cyanSdk, and both
 * submitComment and performCommentAction read that static field, so it has to be set before either
 * is called. saveUserInfo works on the instance passed in instead. Account and action outcomes are
 * logged with the SDK's error code and message, while submit results go to the caller's listener.
 */
package com.norvevik.happygame.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;

/**
 * 畅言（搜狐 Cyan）评论操作：登录评论账号、发表评论、点赞，以及评论框的键盘收起
 */
public class CommentActions {

    private static final String TAG = "CommentActions";

    /**
     * 评论使用此 SDK 实例（App.cyanSdk）
     */
    public static void loginCyan(CyanSdk cyanSdk) {
        // Only stores the instance; no request is made here.
        App.cyanSdk = cyanSdk;
    }

    /**
     * 以应用的登录用户作为畅言评论账号
     */
    public static void saveUserInfo(String userId, String nickName, String headImg, CyanSdk cyanSdk) {
        AccountInfo accountInfo = new AccountInfo();
        // The app user's id, nickname and avatar URL become the comment account's fields.
        accountInfo.isv_refer_id = userId;
        accountInfo.nickname = nickName;
        accountInfo.img_url = headImg;
        // The outcome is only logged and nothing is returned to the caller, so a failed account
        // setup shows up only in the log.
        cyanSdk.setAccountInfo(accountInfo, new CallBack() {
            @Override
            public void success() {
                Logger.d(TAG, "setAccountInfo success");
            }

            @Override
            public void error(CyanException e) {
                Logger.e(TAG, "setAccountInfo error " + e.error_code + " " + e.error_msg);
            }
        });
    }

    /**
     * 发表评论，结果回调给 listener
     */
    public static void submitComment(long topicId, String content, CyanRequestListener<SubmitResp> listener) {
        // Only the topic id and the content vary; every other argument is a fixed zero or empty
        // value.
        App.cyanSdk.submitComment(topicId, content, 0, "", 0, 0f, "", listener);
    }

    /**
     * 评论点赞等操作，成功后显示新的点赞数
     */
    public static void performCommentAction(Context context, final TextView txtNumbers, long topicId, long commentId,
                                            CyanSdk.CommentActionType actionType) {
        App.cyanSdk.commentAction(topicId, commentId, actionType, new CyanRequestListener<CommentActionResp>() {
            @Override
            public void onRequestSucceeded(CommentActionResp commentActionResp) {
                // Concatenating with "" turns count into a String, so setText shows the number
                // itself.
                txtNumbers.setText(commentActionResp.count + "");
            }

            @Override
            public void onRequestFailed(CyanException e) {
                Logger.e(TAG, "commentAction error " + e.error_code + " " + e.error_msg);
            }
        });
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyboard(Activity activity) {
        // peekDecorView returns null while the window has no decor view yet. Without it there is
        // no window token, so there is nothing to hide.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
