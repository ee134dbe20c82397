/*
 * Stores text values with an expiry time in a process-wide map and mirrors each one to a file
 * under the app cache directory. get looks in memory first, then falls back to the file and loads
 * it into memory. put writes both copies, and remove deletes both. The file holds the expiry in
 * milliseconds on its first line and the value after it, so a value may itself contain newlines.
 */
package com.melnodex.child.story.core.cache;

import com.melnodex.child.story.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 bucket/key 保存文本的缓存，带过期时间。内存里一份，应用缓存目录里一份；
 * flush() 释放内存里的那份。
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    /**
     * Keyed by bucket + "/" + key. The files are named only by the MD5 of key, inside the bucket's
     * directory.
     */
    private final ConcurrentHashMap<String, Entry> memory = new ConcurrentHashMap<>();

    private static class Entry {
        final long expireTime;
        final String value;

        Entry(long expireTime, String value) {
            this.expireTime = expireTime;
            this.value = value;
        }
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 没有或已过期时返回 null
     */
    public String get(String bucket, String key) {
        String id = bucket + "/" + key;
        Entry entry = memory.get(id);
        if (entry == null) {
            entry = readFile(bucket, key);
            if (entry != null) {
                memory.put(id, entry);
            }
        }
        // An expired entry, whether from memory or from file, gives null but is not removed; a
        // later put replaces it.
        if (entry == null || entry.expireTime < System.currentTimeMillis()) {
            return null;
        }
        return entry.value;
    }

    public void put(String bucket, String key, String value, int seconds) {
        // Multiplying by 1000L keeps the sum in long: 3,000,000 seconds times 1000 would overflow
        // an int.
        Entry entry = new Entry(System.currentTimeMillis() + seconds * 1000L, value);
        memory.put(bucket + "/" + key, entry);
        File file = getFile(bucket, key);
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((entry.expireTime + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write removes the partial file, but the memory entry stays, so get keeps
            // returning it until flush.
            file.delete();
        }
    }

    public void remove(String bucket, String key) {
        memory.remove(bucket + "/" + key);
        File file = getFile(bucket, key);
        if (file != null) {
            file.delete();
        }
    }

    public void flush() {
        memory.clear();
    }

    private Entry readFile(String bucket, String key) {
        File file = getFile(bucket, key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            // Loops because a single read may return fewer bytes than were asked for.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            String text = new String(bytes, 0, off, StandardCharsets.UTF_8);
            int pos = text.indexOf('\n');
            // A file with no newline gives pos -1, so substring throws and the catch returns null;
            // a first line that is not a number also ends in null.
            return new Entry(Long.parseLong(text.substring(0, pos)), text.substring(pos + 1));
        } catch (Exception e) {
            return null;
        }
    }

    private File getFile(String bucket, String key) {
        if (App.getContext() == null) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // toString(16) drops leading zeros, so names can be shorter than 32 hex digits. A null
            // key throws here and gives no file.
            String name = new BigInteger(1, md5.digest(key.getBytes(StandardCharsets.UTF_8))).toString(16);
            return new File(App.getContext().getCacheDir(), "cache/" + bucket + "/" + name);
        } catch (Exception e) {
            return null;
        }
    }
}
