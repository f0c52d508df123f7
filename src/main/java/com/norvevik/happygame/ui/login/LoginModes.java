/*
 * String forms of four mode values, "1" through "4".
 */
package com.norvevik.happygame.ui.login;

public interface LoginModes {
    String MODE_ONE = "1";
    String MODE_TWO = "2";
    String MODE_THREE = "3";
    String MODE_FOUR = "4";
}
