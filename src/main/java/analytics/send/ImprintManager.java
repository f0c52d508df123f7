/*
 * Keeps one shared, file-backed set of keyed server properties per process and turns it into
 * reporting settings. getInstance creates the instance and loads the stored copy once. update
 * accepts a new set only if its checksum and per-entry signatures match. It then either adopts the
 * set with invalid entries dropped or merges it into the current one. When the resulting checksum
 * differs from the old one, ReportConfig is refilled from the properties and the listener is told.
 * save and clear write or delete the same file that load reads.
 */
package analytics.send;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.ReportPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ImprintManager {
  /**
   * XOR mask for the first four bytes of each property's timestamp encoding in encodeEntry.
   */
  private static final byte[] KEY = "pbl0".getBytes();
  private static final String FILE_NAME = ".imprint";
  /**
   * Current accepted property set; null until load or update succeeds, and replaced or merged
   * under the instance lock.
   */
  private Imprint imprint = null;
  private static ImprintManager instance;
  /**
   * Derived settings, reapplied whenever the property set changes; the same object is passed to
   * the listener each time.
   */
  private ReportConfig config = new ReportConfig();
  private Context context;
  private SendCallback listener;

  ImprintManager(Context context) {
    this.context = context;
  }

  /**
   * Creates and loads the single instance lazily; the Context of the first caller is kept and
   * later ones are ignored.
   */
  public static synchronized ImprintManager getInstance(Context context) {
    if (instance == null) {
      instance = new ImprintManager(context);
      instance.load();
    }
    return instance;
  }

  public void setListener(SendCallback listener) {
    this.listener = listener;
  }

  /**
   * Entries are walked sorted by key, so the result does not depend on map order. Each entry adds
   * its key, its value only when valid, its timestamp and its signature, then the salt goes last.
   * For example, keys b and a give a…b…salt, which is hashed by IoUtils.md5 and lowercased with a
   * fixed locale so the case does not vary by device.
   */
  public String computeChecksum(Imprint imprint) {
    StringBuilder stringBuilder = new StringBuilder();
    Map<String, ImprintProperty> props = imprint.getProperties();
    TreeMap<String, ImprintProperty> treeMap = new TreeMap(props);
    for (Map.Entry<String, ImprintProperty> entry : treeMap.entrySet()) {
      stringBuilder.append(entry.getKey());
      if (entry.getValue().isValid()) {
        stringBuilder.append(entry.getValue().getValue());
      }
      stringBuilder.append(entry.getValue().getTimestamp());
      stringBuilder.append(entry.getValue().getSignature());
    }
    stringBuilder.append(imprint.salt);
    String result = IoUtils.md5(stringBuilder.toString()).toLowerCase(Locale.US);
    return result;
  }

  //验算是否具有篡改的可能
  private boolean isValid(Imprint imprint) {
    // The set passes only if the stored checksum equals a recomputed one and, for every property,
    // the first four bytes produced from its signature equal encodeEntry's four bytes.
    String checksum = computeChecksum(imprint);
    if (imprint.getChecksum().equals(checksum)) {
      for (ImprintProperty prop : imprint.getProperties().values()) {
        byte[] timeSig = com.umeng.analytics.b.a(prop.getSignature());
        byte[] calcSig = encodeEntry(prop);
        for (int i = 0; i < 4; i++) {
          if (timeSig[i] != calcSig[i]) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Writes the timestamp into 8 bytes and XORs the first four with KEY; only those four are
   * returned and compared.
   */
  public byte[] encodeEntry(ImprintProperty entry) {
    ByteBuffer buf = ByteBuffer.allocate(8);
    buf.order(null);
    buf.putLong(entry.getTimestamp());
    byte[] raw = buf.array();
    byte[] out = new byte[4];
    for (int i = 0; i < 4; i++) {
      out[i] = (byte) (raw[i] ^ KEY[i]);
    }
    return out;
  }

  public void update(Imprint imprint) {
    if (imprint == null || !isValid(imprint)) {
      return;
    }
    boolean changed = false;
    // Old and new checksums are read inside the lock so the change test sees a consistent pair.
    synchronized (this) {
      String oldChecksum = this.imprint == null ? null : this.imprint.getChecksum();
      if (this.imprint == null) {
        // First set ever: kept as given, minus its invalid entries.
        this.imprint = removeInvalid(imprint);
      } else {
        this.imprint = merge(this.imprint, imprint);
      }
      String newChecksum = this.imprint == null ? null : this.imprint.getChecksum();
      // A first set counts as changed whenever its checksum is non-null, since the old one is
      // null.
      changed = !equalsNullable(oldChecksum, newChecksum);
    }
    // Config and listener run only on a real change, so resending an identical set notifies
    // nobody.
    if (this.imprint != null && changed) {
      config.apply(this.imprint);
      if (listener != null) {
        listener.accept(config);
      }
    }
  }

  private boolean equalsNullable(String value1, String value2) {
    if (value1 == null) {
      return value2 == null;
    }
    return value1.equals(value2);
  }

  /**
   * Mutates and returns the current set. Valid incoming entries overwrite by key, invalid ones
   * delete that key, and keys absent from latest stay. The version comes from latest, and the
   * checksum is recomputed over the merged entries.
   */
  private Imprint merge(Imprint old, Imprint latest) {
    if (latest != null) {
      Map<String, ImprintProperty> oldProps = old.getProperties();
      for (Map.Entry<String, ImprintProperty> entry : latest.getProperties().entrySet()) {
        if (entry.getValue().isValid()) {
          oldProps.put(entry.getKey(), entry.getValue());
        } else {
          oldProps.remove(entry.getKey());
        }
      }
      old.setVersion(latest.getVersion());
      old.setChecksum(computeChecksum(old));
    }
    return old;
  }

  private Imprint removeInvalid(Imprint latest) {
    Map<String, ImprintProperty> map = latest.getProperties();
    // Keys are gathered first and removed afterwards, because removing from the map while
    // iterating its entry set would throw ConcurrentModificationException; the argument itself is
    // modified.
    List<String> toRemove = new ArrayList<String>(map.size() / 2);
    for (Map.Entry<String, ImprintProperty> next : map.entrySet()) {
      if (!next.getValue().isValid()) {
        toRemove.add(next.getKey());
      }
    }
    for (String key : toRemove) {
      map.remove(key);
    }
    return latest;
  }

  public synchronized Imprint getImprint() {
    return this.imprint;
  }

  public ReportConfig getConfig() {
    return this.config;
  }

  /**
   * Typed view of the properties. A value of -1 or null marks a key that was missing, empty or
   * unparsable, and each getter substitutes its default when the stored value is outside its
   * accepted range.
   */
  public static class ReportConfig {
    private int defconLevel = -1;
    private int latent = -1;
    private int codex = -1;
    private int reportPolicy = -1;
    private int reportInterval = -1;
    private String clientTest = null;
    private int testReportInterval = -1;
    private String umid = null;
    private int integratedTest = -1;
    private int latentHours = -1;
    private String country = null;
    private String domainPrimary = null;
    private String domainSecondary = null;

    ReportConfig() {
    };

    ReportConfig(Imprint imprint) {
      apply(imprint);
    }

    /**
     * Every field is overwritten, so a key absent from the new set resets to -1 or null rather
     * than keeping its old value.
     */
    public void apply(Imprint imprint) {
      if (imprint != null) {
        this.defconLevel = parseIntValue(imprint, "defcon");
        this.latent = parseIntValue(imprint, "latent");
        this.codex = parseIntValue(imprint, "codex");
        this.reportPolicy = parseIntValue(imprint, "report_policy");
        this.reportInterval = parseIntValue(imprint, "report_interval");

        this.clientTest = parseStringValue(imprint, "client_test");
        this.testReportInterval = parseIntValue(imprint, "test_report_interval");
        this.umid = parseStringValue(imprint, "umid");
        this.integratedTest = parseIntValue(imprint, "integrated_test");
        this.latentHours = parseIntValue(imprint, "latent_hours");
        this.country = parseStringValue(imprint, "country");
        this.domainPrimary = parseStringValue(imprint, "domain_p");
        this.domainSecondary = parseStringValue(imprint, "domain_s");
      }
    }

    public String getDomainSecondary(String defaultValue) {
      return this.domainSecondary != null ? this.domainSecondary : defaultValue;
    }

    public String getDomainPrimary(String defaultValue) {
      return this.domainPrimary != null ? this.domainPrimary : defaultValue;
    }

    public String getCountry(String defaultValue) {
      return this.country != null ? this.country : defaultValue;
    }

    public int getDefconLevel(int defaultValue) {
      // Accepted only in the range 0 to 3.
      if (this.defconLevel != -1 && this.defconLevel <= 3 && this.defconLevel >= 0) {
        return this.defconLevel;
      }
      return defaultValue;
    }

    public int getLatentMillis(int defaultValue) {
      // Seconds from 0 to 1800, returned as milliseconds: 600 gives 600000.
      if (this.latent != -1 && this.latent >= 0 && this.latent <= 1800) {
        return this.latent * 1000;
      }
      return defaultValue;
    }

    public int getCodex(int defaultValue) {
      // -1 is passed through rather than replaced by the default, so an unset codex returns -1.
      if (this.codex == 0 || this.codex == 1 || this.codex == -1) {
        return this.codex;
      }
      return defaultValue;
    }

    public int[] getIntervalPair(int defaultPolicy, int defaultInterval) {
      // When the policy is accepted, an interval outside 90 to 86400 seconds is clamped to 90 and
      // stored back in the field. For example, 30 becomes 90 and the method returns {policy,
      // 90000}.
      if (this.reportPolicy != -1 && ReportPolicy.a(reportPolicy)) {
        if (reportInterval == -1 || reportInterval < 90 || reportInterval > 86400) {
          reportInterval = 90;
        }
        return new int[] { reportPolicy, reportInterval * 1000 };
      } else {
        return new int[] { defaultPolicy, defaultInterval };
      }
    }

    public String getClientTest(String defaultValue) {
      if (clientTest != null && Validator.isValid(clientTest)) {
        return clientTest;
      }
      return defaultValue;
    }

    public int getTestReportIntervalMillis(int defaultMillis) {
      // Same 90 to 86400 second window, returned in milliseconds.
      if (testReportInterval != -1 && testReportInterval >= 90 && testReportInterval <= 86400) {
        return testReportInterval * 1000;
      }
      return defaultMillis;
    }

    public boolean hasTestReportInterval() {
      // True for any parsed value, even one that getTestReportIntervalMillis would reject.
      return testReportInterval != -1;
    }

    public String getUmid(String defaultValue) {
      return umid != null ? umid : defaultValue;
    }

    public boolean isIntegratedTest() {
      if (integratedTest == 1) {
        return true;
      }
      return false;
    }

    public long getLatentHoursMillis(long defaultValue) {
      // At least 48 hours, converted with long arithmetic so it cannot overflow int: 72 gives
      // 259200000.
      if (latentHours != -1 && latentHours >= 48) {
        return latentHours * 60L * 60 * 1000L;
      }
      return defaultValue;
    }

    private int parseIntValue(Imprint imprint, String key) {
      int result = -1;
      if (imprint != null && imprint.hasProperties()) {
        ImprintProperty property = imprint.getProperties().get(key);
        if (property != null && !TextUtils.isEmpty(property.getValue())) {
          // The value is trimmed before parsing, and any parse failure leaves -1, so a stored "-1"
          // cannot be told apart from a missing key.
          try {
            result = Integer.parseInt(property.getValue().trim());
          } catch (Exception e) {
            ;
          }
        }
      }
      return result;
    }

    private String parseStringValue(Imprint imprint, String key) {
      String result = null;
      if (imprint != null && imprint.hasProperties()) {
        ImprintProperty property = imprint.getProperties().get(key);
        if (property != null && !TextUtils.isEmpty(property.getValue())) {
          result = property.getValue();
        }
      }
      return result;
    }
  }

  /**
   * Called once from getInstance; a missing file leaves imprint null. Read or decode failures are
   * printed, and imprint is only replaced after a full decode.
   */
  public void load() {
    byte[] data = null;
    if (new File(context.getFilesDir(), FILE_NAME).exists()) {
      FileInputStream fis = null;
      try {
        fis = context.openFileInput(FILE_NAME);
        data = IoUtils.readBytes(fis);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        IoUtils.closeQuietly(fis);
      }
      if (data != null) {
        try {
          Imprint imprint = new Imprint();
          new ResultDecoder().decode(imprint, data);
          this.imprint = imprint;
          this.config.apply(this.imprint);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * Serializes the current set to the file that load reads; it does nothing while imprint is null
   * and prints any failure.
   */
  public void save() {
    if (imprint != null) {
      try {
        byte[] data = new PacketSerializer().serialize(imprint);
        IoUtils.writeFile(new File(context.getFilesDir(), FILE_NAME), data);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  
  /**
   * Deletes only the stored file; the in-memory set and config remain. Returns false if nothing
   * was deleted.
   */
  public boolean clear() {
    return new File(context.getFilesDir(), FILE_NAME).delete();
  }
}
