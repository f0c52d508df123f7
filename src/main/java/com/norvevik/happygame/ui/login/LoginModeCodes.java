/*
 * Four int constants, MODE_ONE to MODE_FOUR, with values 1 to 4.
 */
package com.norvevik.happygame.ui.login;

public interface LoginModeCodes {
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
}
