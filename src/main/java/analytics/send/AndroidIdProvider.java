/*
 * Reads the secure Android ID setting on each fetch and reports it under the name android_id.
 */
package analytics.send;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider extends IdProvider {
    private static final String KEY_NAME = "android_id";
    private Context context;

    public AndroidIdProvider(Context context) {
        super("android_id");
        this.context = context;
    }

    @Override
    public String fetchId() {
        String id = null;

        try {
            id = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Exception e) {
            // ignored, no id available
        }

        // Stays null if the lookup throws, and a null id makes the base class record no change.
        return id;
    }
}
