/*
 * Keeps one shared set of device id providers and caches their ids and change history in a file.
 * getInstance builds it once, registers each provider not on the stored invalid list, then calls
 * reload to restore state from the cache and drop providers already past their change limit.
 * refreshIfDue asks active providers for new ids at most once per interval. If any id changed, it
 * rebuilds the snapshot and saves both the invalid list and the file.
 */
package analytics.send;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IdManager {
    public static IdManager instance;
    private final String cacheName = "umeng_it.cache";
    /**
     * Null until reload finds a cache or a refresh changes an id.
     */
    private Packet snapshot = null;
    private Set<IdProvider> providers = new HashSet();
    private IdManager.InvalidIds blacklist = null;
    private File cacheFile;
    private long lastRefresh;
    private long refreshInterval;

    IdManager(Context context) {
        this.cacheFile = new File(context.getFilesDir(), "umeng_it.cache");
        // 86400000 ms is 24 hours between refresh rounds.
        this.refreshInterval = 86400000L;
        this.blacklist = new IdManager.InvalidIds(context);
        this.blacklist.load();
    }

    /**
     * The context is used only by the first call; later calls return the existing instance.
     */
    public static synchronized IdManager getInstance(Context context) {
        if (instance == null) {
            instance = new IdManager(context);
            instance.register(new ImeiProvider(context));
            instance.register(new AndroidIdProvider(context));
            instance.register(new GsfIdProvider(context));
            instance.register(new UuidProvider(context));
            instance.register(new IdfaProvider(context));
            instance.register(new MacIdSource(context));
            instance.register(new SerialIdSource());
            instance.register(new SimProvider(context));
            instance.reload();
        }

        return instance;
    }

    /**
     * A name on the invalid list is rejected before the set is touched.
     */
    public boolean register(IdProvider provider) {
        return this.blacklist.isValid(provider.getName()) ? this.providers.add(provider) : false;
    }

    public void setRefreshInterval(long interval) {
        this.refreshInterval = interval;
    }

    public void refreshIfDue() {
        long now = System.currentTimeMillis();
        // lastRefresh starts at zero, so the first call always runs; after that, with the default
        // interval, a call 23 hours after the last round does nothing.
        if (now - this.lastRefresh >= this.refreshInterval) {
            boolean mutated = false;

            for (IdProvider provider : this.providers) {
                // refresh is true only when a new non-empty id differs from the stored one.
                if (provider.isStale() && provider.refresh()) {
                    mutated = true;
                    // Providers whose id changes too often are disabled.
                    if (!provider.isStale()) {
                        // A change count now above 20 puts the name on the invalid list, so later
                        // register calls reject it; buildSnapshot already leaves this provider
                        // out.
                        this.blacklist.markInvalid(provider.getName());
                    }
                }
            }

            if (mutated) {
                this.buildSnapshot();
                this.blacklist.save();
                this.persist();
            }

            // Set even when nothing changed, so the next round waits a full interval.
            this.lastRefresh = now;
        }
    }

    public Packet getSnapshot() {
        return this.snapshot;
    }

    public String getId() {
        return null;
    }

    /**
     * Gathers the records and history of providers still under their change limit; the Packet is
     * fully built before it is assigned under the lock.
     */
    private void buildSnapshot() {
        Packet latest = new Packet();
        Map<String, Record> records = new HashMap();
        List<HistoryEntry> history = new ArrayList();

        for (IdProvider provider : this.providers) {
            if (provider.isStale()) {
                if (provider.getRecord() != null) {
                    records.put(provider.getName(), provider.getRecord());
                }

                if (provider.getHistory() != null && !provider.getHistory().isEmpty()) {
                    history.addAll(provider.getHistory());
                }
            }
        }

        latest.setHistory(history);
        latest.setRecords(records);
        synchronized(this) {
            this.snapshot = latest;
        }
    }

    /**
     * Clears the in-memory history of each active provider; nothing is written if none had any.
     */
    public void resetHistory() {
        boolean mutated = false;

        for (IdProvider provider : this.providers) {
            if (provider.isStale() && provider.getHistory() != null && !provider.getHistory().isEmpty()) {
                provider.setHistory((List)null);
                mutated = true;
            }
        }

        if (mutated) {
            this.snapshot.setDirty(false);
            this.persist();
        }

    }

    /**
     * Providers whose restored change count exceeds 20 are removed, then the snapshot is rebuilt
     * from the rest; a missing or unreadable cache changes nothing.
     */
    public void reload() {
        Packet latest = this.loadSnapshot();
        if (latest != null) {
            // Removal waits for a second loop because removing from a HashSet while iterating over
            // it throws ConcurrentModificationException.
            List<IdProvider> undersized = new ArrayList(this.providers.size());
            synchronized(this) {
                this.snapshot = latest;

                for (IdProvider provider : this.providers) {
                    provider.restore(this.snapshot);
                    if (!provider.isStale()) {
                        undersized.add(provider);
                    }
                }

                for (IdProvider provider : undersized) {
                    this.providers.remove(provider);
                }
            }

            this.buildSnapshot();
        }

    }

    public void persist() {
        if (this.snapshot != null) {
            this.writeSnapshot(this.snapshot);
        }

    }

    /**
     * Null when the file is absent or decoding fails; the stream is closed either way.
     */
    private Packet loadSnapshot() {
        if (!this.cacheFile.exists()) {
            return null;
        } else {
            FileInputStream input = null;

            Packet instance;
            try {
                input = new FileInputStream(this.cacheFile);
                byte[] bytes = IoUtils.readBytes(input);
                instance = new Packet();
                new ResultDecoder().decode(instance, bytes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                IoUtils.closeQuietly(input);
            }

            return instance;
        }
    }

    private void writeSnapshot(Packet latest) {
        if (latest != null) {
            try {
                byte[] data;
                synchronized(this) {
                    // Takes the same lock that is held when snapshot is assigned.
                    data = new PacketSerializer().serialize(latest);
                }

                if (data != null) {
                    IoUtils.writeBytes(this.cacheFile, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static class InvalidIds {
        private Set<String> invalid = new HashSet();
        private Context context;

        public InvalidIds(Context ctx) {
            this.context = ctx;
        }

        public boolean isValid(String name) {
            return !this.invalid.contains(name);
        }

        public void markInvalid(String name) {
            this.invalid.add(name);
        }

        public void unmarkInvalid(String name) {
            this.invalid.remove(name);
        }

        // Stores the invalid names as a comma separated list.
        public void save() {
            // An empty set writes nothing, so a previously saved list stays in preferences.
            if (!this.invalid.isEmpty()) {
                StringBuilder buffer = new StringBuilder();

                for (String i : this.invalid) {
                    buffer.append(i);
                    buffer.append(',');
                }

                // Drops the trailing comma: names imei and mac become imei,mac, in the set's
                // iteration order.
                buffer.deleteCharAt(buffer.length() - 1);
                PrefsHelper.getGeneralPrefs(this.context).edit().putString("invld_id", buffer.toString()).commit();
            }
        }

        public void load() {
            // A missing or empty value leaves the set unchanged; empty pieces from doubled commas
            // are skipped.
            String join = PrefsHelper.getGeneralPrefs(this.context).getString("invld_id", (String)null);
            if (!TextUtils.isEmpty(join)) {
                String[] slices = join.split(",");
                if (slices != null) {
                    for (String str : slices) {
                        if (!TextUtils.isEmpty(str)) {
                            this.invalid.add(str);
                        }
                    }
                }
            }

        }
    }
}
