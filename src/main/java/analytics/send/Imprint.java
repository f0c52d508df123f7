package analytics.send;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings the analytics server sends back with its answers (report policy, intervals, domains ...), by
 * name, with the checksum and salt that show they were not changed on the way.
 */
public class Imprint {
    private Map<String, ImprintProperty> properties = new HashMap<>();
    private int version;
    private String checksum;
    public String salt;

    public Map<String, ImprintProperty> getProperties() {
        return properties;
    }

    public boolean hasProperties() {
        return properties != null;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
