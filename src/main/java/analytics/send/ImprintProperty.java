package analytics.send;

/**
 * One setting of an {@link Imprint}: its value (absent when the server withdraws it), when it was set, and
 * its signature (hex; its first bytes sign the time, see {@link ImprintManager#encodeEntry(ImprintProperty)}).
 */
public class ImprintProperty {
    private String value;
    private long timestamp;
    private String signature;

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }

    /** Whether it carries a value. */
    public boolean isValid() {
        return value != null;
    }
}
