/*
 * Holds string type values; register sends typeTwo and code requests send typeOne.
 */
package com.norvevik.happygame.ui.login;


public interface LoginTypes {
    String typeOne = "1";
    String typeTwo = "2";
    String typeThree = "3";
}
