/*
 * Small stream, file and digest helpers; the MD5 helpers make the envelope's key and signature,
 * and the close helper lets finally blocks close without a try of their own.
 */
package analytics.send;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Reading and writing whole files, and MD5 digests.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Copies the stream to its end in 4096-byte chunks and returns all of it; it leaves the stream
     * open, so the caller must close it.
     */
    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * Creates or overwrites the file, and closes it even when the write throws, which still
     * reaches the caller.
     */
    public static void writeBytes(File file, byte[] data) throws IOException {
        FileOutputStream output = new FileOutputStream(file);
        try {
            output.write(data);
            output.flush();
        } finally {
            closeQuietly(output);
        }
    }

    /** The same as {@link #writeBytes(File, byte[])}. */
    public static void writeFile(File file, byte[] data) throws IOException {
        writeBytes(file, data);
    }

    /**
     * Accepts null and drops an IOException from close, so it can sit in a finally block without
     * hiding the first error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    /** The MD5 digest of the string's UTF-8 bytes, in hex. */
    public static String md5(String text) {
        return toHex(md5(text.getBytes(WireProtocol.UTF_8)));
    }

    static byte[] md5(byte[] data) {
        try {
            // MD5 is required on every Java platform; if it is missing, the failure becomes an
            // unchecked IllegalStateException.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns each signed byte into 0 to 255, two upper-case digits each:
            // byte -1 gives "FF" and byte 10 gives "0A", so an MD5 digest becomes 32 characters.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
