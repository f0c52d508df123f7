package analytics.send;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Facts about the device.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The Wi-Fi MAC address, or null without the ACCESS_WIFI_STATE permission. */
    public static String getMacAddress(Context context) {
        if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
    }
}
