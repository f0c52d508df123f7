/*
 * Reports the advertising id under the name idfa; a null lookup becomes an empty string, which
 * normalizeId turns back into null so no change is recorded.
 */
package analytics.send;

import android.content.Context;

public class IdfaProvider extends IdProvider {
    private static final String KEY_NAME = "idfa";
    private Context context;

    public IdfaProvider(Context context) {
        super("idfa");
        this.context = context;
    }

    @Override
    public String fetchId() {
        String adId = AdvertisingIdHelper.getAdvertisingId(this.context);
        if (adId == null) {
            adId = "";
        }

        return adId;
    }
}
