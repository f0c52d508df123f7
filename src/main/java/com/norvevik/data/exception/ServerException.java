/*
 * Turns numeric server error codes into exceptions that keep the code and carry a fixed English
 * message. Callers pass a code to fromCode, which switches over the constants in the nested Code
 * interface. Any value it does not list falls back to a generic message.
 */
package com.norvevik.data.exception;

public class ServerException extends Exception {

    /**
     * Public and non-final, so the code can be changed after construction.
     */
    public int code;

    /**
     * The message goes to the Exception superclass, so getMessage returns it.
     */
    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Maps a code to an exception with a fixed message, e.g. fromCode(1002) gives code 1002 with
     * message Insufficient Balance; in every case the code is kept as passed.
     */
    public static ServerException fromCode(int code) {
        switch (code) {
            // Each case label must be a compile-time constant, which the Code fields are, and no
            // two may share a value or the switch will not compile.
            case Code.SYSTEM_ERROR:
                return new ServerException(code, "System Error");
            case Code.INVALID_PARAMETERS:
                return new ServerException(code, "Invalid Parameters");
            case Code.INVALID_PROTOCOL:
                return new ServerException(code, "Invalid Protocol");

            // 密码、email 注册相关
            case Code.EMAIL_FORMAT_ERROR:
                return new ServerException(code, "Email Format Error");
            case Code.EMAIL_ALREADY_REGISTER:
                return new ServerException(code, "Email Already Register");
            case Code.WRONG_VERIFICATION_CODES:
                return new ServerException(code, "Wrong Verification Codes");
            case Code.USER_ALREADY_ACTIVATED:
                return new ServerException(code, "User Already Activated");
            case Code.INVALID_VERIFICATION_CODES:
                return new ServerException(code, "Invalid Verification codes");
            case Code.PHONE_ALREADY_REGISTER:
                return new ServerException(code, "Phone Already Register");
            case Code.GET_VERIFICATION_CODES_TOO_OFTEN:
                return new ServerException(code, "Get Verification Codes Too Often");
            case Code.USER_NOT_EXIST:
                return new ServerException(code, "User Not Exist");
            case Code.INVALID_PHONE_NUMBER:
                return new ServerException(code, "Invalid Phone Number");
            case Code.SEND_MESSAGE_FAILED:
                return new ServerException(code, "Send Message Failed");

            //登录注册
            case Code.INVALID_USERNAME_OR_PASSWORD:
                // The message here is Login Error, not a restatement of the constant name.
                return new ServerException(code, "Login Error");
            case Code.NICKNAME_ALREADY_EXIST:
                return new ServerException(code, "Nickname Already Exist");
            case Code.USERNAME_ALREADY_EXIST:
                return new ServerException(code, "Username Already Exist");
            case Code.LOGIN_ACCOUNT_ERROR:
                return new ServerException(code, "Login Account Error");

            case Code.PLATFORM_NOT_EXIST:
                return new ServerException(code, "Platform Not Exist");
            case Code.OPERATION_NOT_EXIST:
                return new ServerException(code, "Operation Not Exist");
            case Code.GET_QQ_INFO_FAILED:
                return new ServerException(code, "Get QQ Info Failed");
            case Code.GET_WEIBO_INFO_FAILED:
                return new ServerException(code, "Get Weibo Info Failed");

            case Code.USER_NOT_LOGIN:
                return new ServerException(code, "User Not Login");

            // 编辑用户信息
            case Code.REAL_NAME_ERROR:
                return new ServerException(code, "Real Name Error");
            case Code.ID_CARD_FORMAT_ERROR:
                return new ServerException(code, "ID Card Format Error");
            case Code.USER_PASSWORD_ERROR:
                return new ServerException(code, "Password Error");
            case Code.SENSITIVE_WORDS:
                return new ServerException(code, "Sensitive Words");
            case Code.EDIT_USER_INFO_FAILED:
                return new ServerException(code, "Edit User Info Failed");
            // SENSITIVE_WORDS (44) and CONTAINS_SENSITIVE_WORDS (70) are separate codes with
            // separate messages.
            case Code.CONTAINS_SENSITIVE_WORDS:
                return new ServerException(code, "Contains Sensitive Words");

            // 系统
            case Code.INTERNAL_SERVER_ERROR:
                return new ServerException(code, "Internal Server Error");

            // 投注相关
            case Code.FORBID_BETTING:
                return new ServerException(code, "Forbid Betting");
            case Code.INSUFFICIENT_BALANCE:
                return new ServerException(code, "Insufficient Balance");
            case Code.REACHED_LIMIT:
                return new ServerException(code, "Reached Limit");
            case Code.REACHED_OVER:
                return new ServerException(code, "Reached Over");

            // 活动相关
            case Code.REPEATED_VOTE:
                return new ServerException(code, "Repeated Vote");

            case Code.ACTIVITY_HAS_ENDED:
                return new ServerException(code, "Activity Has Ended");

            case Code.REPEAT_TO_RECEIVE:
                return new ServerException(code, "Repeat To Receive");

            // 竞猜专区
            case Code.A_COMMODITY_IS_NOT_AVAILABLE:
                return new ServerException(code, "This Account Has Been Locked");
            case Code.A_COMMODITY_DOES_NOT_EXIST_OR_IS_INVALID:
                return new ServerException(code, "The Quiz Is Invalid Or Does Not Exist");
            case Code.THIS_GUESS_HAS_BEEN_SUSPENDED:
                return new ServerException(code, "This Quiz Has Been Suspended");

            // Any unlisted code lands here, including SUCCESS (200) and ERROR_80 (80), which have
            // no case of their own, so fromCode(200) yields Unknown Server Error.
            default:
                return new ServerException(code, "Unknown Server Error");
        }
    }

