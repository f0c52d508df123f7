/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: the settings passed to CyanSdk.register (the stand-in has none to set). */
package com.sohu.cyan.android.sdk.api;

public class Config {
}
