/*
 * Downloads a URL into a local file starting at a given byte offset, so an interrupted download
 * can resume. The constructor builds an OkHttp client whose network interceptor wraps every
 * response body in ProgressResponseBody together with the listener. download enqueues an
 * asynchronous ranged request, and its callback writes the body into the file at that offset. The
 * listener hears of failures both from the request and from file writing, and cancel stops the
 * last enqueued call.
 */
package com.norvevik.happygame.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import com.norvevik.data.log.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description:主要用来做下载处理的
 */
public class ProgressDownloader {
    public static final String TAG = "ProgressDownloader";
    private String url;
    private File file;
    private OkHttpClient client;
    private Call call;
    private ProgressResponseBody.InfoUpdateListener listener;

    public ProgressDownloader(String url, File file, ProgressResponseBody.InfoUpdateListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        this.client = createClient();
    }

    /**
     * The Range header asks for everything from startPosition to the end; an offset of 5000 sends
     * "bytes=5000-".
     */
    private Call createCall(long startPosition) {
        //确定请求的起始位置，如果是之前有下载，就要重新给定正确的数据
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + startPosition + "-")
                .build();
        return client.newCall(request);
    }

    public OkHttpClient createClient() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), listener))
                        .build();
            }
        };
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .build();
    }

    /**
     * Each call overwrites the stored call, so cancel only reaches the most recent download.
     */
    public void download(final long startPosition) {
        call = createCall(startPosition);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                writeResponse(response, startPosition);
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void writeResponse(Response response, long startPosition) {
        InputStream is = null;
        FileChannel channelOut = null;
        RandomAccessFile randomAccessFile = null;
        ResponseBody body = response.body();
        is = body.byteStream();

        try {
            // Mode "rwd" makes each write to the file content go to the storage device
            // synchronously.
            randomAccessFile = new RandomAccessFile(this.file, "rwd");
            channelOut = randomAccessFile.getChannel();
            byte[] buff = new byte[1024];
            int len1 = 0;
            // A negative content length means the size is unknown, so the body is streamed through
            // the file pointer rather than mapped.
            if (body.contentLength() < 0) {
                randomAccessFile.seek(startPosition);
                while ((len1 = is.read(buff)) != -1) {
                    randomAccessFile.write(buff, 0, len1);
                }
                return;
            }
            // The map covers exactly contentLength bytes from startPosition; an offset of 5000 and
            // a length of 3000 map bytes 5000 to 7999.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, startPosition, body.contentLength());
            while ((len1 = is.read(buff)) != -1) {
                mappedBuffer.put(buff, 0, len1);

            }

        } catch (IOException e) {
            e.printStackTrace();
            listener.onDownloadFailed();
        } finally {
            // This block also runs after the early return and after a failure, so the flag is
            // cleared and the resources are closed in every case.
            Logger.log("finally");
            SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", false);
            try {

                if (is != null)
                    is.close();
                if (channelOut != null)
                    channelOut.close();
                if (randomAccessFile != null)
                    randomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();

            }

        }
    }
}
