/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: string helpers. */
package com.sohu.cyan.android.sdk.util;

public final class StringUtil {
    private StringUtil() {
    }

    /** True when the string has a character other than whitespace. */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
