/*
 * Groups integer response codes as constants. CODE_200 equals the value 200 that the login
 * fragments test for success, although they compare against the literal rather than this constant;
 * no meaning is attached to the other codes here.
 */
package com.norvevik.happygame.ui.login;

public interface TokenCodes {
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_22 = 22;

    int CODE_200 = 200;
    int CODE_41 = 41;
    int CODE_42 = 42;
    int CODE_43 = 43;
    int CODE_70 = 70;

    int CODE_500 = 500;
    int CODE_55 = 55;
    int CODE_30001 = 30001;
    int CODE_31001 = 31001;
    int CODE_31002 = 31002;
    int CODE_32001 = 32001;
    int CODE_32002 = 32002;
    int CODE_32003 = 32003;

}
