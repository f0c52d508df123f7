/*
 * Callbacks for an upload's start, progress, finish, retry and error, with progress and error
 * carrying a SendEvent.
 */
package analytics.send;

public interface UploadListener {
	void onStart();

	void onProgress(SendEvent progress);

	void onFinish();
	void onRetry();

	void onError(SendEvent error);
}
