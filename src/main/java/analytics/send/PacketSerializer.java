package analytics.send;

/**
 * Turns an object ({@link Packet}, {@link Imprint} ...) into the bytes {@link WireProtocol} describes.
 */
public class PacketSerializer {
    public byte[] serialize(Object message) {
        return WireProtocol.write(message);
    }
}
