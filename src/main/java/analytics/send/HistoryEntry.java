package analytics.send;

/**
 * One change of an id: which provider's id, its old and new value, and when it changed.
 */
public class HistoryEntry {
    public String providerName;
    public String value;
    public String oldValue;
    public long timestamp;

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
