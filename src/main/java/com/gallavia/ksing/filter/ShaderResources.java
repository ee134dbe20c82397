/*
 * Copies a raw resource into a byte array, exactly as stored, using the Application that
 * FilterLoader holds. FilterLoader.init must therefore run before the first read. readRaw is a
 * plain alias of readRawBytes; callers such as RawFilterBase do any decoding themselves.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.common.loader.FilterLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the filters' raw resources (shaders, textures, configs) as they are stored.
 */
public class ShaderResources {

    public static byte[] readRaw(int res) {
        return readRawBytes(res);
    }

    public static byte[] readRawBytes(int res) {
        InputStream in = FilterLoader.getApplication().getResources().openRawResource(res);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int n;
            // The loop appends chunks of up to 4096 bytes and ends when read returns -1 at the end
            // of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A read error returns an empty array rather than the bytes read so far, so callers
            // must cope with length 0.
            return new byte[0];
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return out.toByteArray();
    }
}
