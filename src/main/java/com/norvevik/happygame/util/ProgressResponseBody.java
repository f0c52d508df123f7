/*
 * Wraps an OkHttp response body so that reading it reports download progress to an optional
 * listener. The listener receives the content length once, at construction. source() lazily wraps
 * the original source in a counting source and caches it, so every read adds to one running total
 * that is passed to onProgress.
 */
package com.norvevik.happygame.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * description : 监听下载进度的 ResponseBody
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final InfoUpdateListener progressListener;
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody responseBody, InfoUpdateListener listener) {
        this.responseBody = responseBody;
        this.progressListener = listener;
        if (progressListener != null) {
            // Called from the constructor, so the length arrives before any byte is read; OkHttp
            // reports -1 when the length is unknown.
            progressListener.onLengthKnown(contentLength());
        }
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }


    @Override
    public BufferedSource source() {

        // Wrapping again would create a new counter starting at zero.
        if (cachedSource == null) {

            cachedSource = Okio.buffer(

                    wrapSource(

                            responseBody.source()

                    )

            );

        }

        return cachedSource;

    }

    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {

            long totalBytes = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // A -1 end-of-stream result must not lower the total; reads of 8192 then 1000 then
                // -1 report 8192, 9192, then 9192 with done true.
                totalBytes += bytesRead != -1 ? bytesRead : 0;

                if (progressListener != null) {

                    progressListener.onProgress(totalBytes, bytesRead == -1);

                }
                return bytesRead;

            }

        };

    }


    public interface InfoUpdateListener {
        void onProgress(long progress, boolean done);

        void onLengthKnown(long length);

        void onDownloadFailed();
    }
}