    /**
     * Fields in an interface are implicitly public, static and final, which lets them serve as
     * switch case labels.
     */
    public interface Code {
        /**
         * SUCCESS is the only constant here that does not describe an error.
         */
        int SUCCESS = 200;

        int SYSTEM_ERROR = 1;
        int INVALID_PARAMETERS = 2;
        int INVALID_PROTOCOL = 3;

        // 密码、email 注册相关
        int EMAIL_FORMAT_ERROR = 4;
        int EMAIL_ALREADY_REGISTER = 5;
        int WRONG_VERIFICATION_CODES = 6;
        int USER_ALREADY_ACTIVATED = 7;
        int INVALID_VERIFICATION_CODES = 8;
        int PHONE_ALREADY_REGISTER = 9;
        int GET_VERIFICATION_CODES_TOO_OFTEN = 10;
        /**
         * Values are not in declaration order: 11 is declared under the login group, and 13
         * appears before 12.
         */
        int USER_NOT_EXIST = 13;
        int INVALID_PHONE_NUMBER = 12;
        int SEND_MESSAGE_FAILED = 14;

        //登录注册
        int INVALID_USERNAME_OR_PASSWORD = 11;
        int NICKNAME_ALREADY_EXIST = 15;
        int USERNAME_ALREADY_EXIST = 16;
        int LOGIN_ACCOUNT_ERROR = 17;

        int PLATFORM_NOT_EXIST = 18;
        int OPERATION_NOT_EXIST = 19;
        int GET_QQ_INFO_FAILED = 20;
        int GET_WEIBO_INFO_FAILED = 21;

        int USER_NOT_LOGIN = 22;

        // 编辑用户信息
        int REAL_NAME_ERROR = 41;
        int ID_CARD_FORMAT_ERROR = 42;
        int USER_PASSWORD_ERROR = 43;
        int SENSITIVE_WORDS = 44;
        int EDIT_USER_INFO_FAILED = 55;
        int CONTAINS_SENSITIVE_WORDS = 70;

        /**
         * Declared but given no case in fromCode, so it maps to the default message.
         */
        int ERROR_80 = 80;

        // 投注相关
        int FORBID_BETTING = 1001;
        int INSUFFICIENT_BALANCE = 1002;
        int REACHED_LIMIT = 1003;
        /**
         * The betting group ends at 1004; activity codes start at 30001 and quiz codes at 32001.
         */
        int REACHED_OVER = 1004;

        // 活动相关
        int REPEATED_VOTE = 30001;

        int ACTIVITY_HAS_ENDED = 31001;

        int REPEAT_TO_RECEIVE = 31002;

        // 竞猜专区
        int A_COMMODITY_IS_NOT_AVAILABLE = 32001;
        /**
         * Quiz codes run from 32001 to 32003 and are matched together near the end of fromCode.
         */
        int A_COMMODITY_DOES_NOT_EXIST_OR_IS_INVALID = 32002;
        int THIS_GUESS_HAS_BEEN_SUSPENDED = 32003;


        // 系统
        int INTERNAL_SERVER_ERROR = 500;
    }
}
