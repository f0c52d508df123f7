/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: the answer to a posted comment. */
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
}
