package analytics.send;

/**
 * The last id an {@link IdProvider} read: the id, when it was read, and how often it has changed.
 */
public class Record {
    private String id;
    private long timestamp;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
