package analytics.send;

/**
 * 发送模式
 */
public final class SendMode {
    /**
     * 实时发送
     */
    public static final byte MODE_INSTANT = 0x01;

    /**
     * 批量发送
     */
    public static final byte MODE_BATCH = 0x02;

    /**
     * 离线发送
     */
    public static final byte MODE_OFFLINE = 0x03;
}
