/*
 * Holds three string mode values; typeThree is passed to the password-reset request.
 */
package com.norvevik.happygame.ui.login;


public interface LoginModes2 {
    String typeOne = "1";
    String typeTwo = "2";
    String typeThree = "3";
}
