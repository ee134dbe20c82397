package com.melnodex.base.file;

import com.melnodex.core.file.IoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

    /**
     * Extracts every entry of the zip file into dir, creating folders as needed.
     */
    public static void unzip(String zipPath, String dir) throws Exception {
        File target = new File(dir);
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buf = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                } finally {
                    IoUtil.closeQuietly(in);
                    IoUtil.closeQuietly(os);
                }
            }
        } finally {
            zip.close();
        }
    }
}
