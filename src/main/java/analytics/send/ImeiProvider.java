/*
 * Reports the device id from the telephony service under the name imei.
 */
package analytics.send;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ImeiProvider extends IdProvider {
    private static final String KEY_NAME = "imei";
    private Context context;

    public ImeiProvider(Context context) {
        super("imei");
        this.context = context;
    }

    @Override
    public String fetchId() {
        TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService("phone");
        String imei = null;

        try {
            // Without READ_PHONE_STATE, or if the call throws, null is returned and no change is
            // recorded.
            if (PermissionUtils.hasPermission(this.context, "android.permission.READ_PHONE_STATE")) {
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // ignored, no id available
        }

        return imei;
    }
}
