package analytics.send;

/**
 * When the logs are sent: told when a send has finished, and asked after a successful send whether the
 * server's settings changed the policy.
 */
public interface SendPolicy {
    /** Whether the server's settings changed the policy since it was last applied. */
    boolean needsUpdate();

    /** Takes on the policy the server's settings give. */
    void applyUpdate();

    /**
     * Told when a send has finished; the update check is asked for separately.
     */
    void onSendFinished();
}
