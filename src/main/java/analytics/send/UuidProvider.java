/*
 * Gives a random UUID stored under "uuid" in the general preferences, the same key that serves as
 * the provider's name.
 */
package analytics.send;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made once for this installation and kept in the general preferences.
 */
public class UuidProvider extends IdProvider {
    private static final String KEY = "uuid";
    private Context context;

    public UuidProvider(Context context) {
        super(KEY);
        this.context = context;
    }

    @Override
    public String fetchId() {
        SharedPreferences prefs = PrefsHelper.getGeneralPrefs(context);
        String uuid = prefs.getString(KEY, null);
        // A UUID is made only when none is stored; commit writes it at once, so later calls return
        // the same string.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).commit();
        }
        return uuid;
    }
}
