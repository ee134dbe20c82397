/*
 * Static file-system helpers: copy directory trees from disk or from the app's assets, delete
 * trees, read and write whole files, compute an MD5 hex digest and list a directory's direct
 * children. Several methods build on others: copyDirectory hands each file to copyFile, deletePath
 * calls deleteRecursively, readString calls readBytes and computeMd5ForPath calls computeMd5.
 * copyDirectory and copyFile throw IOException. copyAssets, ensureDirectory, readBytes, computeMd5
 * and writeBytes catch exceptions, print or log them, and return null, false or nothing.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;

public class FileUtils {

    /**
     * Creates newPath, copies each regular file with copyFile and recurses into each subdirectory.
     * An unlistable oldPath throws, and a copyFile failure propagates and leaves whatever was
     * already copied in place.
     */
    public static void copyDirectory(String oldPath, String newPath) throws IOException{
        File newFile = new File(newPath);
        newFile.mkdirs();
        File oldFile = new File(oldPath);
        File[] files = oldFile.listFiles();
        if (files == null) {
            throw new IOException("Cannot list directory: " + oldPath);
        }
        for (int i = 0;i<files.length;i++){
            if (files[i].isFile())
            {
                copyFile(files[i],new File(new File(newPath).getAbsolutePath() + File.separator + files[i].getName()));
            }
            else if (files[i].isDirectory())
            {
                copyDirectory(oldPath+"/"+files[i].getName(),newPath+"/"+files[i].getName());
            }
        }
    }

    /**
     * Copies an asset file or asset folder tree to newPath and does nothing when newPath already
     * exists with nonzero length. Exceptions are printed rather than thrown, and a half-written
     * file at newPath is deleted so that a later call's skip check does not take it for a finished
     * copy.
     */
    public static void copyAssets(Context context, String oldPath, String newPath) {
        try {
            File newFile = new File(newPath);
            if (newFile.exists() && newFile.length() > 0 ) return;;
            String fileNames[] = context.getAssets().list(oldPath);
            // AssetManager.list returns a folder's children and an empty array for a file, so a
            // nonempty result is treated as a folder.
            if (fileNames.length > 0) {//如果是目录
                new File(newPath).mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    copyAssets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                try (InputStream is = context.getAssets().open(oldPath);
                     FileOutputStream fos = new FileOutputStream(new File(newPath))) {
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            File partial = new File(newPath);
            if (partial.isFile()) {
                partial.delete();
            }
        }
    }



    /**
     * Overwrites dest with the bytes of source in 5 KB (5120-byte) chunks. The finally block
     * closes the input and then the output, and any IOException still reaches the caller.
     */
    public static void copyFile(File source, File dest)
            throws IOException {
        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;
        try {
            bin = new BufferedInputStream(new FileInputStream(source));
            bout = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buffer = new byte[5 * 1024];

            while (true) {
                int count = bin.read(buffer);
                if (count == -1) {
                    break;
                }
                bout.write(buffer, 0, count);
            }

            bout.flush();
        } finally {
            if (bin != null) {
                bin.close();
            }
            if (bout != null) {
                bout.close();
            }
        }
    }

    /**
     * Null or empty paths are ignored; otherwise the whole tree at path is removed.
     */
    public static void deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File pathFile = new File(path);
        deleteRecursively(pathFile);
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete cannot remove a
     * nonempty directory. Delete results are ignored, and a null or nonexistent target does
     * nothing.
     */
    public static void deleteRecursively(File targetFile) {

        if (targetFile == null) {
            return;
        }

        if (targetFile.isFile()) {
            targetFile.delete();
        } else if (targetFile.isDirectory()) {
            File[] files = targetFile.listFiles();
            if (files == null || files.length == 0) {
                targetFile.delete();
                return;
            }

            for (int index = 0; index < files.length; index++) {
                deleteRecursively(files[index]);
            }
            targetFile.delete();
        }
    }

    /**
     * Makes sure directoryName is a directory, deleting a plain file at that path first. The
     * result is true whenever no exception was thrown; the return values of delete and mkdirs are
     * not checked.
     */
    public static boolean ensureDirectory(String directoryName) {
        boolean result = false;
        try {
            File file = new File(directoryName);

            // 存在同名文件时先删除
            if (file.exists() && !file.isDirectory()) {
                file.delete();
            }

            if (!file.exists()) {
                file.mkdirs();
            }

            result = true;
        } catch (Exception ex) {
            Log.e("Utilities", "ensureDirectory - " + ex);
        }

        return result;
    }

    /**
     * Reads the whole file into an array sized from file.length(). Returns null when the file does
     * not exist or a read fails, and an empty array for an empty file.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);

        byte[] data = null;

        try {
            if (file != null && file.exists()) {
                data = new byte[(int) file.length()];

                BufferedInputStream reader = new BufferedInputStream(
                        new FileInputStream(file));

                try {
                    int offset = 0;
                    while (true) {
                        int readBytesCount = reader.read(data, offset, data.length
                                - offset);

                        // Stops on -1 at end of stream and on 0 once the array is full. For a
                        // 10-byte file the first read returns 10, then the next asks for 0 bytes
                        // and returns 0.
                        if (readBytesCount <= 0) {
                            break;
                        }

                        offset += readBytesCount;
                    }
                } finally {
                    reader.close();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            data = null;
        }

        return data;
    }

    /**
     * Decodes with the platform default charset and returns null whenever readBytes does.
     */
    public static String readString(String path) {
        String data = null;

        byte[] bytes = readBytes(path);
        if (bytes != null) {
            data = new String(bytes);
        }

        return data;
    }

    /**
     * Hashes the file in 1 KB reads and returns the 16-byte MD5 as 32 lowercase hex characters.
     * Returns null if file is not an existing regular file or reading fails.
     */
    public static String computeMd5(File file) {
        String md5Value = null;
        if (file.exists() && file.isFile()) {

            MessageDigest digest;
            byte[] buffer = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                FileInputStream in = new FileInputStream(file);
                try {
                    while ((len = in.read(buffer, 0, 1024)) != -1) {
                        digest.update(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            byte[] byteArray = digest.digest();
            StringBuffer strbuf = new StringBuffer(byteArray.length * 2);
            for (int i = 0; i < byteArray.length; i++) {
                // Each byte becomes two digits, high nibble first. Masking after int promotion
                // drops the sign extension, so byte 0xA5 (-91) yields 'a' then '5'.
                strbuf.append(Character.forDigit((byteArray[i] & 0xf0) >> 4,
                        16));
                strbuf.append(Character.forDigit(byteArray[i] & 0x0f, 16));
            }
            md5Value = strbuf.toString();
        }
        return md5Value;
    }

    public static String computeMd5ForPath(String path) {
        return computeMd5(new File(path));
    }

    /**
     * Writes data to path, creating or truncating the file. Returns true only if the write and
     * close finished without an exception.
     */
    public static boolean writeBytes(byte[] data, String path) {
        boolean result = false;
        BufferedOutputStream output = null;

        File file = new File(path);

        try {
            output = new BufferedOutputStream(new FileOutputStream(file));
            output.write(data);
            output.close();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Appends the direct children of rootDirectory, files and subdirectories alike, to buffer and
     * returns that same list. It does not recurse, and a null or non-directory root leaves buffer
     * unchanged.
     */
    public static ArrayList<File> collectFiles(File rootDirectory, ArrayList<File> buffer) {
        if (rootDirectory != null) {
            if (!rootDirectory.isFile() && rootDirectory.isDirectory()) {
                File[] files = rootDirectory.listFiles();
                if (files != null && files.length != 0) {
                    for (File file : files) {
                        buffer.add(file);
                    }
                }
            }
        }

        return buffer;
    }
}
