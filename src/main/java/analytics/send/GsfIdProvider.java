/*
 * Reads the android_id row of the gservices content provider and gives it as hex, or null when the
 * provider, row or number is missing.
 */
package analytics.send;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The Google Services Framework id of the device (from its gservices provider), when it has one.
 */
public class GsfIdProvider extends IdProvider {
    private static final Uri GSERVICES = Uri.parse("content://com.google.android.gsf.gservices");
    private Context context;

    public GsfIdProvider(Context context) {
        super("gsf");
        this.context = context;
    }

    @Override
    public String fetchId() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(GSERVICES, null, null, new String[]{"android_id"}, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
                // Column 1 holds the id in decimal; it is parsed as a long and rewritten in
                // lower-case hex, so "255" gives "ff", and a value that is not a number is caught
                // and gives null.
                return Long.toHexString(Long.parseLong(cursor.getString(1)));
            }
        } catch (Exception e) {
            // no id available
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
