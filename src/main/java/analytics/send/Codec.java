/*
 * Sends a log body by HTTP POST to the path /app_logs, first on the primary host and then, only if
 * that fails, on the secondary one. Both hosts come from the server-sent settings, with the fixed
 * defaults here when none is set. Each attempt uses its own connection, and the caller only ever
 * sees the answer's bytes or null.
 */
package analytics.send;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a log to the analytics server (the domains its settings name, else Umeng's own) and returns the
 * answer's bytes, or null when no server took it.
 */
public class Codec {
    private static final String DEFAULT_PRIMARY = "http://alog.umeng.com";
    private static final String DEFAULT_SECONDARY = "http://alog.umeng.co";
    private static final String PATH = "/app_logs";
    private final Context context;
    private SendPolicy policy;

    public Codec(Context context) {
        this.context = context;
    }

    /** The policy of the sends it makes. */
    public void setPolicy(SendPolicy policy) {
        this.policy = policy;
    }

    public byte[] request(byte[] data) {
        ImprintManager.ReportConfig config = ImprintManager.getInstance(context).getConfig();
        byte[] answer = post(config.getDomainPrimary(DEFAULT_PRIMARY) + PATH, data);
        // Only a null from the first host leads to the second try; a 200 with an empty body gives
        // an empty array and stops here.
        if (answer == null) {
            answer = post(config.getDomainSecondary(DEFAULT_SECONDARY) + PATH, data);
        }
        return answer;
    }

    private byte[] post(String url, byte[] data) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Up to 10 s to connect and 30 s per read, so one attempt can last well over 30 s
            // before the fallback starts.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream output = connection.getOutputStream();
            try {
                output.write(data);
            } finally {
                IoUtils.closeQuietly(output);
            }
            // Any status but 200 counts as no answer.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream input = connection.getInputStream();
            try {
                return IoUtils.readBytes(input);
            } finally {
                IoUtils.closeQuietly(input);
            }
        } catch (Exception e) {
            // Every exception, such as a refused connection or a timeout, is logged with the URL
            // and turned into null.
            Logger.info("send to " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
