/*
 * Installs itself as the process-wide default uncaught exception handler when constructed, keeping
 * the handler that was there before. On a crash it gives the throwable to the callback set through
 * setCallback, or null when the CATCH_EXCEPTION flag is off. It then forwards the crash to the
 * saved handler, unless that handler is null or is still the current default.
 */
package analytics.send;

import com.umeng.analytics.AnalyticsConfig;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
  private CrashCallback callback;
  private Thread.UncaughtExceptionHandler defaultHandler;

  public CrashHandler() {
    if (Thread.getDefaultUncaughtExceptionHandler() == this) {
      return;
    }
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  public void setCallback(CrashCallback callback) {
    this.callback = callback;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    report(throwable);
    if (defaultHandler != null && defaultHandler != Thread.getDefaultUncaughtExceptionHandler()) {
      defaultHandler.uncaughtException(thread, throwable);
    }
  }

  private void report(Throwable throwable) {
    if (AnalyticsConfig.CATCH_EXCEPTION) {
      callback.handle(throwable);
    } else {
      callback.handle(null);
    }
  }
}
