package com.norvevik.happygame.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * description : 监听下载进度的 ResponseBody
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final InfoUpdateListener progressListener;
    private if_.new__2 cachedSource;

    public ProgressResponseBody(ResponseBody responseBody, InfoUpdateListener listener) {
        this.responseBody = responseBody;
        this.progressListener = listener;
        if (progressListener != null) {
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
    public if_.new__2 source() {

        if (cachedSource == null) {

            cachedSource = if_.void_.do__5(

                    wrapSource(

                            responseBody.source()

                    )

            );

        }

        return cachedSource;

    }

    private if_.short_ wrapSource(if_.short_ source) {

        return new if_.char_(source) {

            long totalBytes = 0L;

            @Override
            public long read(if_.for__2 sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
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
    }
}
