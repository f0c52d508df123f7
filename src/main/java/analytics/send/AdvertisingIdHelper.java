package analytics.send;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The Google advertising id, read through Google Play services when the app carries them (it does not link
 * them, so they are looked up by name); null otherwise.
 */
public final class AdvertisingIdHelper {
    private AdvertisingIdHelper() {
    }

    public static String getAdvertisingId(Context context) {
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Method getId = info.getClass().getMethod("getId");
            return (String) getId.invoke(info);
        } catch (Exception e) {
            return null;
        }
    }
}
