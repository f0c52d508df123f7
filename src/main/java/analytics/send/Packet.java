package analytics.send;

import java.util.List;
import java.util.Map;

/**
 * The device's ids as {@link IdManager} keeps and sends them: the last record of each provider (by name) and
 * the changes not yet sent.
 */
public class Packet {
    private Map<String, Record> records;
    private List<HistoryEntry> history;
    private boolean dirty;

    public Map<String, Record> getRecords() {
        return records;
    }

    public void setRecords(Map<String, Record> records) {
        this.records = records;
    }

    public List<HistoryEntry> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryEntry> history) {
        this.history = history;
    }

    /** Whether it holds changes not yet sent. */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
