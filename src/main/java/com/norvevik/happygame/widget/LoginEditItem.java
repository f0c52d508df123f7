/*
 * Input row for login-type screens, inflated from widget_login_edit_item into this FrameLayout,
 * with an EditText and an optional text button on the right. The init methods switch the field
 * between phone, password and verification-code modes by setting the input type and hint. Only the
 * code mode shows the right-hand text. Callers read the input with getContentText and control the
 * right-hand text's label, enabled state and click handling.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvevik.happygame.R;

/**
 * 登录/注册/找回密码的输入项：输入框，右侧可带文字按钮（获取验证码）
 */
public class LoginEditItem extends FrameLayout {

    private EditText mContentET;
    private TextView mRightTV;

    public LoginEditItem(Context context) {
        this(context, null);
    }

    public LoginEditItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_login_edit_item, this);
        mContentET = (EditText) findViewById(R.id.et_content);
        mRightTV = (TextView) findViewById(R.id.tv_right);
    }

    //获取输入文本
    public String getContentText() {
        return mContentET.getText().toString();
    }

    //手机号
    public void initPhone() {
        mContentET.setInputType(InputType.TYPE_CLASS_PHONE);
        mContentET.setHint(R.string.login_input_phone_num);
    }

    //密码
    public void initPassword() {
        // The text class combined with the password variation makes the input masked.
        mContentET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mContentET.setHint(R.string.login_input_password);
    }

    //验证码，右侧显示获取验证码
    public void initVerifyCode() {
        mContentET.setInputType(InputType.TYPE_CLASS_NUMBER);
        mContentET.setHint(R.string.login_input_verify_code);
        // Also makes the right-hand text visible.
        setRightText(R.string.login_get_verify_code);
    }

    public void setRightText(int string) {
        setRightText(getResources().getString(string));
    }

    public void setRightText(String string) {
        mRightTV.setText(string);
        // Setting any text makes the view visible; nothing in this class hides it again.
        mRightTV.setVisibility(VISIBLE);
    }

    public void setRightTextEnable(boolean enable) {
        mRightTV.setEnabled(enable);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        mRightTV.setOnClickListener(listener);
    }
}
