/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: a failed call, with its code and message. */
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public int error_code;
    public String error_msg;

    public CyanException(int errorCode, String errorMsg) {
        super(errorCode + ": " + errorMsg);
        this.error_code = errorCode;
        this.error_msg = errorMsg;
    }
}
