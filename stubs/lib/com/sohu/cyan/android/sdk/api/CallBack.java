/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: the answer to setAccountInfo, given on the main thread. */
package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CallBack {
    void success();

    void error(CyanException e);
}
