package analytics.send;

/**
 * What an {@link UploadListener} is told about an upload's progress or error.
 */
public class SendEvent {
}
