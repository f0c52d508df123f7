/*
 * Builds an analytics envelope and uploads it, or re-sends previously stored files when no
 * envelope is pending. Both paths pass bytes through Codec.request and hand the returned bytes to
 * uploadLog, which decodes a SendResult and saves the imprint on success. The shared SendPolicy is
 * asked to apply updates after a success and is told when sending has finished. The cacheOnFailure
 * flag decides whether data with no reply is handed back to storage or dropped.
 */
package analytics.send;

import android.content.Context;
import android.util.Base64;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.b;
import com.umeng.analytics.h;

import u.aly.av;

import java.io.File;
import java.io.FileInputStream;

public class LogSender {
    /**
     * CACHE means codec.request returned null, so nothing was decoded; uploadLog itself only ever
     * returns SUCCESS or RETRY.
     */
    private static final int STATUS_CACHE = 1;
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_RETRY = 3;
    /**
     * Static, yet each constructor overwrites it, so every instance ends up using the context of
     * the most recently built sender.
     */
    private static Context appContext;
    private final int retryLimit = 1;
    private boolean encrypted = false;
    /**
     * When true, unanswered data is not stored again: the file callback reports true and
     * sendPayload skips h.a(...).a.
     */
    private boolean cacheOnFailure;
    private av pending;
    private IdManager store;
    private ImprintManager cache;
    private Codec codec;
    private SendPolicy policy;

    public LogSender(Context context, SendPolicy policy) {
        this.store = IdManager.getInstance(context);
        this.cache = ImprintManager.getInstance(context);
        this.appContext = context;
        this.policy = policy;
        codec = new Codec(appContext);
        codec.setPolicy(this.policy);
    }

    public void setPending(av payload) {
        this.pending = payload;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setCacheOnFailure(boolean cacheOnFailure) {
        this.cacheOnFailure = cacheOnFailure;
    }

    public void addListener(SendCallback listener) {
        cache.setListener(listener);
    }

    /**
     * A pending payload takes priority; stored files are sent only when setPending has not
     * supplied one.
     */
    public void send() {
        if (pending != null) {
            sendPayload();
        } else {
            sendCachedFiles();
        }
    }

    private void sendCachedFiles() {
        h.a(appContext).j().a(new h.b() {
            @Override
            public void a(File chain) {
            }

            @Override
            public boolean b(File chain) {
                byte[] data = null;
                try {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(chain);
                        data = IoUtils.readBytes(fis);
                    } finally {
                        IoUtils.closeQuietly(fis);
                    }

                    data = codec.request(data);
                    int status = STATUS_CACHE;
                    if (data != null) {
                        status = uploadLog(data);
                    }
                    // Policy updates are applied only after the server reported success.
                    if (status == STATUS_SUCCESS && policy.needsUpdate()) {
                        policy.applyUpdate();
                    }
                    if (cacheOnFailure || status != STATUS_CACHE) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                }
                return false;
            }

            @Override
            public void c(File chain) {
                policy.onSendFinished();
            }
        });
    }

    private void sendPayload() {
        // Refreshed first so the snapshot embedded below is current.
        store.refreshIfDue();

        av payload = pending;

        try {
            // If the snapshot or serialization fails, the error is only logged and the envelope is
            // still built without the encoded ids.
            Packet log = store.getSnapshot();
            byte[] saveData = new PacketSerializer().serialize(log);
            // the envelope's header (a) keeps the id snapshot in its field O
            payload.a.O = Base64.encodeToString(saveData, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.error(e);
        }

        byte[] envelope = h.a(appContext).b(payload);

        // When b.a reports true for the envelope, nothing is encrypted or sent.
        if (b.a(appContext, envelope)) {
            return;
        }

        if (envelope == null) {
            Logger.error("message is null");
            return;
        }

        Encryptor shat;
        // The encrypted flag picks the Encryptor factory; both use the app key and the same
        // envelope bytes.
        if (!encrypted) {
            shat = Encryptor.build(appContext,
                    AnalyticsConfig.getAppkey(appContext), envelope);
        } else {
            shat = Encryptor.buildEncrypted(appContext, AnalyticsConfig.getAppkey(appContext), envelope);
        }
        byte[] entireMessage = shat.toBytes();

        h.a(appContext).h();
        byte[] req = codec.request(entireMessage);
        int status = STATUS_CACHE;
        if (req != null) {
            status = uploadLog(req);
        }

        // Success resets stored history and clears av.c to zero; retry only notifies the policy;
        // no reply may keep the wrapped message.
        switch (status) {
            case STATUS_SUCCESS:
                if (policy.needsUpdate()) {
                    policy.applyUpdate();
                }
                store.resetHistory();
                policy.onSendFinished();
                av.c = 0L;
                break;
            case STATUS_RETRY:
                 policy.onSendFinished();
                break;
            case STATUS_CACHE:
                // The wrapped message, not the raw envelope, is handed back unless cacheOnFailure
                // is set; the case then falls through to default.
                if (!cacheOnFailure) {
                    h.a(appContext).a(entireMessage);
                }
            default:
                break;
        }
    }

    /**
     * Decodes the reply into a SendResult; status 1 saves the imprint and gives SUCCESS, any other
     * status gives RETRY; if decoding throws, the outcome depends on what sr.status held at that
     * point.
     */
    private int uploadLog(byte[] data) {
        SendResult sr = new SendResult();
        ResultDecoder decoder = new ResultDecoder(new WireProtocol.ProtocolReader());
        try {
            decoder.decode(sr, data);
            if (sr.status == 1) {
                cache.update(sr.getImprint());
                cache.save();
            }
            Logger.info("send log:" + sr.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sr.status == 1 ? STATUS_SUCCESS : STATUS_RETRY;
    }
}
