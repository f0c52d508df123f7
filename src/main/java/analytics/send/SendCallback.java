/*
 * Single-method callback taking a ReportConfig; LogSender.addListener registers it through
 * ImprintManager.setListener.
 */
package analytics.send;

public interface SendCallback
  {
    void accept(ImprintManager.ReportConfig config);
  }
