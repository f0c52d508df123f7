/*
 * Funnels every overload into one private writer at four priorities: debug, info, warn and error.
 * Within each priority the names differ only in whether a tag is given; without one the default
 * tag is used, and a null tag falls back to it too.
 */
package com.norvevik.data.log;

import android.util.Log;

/**
 * The app's log: every call writes to logcat under a tag (the caller's tag, or "happygame").
 * Tags may be strings or classes.
 */
public final class Logger {
    private static final String TAG = "happygame";

    private Logger() {
    }

    /**
     * A Class gives its simple name, so Logger.class logs as "Logger"; null gives "happygame";
     * anything else gives its toString, so a String tag is used as is.
     */
    private static String tag(Object tag) {
        if (tag instanceof Class) return ((Class<?>) tag).getSimpleName();
        return tag == null ? TAG : tag.toString();
    }

    private static void write(int priority, Object tag, Object msg) {
        // String.valueOf lets a null message print as "null" instead of throwing.
        Log.println(priority, tag(tag), String.valueOf(msg));
    }

    public static void log(Object msg) { write(Log.DEBUG, TAG, msg); }

    public static void log(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void d(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void d(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void debug(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void debug(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logDebug(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void logDebug(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logWithTag(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logTagged(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logEvent(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logMessage(String msg) { write(Log.DEBUG, TAG, msg); }

    /**
     * Formats with the default locale before logging; an argument that does not fit the pattern
     * throws from String.format, not from the log.
     */
    public static void logFormat(String format, Object... args) { write(Log.DEBUG, TAG, String.format(format, args)); }

    public static void i(String msg) { write(Log.INFO, TAG, msg); }

    public static void i(Object tag, Object msg) { write(Log.INFO, tag, msg); }

    public static void info(String msg) { write(Log.INFO, TAG, msg); }

    public static void info(Object tag, Object msg) { write(Log.INFO, tag, msg); }

    public static void logInfo(Object tag, Object msg) { write(Log.INFO, tag, msg); }

    public static void warn(Object tag, Object msg) { write(Log.WARN, tag, msg); }

    public static void e(String msg) { write(Log.ERROR, TAG, msg); }

    public static void e(Object tag, Object msg) { write(Log.ERROR, tag, msg); }

    public static void error(Object tag, Object msg) { write(Log.ERROR, tag, msg); }

    public static void logError(Object tag, Object msg) { write(Log.ERROR, tag, msg); }

    /**
     * Logs the throwable's stack trace as one error message; a null throwable logs an empty
     * string.
     */
    public static void logException(Throwable t) { write(Log.ERROR, TAG, Log.getStackTraceString(t)); }
}
