/*
 * Supplies the SIM serial number as the "sim" id, or null when the permission is missing or the
 * read fails.
 */
package analytics.send;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The serial number of the SIM card (needs READ_PHONE_STATE).
 */
public class SimProvider extends IdProvider {
    private Context context;

    public SimProvider(Context context) {
        super("sim");
        this.context = context;
    }

    @Override
    public String fetchId() {
        try {
            // Without the permission the TelephonyManager is never asked; any exception from the
            // read, such as a SecurityException, is swallowed as null.
            if (PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return telephony.getSimSerialNumber();
            }
        } catch (Exception e) {
            // no id available
        }
        return null;
    }
}
