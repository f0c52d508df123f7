package analytics.send;

/**
 * Reads stored or received bytes into an object ({@link Packet}, {@link Imprint}, {@link SendResult}) with a
 * {@link WireProtocol.ProtocolReader}.
 */
public class ResultDecoder {
    private final WireProtocol.ProtocolReader reader;

    public ResultDecoder() {
        this(new WireProtocol.ProtocolReader());
    }

    public ResultDecoder(WireProtocol.ProtocolReader reader) {
        this.reader = reader;
    }

    public void decode(Object target, byte[] data) {
        reader.read(target, data);
    }
}
