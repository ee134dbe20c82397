/*
 * Runs a small HTTP server on the loopback address that the player asks in place of the CDN. One
 * daemon thread accepts connections and each connection is served on its own daemon thread. serve
 * reads the request line and the Range header and decodes the path back into the CDN url. It then
 * either streams the finished cache file, or fetches from the CDN and writes each chunk to the
 * manager's cache writer at its byte offset before it goes to the player. The manager's
 * currentItem, cacheWriter and failCount are shared with it.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.mvcache.cachefile.CacheFileProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * The local caching proxy on 127.0.0.1: the player asks it for /<encoded CDN url>. A video whose
 * cache is finished is served from the file; otherwise the CDN answer is passed through and
 * written to the cache file at its range, which is finished once it holds the whole video.
 */
class HttpGetProxy implements Runnable {
    private static final String TAG = "HttpGetProxy";
    private static final int BUFFER_SIZE = 32 * 1024;

    final MvCacheManager owner;
    private final ServerSocket serverSocket;

    HttpGetProxy(MvCacheManager owner) throws IOException {
        this.owner = owner;
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    String getAddress() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    String getProxyUrl(String url) {
        try {
            return "http://" + getAddress() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void run() {
        // Accept failures are logged and the loop goes on; it ends only when the server socket is
        // closed.
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, TAG + "-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                Logger.error(TAG, "accept: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            String range = null;
            String line;
            // Headers are read up to the blank line. Only Range is kept, matched without regard to
            // case, and the 6 characters of "range:" are cut off.
            while ((line = readLine(in)) != null && line.length() > 0) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            // For "GET /http%3A... HTTP/1.1" the target is parts[1]; a missing target or a bare
            // "/" gets 400.
            if (parts.length < 2 || parts[1].length() < 2) {
                writeHead(socket.getOutputStream(), "400 Bad Request", 0, null, null);
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            long rangeStart = parseRangeStart(range);
            // The item is taken once here, so every chunk of this response goes to the video that
            // was current when the request came in.
            MediaNode item = owner.currentItem;
            File finished = finishedFile(url);
            if (finished != null) {
                serveFile(socket.getOutputStream(), finished, rangeStart);
            } else {
                passThrough(socket.getOutputStream(), url, range, rangeStart, item);
            }
        } catch (IOException e) {
            Logger.debug(TAG, "connection closed: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private File finishedFile(String url) {
        // Any url other than the current item's play url goes through to the CDN.
        if (!owner.isCurrentUrl(url)) {
            return null;
        }
        android.net.Uri uri = owner.cacheWriter.getFinishUri();
        return uri == null ? null : new File(uri.getPath());
    }

    private void serveFile(OutputStream out, File file, long rangeStart) throws IOException {
        long length = file.length();
        if (rangeStart >= length) {
            writeHead(out, "416 Range Not Satisfiable", 0, null, null);
            return;
        }
        // For a 1000-byte file and start 100 this gives "bytes 100-999/1000", status 206 and 900
        // bytes; start 0 gives 200 with no Content-Range. The end of the requested range is not
        // used, so the file is always sent to its end.
        String contentRange = rangeStart > 0 ? "bytes " + rangeStart + "-" + (length - 1) + "/" + length : null;
        writeHead(out, rangeStart > 0 ? "206 Partial Content" : "200 OK", length - rangeStart, contentRange, "video/mp4");
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            raf.seek(rangeStart);
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = raf.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            raf.close();
        }
    }

    private void passThrough(OutputStream out, String url, String range, long rangeStart, MediaNode item)
            throws IOException {
        // The static useWoProxy, set in the manager's play, picks the carrier connection.
        HttpURLConnection conn = MvCacheManager.useWoProxy
                ? CarrierPackConfig.getInstance().openConnection4(url)
                : (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            conn.setRequestProperty("Range", range);
        }
        int code = conn.getResponseCode();
        // Any other status is relayed with an empty body and counted in the manager's failCount.
        if (code != 200 && code != 206) {
            owner.failCount++;
            writeHead(out, code + " " + conn.getResponseMessage(), 0, null, null);
            conn.disconnect();
            return;
        }
        // This is -1 when the CDN sends no length; writeHead then leaves out Content-Length.
        long bodyLength = conn.getContentLength();
        String contentRange = conn.getHeaderField("Content-Range");
        long start = code == 206 ? rangeStart : 0;
        // On 206 the start is the player's range start, and the total comes from Content-Range:
        // "bytes 100-999/1000" gives 1000. On 200 writing starts at 0 and the total is the body
        // length.
        long total = code == 206 ? parseTotal(contentRange, start + bodyLength) : bodyLength;
        writeHead(out, code == 206 ? "206 Partial Content" : "200 OK", bodyLength, contentRange,
                conn.getContentType());
        CacheFileProxy writer = owner.cacheWriter;
        InputStream body = conn.getInputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        long position = start;
        boolean first = true;
        try {
            int n;
            while ((n = body.read(buffer)) > 0) {
                // Only the first chunk goes through createCacheFile, with the total and the start
                // offset, in an array of its exact size; later chunks are appended at their
                // offset.
                if (first) {
                    byte[] firstData = new byte[n];
                    System.arraycopy(buffer, 0, firstData, 0, n);
                    writer.createCacheFile(item, firstData, total, position);
                    first = false;
                } else {
                    writer.appendCacheToFile(item, buffer, n, position);
                }
                // The cache write comes before the player write. If the write to the player
                // throws, the finally block still saves what was cached.
                position += n;
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            body.close();
            conn.disconnect();
            // The file is finished once it holds the whole video, else kept to go on later.
            File partial = writer.getUnfinishFile(item);
            // With a total of 1000 and 1000 bytes on disk the file is saved as finished. An
            // unknown total (0 or less) leaves it unfinished.
            if (partial != null && total > 0 && partial.length() >= total) {
                writer.saveFinishCacheFile(item);
            } else {
                writer.saveUnfinishCacheFile(item);
            }
        }
    }

    private static void writeHead(OutputStream out, String status, long length, String contentRange,
                                  String contentType) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        // A negative length leaves out Content-Length; every response offers byte ranges and
        // closes the connection.
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes("ISO-8859-1"));
    }

    /**
     * "bytes=100-" gives 100; no range or a suffix range starts at 0.
     */
    static long parseRangeStart(String range) {
        if (range == null || !range.startsWith("bytes=")) {
            return 0;
        }
        String spec = range.substring(6);
        int dash = spec.indexOf('-');
        if (dash <= 0) {
            return 0;
        }
        try {
            // "bytes=200-499" also gives 200, because the end is ignored; a start that is not a
            // number gives 0.
            return Long.parseLong(spec.substring(0, dash).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The total after the slash of "bytes 0-99/1000"; the fallback when it is missing or "*".
     */
    private static long parseTotal(String contentRange, long fallback) {
        if (contentRange != null) {
            int slash = contentRange.lastIndexOf('/');
            if (slash >= 0) {
                try {
                    return Long.parseLong(contentRange.substring(slash + 1).trim());
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    /**
     * Reads one byte at a time, drops CR and stops at LF. A blank line comes back as "", which
     * ends the header loop; null comes back only when the stream ends with nothing read.
     */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }
}
