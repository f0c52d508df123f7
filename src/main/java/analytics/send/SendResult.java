package analytics.send;

/**
 * The analytics server's answer to a send: its status (1: taken), a message, and the server's settings.
 */
public class SendResult {
    public int status;
    private String msg;
    private Imprint imprint;

    public String getMsg() {
        return msg;
    }

    public Imprint getImprint() {
        return imprint;
    }
}
