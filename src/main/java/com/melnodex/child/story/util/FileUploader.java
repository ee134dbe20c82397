/*
 * Posts one local file to the upload server as a multipart/form-data request, under the path built
 * from category and name. It reports whether the server answered 200. The body is written by hand:
 * an opening boundary, the part headers and a blank line, the raw file bytes, then the closing
 * boundary.
 */
package com.melnodex.child.story.util;

import com.melnodex.base.log.Logger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a local file to the file server as a multipart POST. It blocks, so callers run it off the
 * main thread. A file stays at the address getUrl gives for the same name and category.
 */
public class FileUploader {
    private static final String TAG = "FileUploader";
    private static final String UPLOAD_SERVER = "http://upload.kidsapp.example/baby/upload/";
    private static final String BOUNDARY = "----DuoUploadBoundary";

    public enum UploadCategory {
        audio, albumCover, worksCover
    }

    /**
     * The enum constant's name becomes a path segment. For example, audio and "a.mp3" give the
     * server address followed by audio/a.mp3.
     */
    public static String getUrl(String name, UploadCategory category) {
        return UPLOAD_SERVER + category.name() + "/" + name;
    }

    /**
     * True only when the whole file went up and the server answered 200.
     */
    public static boolean upload(String path, String name, UploadCategory category) {
        File file = new File(path);
        // Missing paths and directories fail before any connection is opened.
        if (!file.isFile()) {
            return false;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(getUrl(name, category)).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Allows 15 s to connect and 30 s for each read wait, which includes waiting for the
            // response code.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("--" + BOUNDARY + "\r\n");
            // The file name may hold non-ASCII characters, so this header is written as UTF-8;
            // writeBytes would keep only the low byte of each char.
            out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n").getBytes("UTF-8"));
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The CRLF ends the file bytes, and the boundary followed by two dashes closes the
            // body.
            out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
            out.flush();
            out.close();
            // Closing the output finishes the request body, and getResponseCode then waits for the
            // server's answer.
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Logger.error(TAG, e);
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            // Runs on every path, whether the upload succeeded, failed or threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
