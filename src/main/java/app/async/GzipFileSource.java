/*
 * Supplies a file's contents either as a raw stream or gzip-compressed in memory under a key.
 * loadCompressed gets its input from openStream and copies it in 8192-byte chunks into a
 * GZIPOutputStream backed by a byte array. It then wraps the bytes in a CompressedResource. A
 * missing path, a non-regular file or any I/O failure gives null instead.
 */
package app.async;

import app.report.CompressedResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipFileSource implements ResourceSource {
    public final String key;
    public final String name;
    public final File file;

    public GzipFileSource(File file, String key, String name) {
        this.key = key;
        this.name = name;
        this.file = file;
    }

    @Override
    public final CompressedResource loadCompressed() {
        byte[] buffer = new byte[8192];
        byte[] compressed = null;
        try (InputStream openStream = this.openStream();
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            // openStream returns null for an unusable file, and try-with-resources skips closing a
            // null resource, so compressed just stays null.
            if (openStream != null) {
                int read;
                while ((read = openStream.read(buffer)) > 0) {
                    gzipOutputStream.write(buffer, 0, read);
                }
                // finish writes the gzip trailer now; the stream is only closed after toByteArray,
                // so without this the array would lack it.
                gzipOutputStream.finish();
                compressed = byteArrayOutputStream.toByteArray();
            }
        } catch (IOException e) {
            // any read or close failure yields no payload
            compressed = null;
        }

        if (compressed != null) {
            return new CompressedResource(key, compressed);
        }
        return null;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final InputStream openStream() {
        File thisFile = this.file;
        // Missing paths and directories both give null rather than an exception.
        if (!thisFile.exists() || !thisFile.isFile()) {
            return null;
        }
        try {
            // The file can still vanish or become unreadable after the check; that case also
            // yields null.
            return new FileInputStream(thisFile);
        } catch (FileNotFoundException unused) {
            return null;
        }
    }
}
