/*
 * Supplies the device MAC address as an identifier under the type label "mac", returning null when
 * DeviceInfo throws.
 */
package analytics.send;

import android.content.Context;

public class MacIdSource extends IdProvider {
  private static final String TYPE = "mac";
  private Context context;

  public MacIdSource(Context context) {
    super(TYPE);
    this.context = context;
  }

  @Override
  public String fetchId() {
    String address = null;
    try {
      address = DeviceInfo.getMacAddress(context);
    } catch (Exception e) {
      ;
    }
    return address;
  }
}
