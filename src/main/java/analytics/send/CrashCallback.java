/*
 * Receives the throwable of an uncaught crash from CrashHandler, which may pass null instead.
 */
package analytics.send;

public abstract interface CrashCallback {
  public abstract void handle(Throwable throwable);
}
