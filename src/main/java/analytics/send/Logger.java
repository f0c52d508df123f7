/*
 * Static logging facade over android.util.Log, with one family of methods per level. Each level
 * accepts a format string with arguments, a locale-specific format, a message, a Throwable, or
 * both; all of them end in one of the five log* methods. Those methods print only when debugMode
 * is set and swallow any error from logging itself. Formatting failures are caught and reported
 * through error(Throwable), so a bad format never escapes to the caller.
 */
package analytics.send;

import android.util.Log;

import java.util.Formatter;
import java.util.Locale;

public class Logger {

    /**
     * Global switch checked by every log* method; while false, nothing reaches Log at any level.
     */
    public static boolean debugMode = false;

    /**
     * Tag used for formatted output, Throwable-only calls and plain-message calls.
     */
    private static String TAG = "MobclickAgent";

    /**
     * Throwing here means reflection cannot create an instance either, so the class is usable only
     * through its static methods.
     */
    private Logger() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Formats with the given Locale, for example to control decimal separators, then logs the text
     * at info level under the default tag.
     */
    public static void infoLocalized(Locale locale, String format,
                                     Object... args) {

        try {
            // A new Formatter is built per call, so no formatting state is shared between threads.
            String s = new Formatter(locale).format(format, args).toString();

            logInfo(TAG, s, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void debugLocalized(Locale locale, String format,
                                      Object... args) {
        try {
            String s = new Formatter(locale).format(format, args).toString();
            logDebug(TAG, s, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void errorLocalized(Locale locale, String format,
                                      Object... args) {
        try {
            String s = new Formatter(locale).format(format, args).toString();

            logError(TAG, s, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void verboseLocalized(Locale locale, String format,
                                        Object... args) {
        try {
            String s = new Formatter(locale).format(format, args).toString();
            logVerbose(TAG, s, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void warnLocalized(Locale locale, String format,
                                     Object... args) {
        try {
            String s = new Formatter(locale).format(format, args).toString();

            logWarn(TAG, s, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    /**
     * With a percent sign, the format and args are formatted with the default locale under the
     * default tag, so info("count %d", 3) logs "count 3". Without one, format becomes the tag and
     * args[0] the message, so info("Net", "up") logs "up" under tag "Net".
     */
    public static void info(String format, Object... args) {
        try {
            if (format.contains("%")) {
                Formatter formatter = new Formatter();
                String s = formatter.format(format, args).toString();

                logInfo(TAG, s, null);
            } else {
                // An empty args array or a non-String first argument throws inside the try, so the
                // catch logs that exception instead of the message.
                logInfo(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            // Formatting errors are reported through the Throwable overload with the default tag
            // rather than rethrown.
            error(e);
        }
    }

    public static void debug(String format, Object... args) {
        try {
            if (format.contains("%")) {
                Formatter formatter = new Formatter();
                String s = formatter.format(format, args).toString();

                logDebug(TAG, s, null);
            } else {
                logDebug(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void error(String format, Object... args) {
        try {
            if (format.contains("%")) {
                Formatter formatter = new Formatter();
                String s = formatter.format(format, args).toString();

                logError(TAG, s, null);
            } else {
                logError(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void verbose(String format, Object... args) {
        try {
            if (format.contains("%")) {
                Formatter formatter = new Formatter();
                String s = formatter.format(format, args).toString();

                logVerbose(TAG, s, null);
            } else {
                logVerbose(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void warn(String format, Object... args) {
        try {
            if (format.contains("%")) {
                Formatter formatter = new Formatter();
                String s = formatter.format(format, args).toString();
                logWarn(TAG, s, null);
            } else {
                logWarn(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            error(e);
        }
    }

    /**
     * Logs only the Throwable: its toString line, then one line per stack frame.
     */
    public static void info(Throwable e) {
        logInfo(TAG, null, e);
    }

    public static void verbose(Throwable e) {
        logVerbose(TAG, null, e);
    }

    public static void warn(Throwable e) {
        logWarn(TAG, null, e);
    }

    public static void debug(Throwable e) {
        logDebug(TAG, null, e);
    }

    public static void error(Throwable e) {
        logError(TAG, null, e);
    }

    /**
     * The message is printed in brackets after the Throwable's toString, followed by the stack
     * frames.
     */
    public static void info(String msg, Throwable t) {
        logInfo(TAG, msg, t);
    }

    public static void verbose(String msg, Throwable t) {
        logVerbose(TAG, msg, t);
    }

    public static void debug(String msg, Throwable t) {
        logDebug(TAG, msg, t);
    }

    public static void warn(String msg, Throwable t) {
        logWarn(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        logError(TAG, msg, t);
    }

    /**
     * Plain messages always use the default tag; a null message is replaced by a warning line.
     */
    public static void verbose(String msg) {
        logVerbose(TAG, msg, null);
    }

    public static void debug(String msg) {
        logDebug(TAG, msg, null);
    }

    public static void info(String msg) {
        logInfo(TAG, msg, null);
    }

    public static void warn(String msg) {
        logWarn(TAG, msg, null);
    }

    public static void error(String msg) {
        logError(TAG, msg, null);
    }

    /**
     * Shared output path for the verbose level; the other four log* methods differ only in which
     * Log method they call.
     */
    public static void logVerbose(String tag, String msg, Throwable t) {
        try {
            // Checked on every call, so switching debugMode at runtime takes effect immediately.
            if (debugMode) {
                if (t == null) {
                    if (msg == null) {
                        // A null message with no Throwable is logged as this fixed warning at warn
                        // level, whatever level was requested.
                        Log.w(tag, "the msg is null!");
                    } else {
                        Log.v(tag, msg);
                    }
                } else {
                    if (msg != null) {
                        // With an exception of type IOException and message "read", this prints
                        // "java.io.IOException:  [read]".
                        Log.v(tag, t.toString() + ":  [" + msg + "]");
                    } else {
                        Log.v(tag, t.toString());
                    }
                    // Each frame becomes its own log line prefixed with spaces and "at", so long
                    // traces are not cut by per-entry length limits.
                    StackTraceElement[] es = t.getStackTrace();
                    for (StackTraceElement e : es) {
                        Log.v(tag, "        at  " + e.toString());
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same layout as logVerbose, written through Log.d.
     */
    public static void logDebug(String tag, String msg, Throwable t) {
        try {
            if (debugMode) {
                if (t == null) {
                    if (msg == null) {
                        Log.w(tag, "the msg is null!");
                    } else {
                        Log.d(tag, msg);
                    }
                } else {
                    if (msg != null) {
                        Log.d(tag, t.toString() + ":  [" + msg + "]");
                    } else {
                        Log.d(tag, t.toString());
                    }
                    StackTraceElement[] es = t.getStackTrace();
                    for (StackTraceElement e : es) {
                        Log.d(tag, "        at  " + e.toString());
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same layout as logVerbose, written through Log.i.
     */
    public static void logInfo(String tag, String msg, Throwable t) {
        try {
            if (debugMode) {
                if (t == null) {
                    if (msg == null) {
                        Log.w(tag, "the msg is null!");
                    } else {
                        Log.i(tag, msg);
                    }
                } else {
                    if (msg != null) {
                        Log.i(tag, t.toString() + ":  [" + msg + "]");
                    } else {
                        Log.i(tag, t.toString());
                    }

                    StackTraceElement[] es = t.getStackTrace();
                    for (StackTraceElement e : es) {
                        Log.i(tag, "        at  " + e.toString());
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same layout as logVerbose, written through Log.w, so a null message looks like an ordinary
     * warning.
     */
    public static void logWarn(String tag, String msg, Throwable t) {
        try {
            if (debugMode) {
                if (t == null) {
                    if (msg == null) {
                        Log.w(tag, "the msg is null!");
                    } else {
                        Log.w(tag, msg);
                    }
                } else {
                    if (msg != null) {
                        Log.w(tag, t.toString() + ":  [" + msg + "]");
                    } else {
                        Log.w(tag, t.toString());
                    }
                    StackTraceElement[] es = t.getStackTrace();
                    for (StackTraceElement e : es) {
                        Log.w(tag, "        at  " + e.toString());
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same layout as logVerbose, written through Log.e; any exception from Log is swallowed so
     * logging never disturbs the caller.
     */
    public static void logError(String tag, String msg, Throwable t) {
        try {
            if (debugMode) {
                if (t == null) {
                    if (msg == null) {
                        Log.w(tag, "the msg is null!");
                    } else {
                        Log.e(tag, msg);
                    }
                } else {
                    if (msg != null) {
                        Log.e(tag, t.toString() + ":  [" + msg + "]");
                    } else {
                        Log.e(tag, t.toString());
                    }
                    StackTraceElement[] es = t.getStackTrace();
                    for (StackTraceElement e : es) {
                        Log.e(tag, "        at  " + e.toString());
                    }
                }
            }
        } catch (Throwable e) {
        }
    }
}
