package com.norvevik.happygame.util;

import java.util.regex.Pattern;

/**
 * The formats of the account forms' fields.
 */
public class FormValidator {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /** 4 to 20 letters, digits or underscores, starting with a letter. */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");
    /** 2 to 16 letters, digits, underscores or Chinese characters. */
    private static final Pattern NICKNAME = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]{2,16}$");
    /** 2 to 20 Chinese characters or letters (with the middle dot of transcribed names). */
    private static final Pattern REAL_NAME = Pattern.compile("^[A-Za-z\\u4e00-\\u9fa5·]{2,20}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidUsername(String username) {
        return username != null && USERNAME.matcher(username).matches();
    }

    public static boolean isValidNickname(String nickname) {
        return nickname != null && NICKNAME.matcher(nickname).matches();
    }

    public static boolean isValidRealName(String realName) {
        return realName != null && REAL_NAME.matcher(realName).matches();
    }
}
