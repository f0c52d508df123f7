/*
 * Holds a user's profile fields. The getters replace null or empty strings with defaults, so
 * callers get non-null text. getSex turns the sex code into a localized label through the app's
 * string resources. Many fields are typed Object, and toString prints whatever they hold through
 * string concatenation.
 */
package com.norvevik.data.bean.login;

import android.content.Context;
import android.text.TextUtils;

import com.norvevik.happygame.R;

/**
 * Function description: 用户User实体
 */
public class User {
    public Object createdate;
    public Object createby;
    public Object updatedate;
    public Object updateby;
    public Object version;
    public String userId;
    public String email;
    public String nickName;
    public String realName;
    public long registerTime;
    public String mobilePhone;
    public String headImg;
    public Object userType;
    public Object status;
    public Object description;
    public Object cardType;
    public Object cardNo;
    public String sex;
    public Object birthday;
    public String qq;
    public String address;
    public String usableSum;

    // 1代表男、0代表女
    public static String SEX_MAIE = "1";
    public static String SEX_FEMAIE = "0";
    /**
     * TextUtils.isEmpty treats null and "" alike, so both return "0.0". A value such as "12.5"
     * comes back unchanged. Whitespace such as " " is not empty and also passes through unchanged.
     */
    public String getUsableSum(){
        return TextUtils.isEmpty(usableSum)?"0.0":usableSum;
    }
    public String getNickName(){
        return TextUtils.isEmpty(nickName)?"":nickName;
    }
    public String getRealName(){
        return TextUtils.isEmpty(realName)?"":realName;
    }

    /**
     * Starts from the male label and switches only when sex equals SEX_FEMAIE ("0"). So "1", null
     * or any other value, such as "2", all give the male label. Calling equals on the constant
     * rather than on sex means a null sex raises no NullPointerException.
     */
    public String getSex(Context context){
        String sexStr = context.getResources().getString(R.string.account_sex_male);
        if(SEX_FEMAIE.equals(sex)){
            sexStr = context.getResources().getString(R.string.account_sex_female);
        }
        return sexStr;

    }

    public String getEmail(){
        return TextUtils.isEmpty(email)?"":email;
    }
    public String getMobilePhone(){
        return TextUtils.isEmpty(mobilePhone)?"":mobilePhone;
    }
    public String getQQ(){
        return TextUtils.isEmpty(qq)?"":qq;
    }
    public String getAddress(){
        return TextUtils.isEmpty(address)?"":address;
    }

    @Override
    public String toString() {
        // Prints every instance field except usableSum, and quotes only userId and nickName. Null
        // fields print as the text null.
        return "User{" +
                "createdate=" + createdate +
                ", createby=" + createby +
                ", updatedate=" + updatedate +
                ", updateby=" + updateby +
                ", version=" + version +
                ", userId='" + userId + '\'' +
                ", email=" + email +
                ", nickName='" + nickName + '\'' +
                ", realName=" + realName +
                ", registerTime=" + registerTime +
                ", mobilePhone=" + mobilePhone +
                ", headImg=" + headImg +
                ", userType=" + userType +
                ", status=" + status +
                ", description=" + description +
                ", cardType=" + cardType +
                ", cardNo=" + cardNo +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", qq=" + qq +
                ", address=" + address +
                '}';
    }
}
