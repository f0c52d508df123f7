package analytics.send;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The envelope a log is sent in: the app key, the log (plain, or AES-encrypted with a key made from the app
 * key), its length and time, and a signature over them.
 */
public class Encryptor {
    private final String appkey;
    private final int codex;
    private final int length;
    private final long timestamp;
    private final String entity;
    private final String signature;

    private Encryptor(String appkey, int codex, byte[] data) {
        this.appkey = appkey;
        this.codex = codex;
        this.length = data.length;
        this.timestamp = System.currentTimeMillis();
        this.entity = Base64.encodeToString(data, Base64.NO_WRAP);
        this.signature = IoUtils.md5(appkey + length + timestamp + entity);
    }

    /** An envelope with the log as it is. */
    public static Encryptor build(Context context, String appkey, byte[] data) {
        return new Encryptor(appkey, 0, data);
    }

    /** An envelope with the log encrypted. */
    public static Encryptor buildEncrypted(Context context, String appkey, byte[] data) {
        try {
            byte[] key = IoUtils.md5(appkey.getBytes(WireProtocol.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new Encryptor(appkey, 1, cipher.doFinal(data));
        } catch (Exception e) {
            Logger.error(e);
            return build(context, appkey, data);
        }
    }

    public byte[] toBytes() {
        return WireProtocol.write(this);
    }
}
