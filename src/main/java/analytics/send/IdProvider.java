/*
 * Base for one tracked device id: subclasses supply fetchId, and this class keeps the current
 * Record and a bounded list of HistoryEntry changes. refresh fetches and normalizes the id. Only
 * when it differs from the stored one does it bump the change count and append a history entry.
 * restore loads both from a cached Packet, and the manager uses isStale to decide whether the
 * provider is still active.
 */
package analytics.send;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class IdProvider {
    private List<HistoryEntry> history;
    private Record record;
    /**
     * At most 10 history entries are kept, and the oldest is dropped first.
     */
    private final int historyLimit = 10;
    /**
     * The change count above which isStale turns false and the manager disables the provider.
     */
    private final int expireLimit = 20;
    private final String name;

    public IdProvider(String name) {
        this.name = name;
    }

    public abstract String fetchId();

    public boolean refresh() {
        return this.updateRecord();
    }

    public String getName() {
        return this.name;
    }

    // True while no record exists or the id has changed at most expireLimit times.
    public boolean isStale() {
        return this.record == null || this.record.getCount() <= this.expireLimit;
    }

    /**
     * Example: with no record, fetching abc creates a record with id abc and count 1, plus an
     * entry from null to abc; fetching abc again returns false and changes nothing.
     */
    private boolean updateRecord() {
        String oldId = this.record == null ? null : this.record.getId();
        int count = this.record == null ? 0 : this.record.getCount();
        String newId = this.normalizeId(this.fetchId());
        if (newId == null || newId.equals(oldId)) {
            return false;
        } else {
            Record newRecord = this.record;
            if (newRecord == null) {
                newRecord = new Record();
            }

            newRecord.setId(newId);
            newRecord.setTimestamp(System.currentTimeMillis());
            ++count;
            newRecord.setCount(count);
            HistoryEntry entry = new HistoryEntry();
            entry.setProviderName(this.name);
            entry.setValue(newId);
            entry.setOldValue(oldId);
            entry.setTimestamp(newRecord.getTimestamp());
            if (this.history == null) {
                this.history = new ArrayList(2);
            }

            this.history.add(entry);
            // Keep only the most recent changes.
            if (this.history.size() > this.historyLimit) {
                // On the eleventh entry the first one is removed, leaving ten.
                this.history.remove(0);
            }

            this.record = newRecord;
            return true;
        }
    }

    public Record getRecord() {
        return this.record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public List<HistoryEntry> getHistory() {
        return this.history;
    }

    public void setHistory(List<HistoryEntry> history) {
        this.history = history;
    }

    // Returns the trimmed id, or null for empty, "0" or "unknown" values.
    public String normalizeId(String id) {
        if (id != null) {
            id = id.trim();
            if (id.length() == 0 || "0".equals(id) || "unknown".equals(id.toLowerCase(Locale.US))) {
                id = null;
            }
        }

        return id;
    }

    public void restore(Packet snapshot) {
        // Null when the packet has no record under this name.
        this.record = (Record)snapshot.getRecords().get(this.name);
        List<HistoryEntry> historyList = snapshot.getHistory();
        if (historyList != null && historyList.size() > 0) {
            if (this.history == null) {
                this.history = new ArrayList();
            }

            // Entries for other providers are skipped, and matches are appended to any history
            // already held rather than replacing it.
            for (HistoryEntry entry : historyList) {
                if (this.name.equals(entry.providerName)) {
                    this.history.add(entry);
                }
            }
        }

    }
}
