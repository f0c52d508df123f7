package analytics.send;

import android.text.TextUtils;

/**
 * Checks the server's {@code client_test} setting (an A/B test): six fields split by '|', the first naming the
 * kind ("SIG7..." or "FIXED..."), whose group lists (fields 2 and 6) must fit each other.
 */
public final class Validator {
    private Validator() {
    }

    public static boolean isValid(String clientTest) {
        if (TextUtils.isEmpty(clientTest)) {
            return false;
        }
        // split drops trailing empty fields, so a value ending in '|' has fewer than six fields
        // and fails.
        String[] fields = clientTest.split("\\|");
        if (fields.length != 6) {
            return false;
        }
        if (fields[0].startsWith("SIG7")) {
            // SIG7: fields 2 and 6 must hold the same number of comma-separated entries, e.g.
            // "a,b" and "x,y" give 2 and 2.
            return fields[1].split(",").length == fields[5].split(",").length;
        }
        if (fields[0].startsWith("FIXED")) {
            int groups = fields[5].split(",").length;
            int count;
            try {
                count = Integer.parseInt(fields[1]);
            } catch (NumberFormatException e) {
                return false;
            }
            // FIXED: field 2 is a count from 1 up to the group count in field 6; e.g. "2" with
            // "a,b,c" passes and "4" fails.
            return groups >= count && count >= 1;
        }
        return false;
    }
}
