/*
 * Reads an InputStream fully into memory in 8 KB chunks. The stream is left open, so the caller
 * still owns it and must close it.
 */
package com.zenmeren.commons.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {

    private IOUtils() {
    }

    /** Reads the stream to its end. */
    public static byte[] getByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Only -1 ends the loop. Each pass writes just the count actually read, so a short last
        // chunk adds no stale bytes.
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
