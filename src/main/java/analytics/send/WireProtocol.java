package analytics.send;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * The form of what is stored and sent: the object's fields as UTF-8 JSON.
 */
public class WireProtocol {
    static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Writes an object in this form. */
    static byte[] write(Object message) {
        return new Gson().toJson(message).getBytes(UTF_8);
    }

    /** Reads data in this form into the fields of an existing object. */
    public static class ProtocolReader {
        public void read(final Object target, byte[] data) {
            Gson gson = new GsonBuilder().registerTypeAdapter(target.getClass(), new InstanceCreator<Object>() {
                @Override
                public Object createInstance(Type type) {
                    return target;
                }
            }).create();
            gson.fromJson(new String(data, UTF_8), target.getClass());
        }
    }
}
