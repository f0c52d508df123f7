/*
 * Supplies Build.SERIAL as the "serial" identifier on API level 9 and above, otherwise null.
 */
package analytics.send;

import android.os.Build;

public class SerialIdSource extends IdProvider {
  private static final String TYPE = "serial";

  public SerialIdSource() {
    super(TYPE);
  }

  @Override
  public String fetchId() {
    return Build.VERSION.SDK_INT >= 9 ? Build.SERIAL : null;
  }
}
