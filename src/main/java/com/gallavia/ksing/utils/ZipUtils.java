/*
 * Extracts a zip archive into a destination directory, optionally decoding each entry's bytes with
 * ACkey. It skips the work when the destination already exists and matches the given md5 marker.
 * Entries are written into a sibling staging directory with a _tmp suffix, and the md5 is written
 * there as well. Only after every entry succeeds is that directory copied over the destination and
 * deleted. readFileBytes reads a whole file and decodes it the same way.
 */
package com.gallavia.ksing.utils;

import android.text.TextUtils;

import cn.banshenggua.gallavia.aichangkey.ACkey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
	private static final String LOG_TAG = "ZipUtils";
	private static final String MD5_FILE_NAME = "md5sum.encode";

	public static boolean extractZip(String zipPath, String dst,
			boolean encode, String md5) {
		if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(dst))
			return false;

		boolean result = false;
		File dstPath = new File(dst);
		// For a dst of /a/b, the staging directory is /a/b_tmp.
		File dstPathTmp = new File(String.format("%s_tmp", dstPath.getPath()));
		File md5File = new File(dstPath, MD5_FILE_NAME);
		// An existing destination counts as finished when no md5 is given. It also counts as
		// finished when its md5sum.encode file holds exactly the given md5.
		if ((dstPath.exists() && (TextUtils.isEmpty(md5) ||
            md5.equals(FileUtils.readString(md5File.getPath()))))) {
			return true;
		}

		ZipInputStream zi = null;
		FileOutputStream fos = null;
		try {
			FileInputStream fi = new FileInputStream(zipPath);
			zi = new ZipInputStream(fi);
			BufferedInputStream bi = new BufferedInputStream(zi);
			ZipEntry zipEntry = null;
			while ((zipEntry = zi.getNextEntry()) != null) {
				File file = new File(dstPathTmp, zipEntry.getName());
				// skip entries whose path would leave the extraction directory
				if (!file.getCanonicalPath().startsWith(
						dstPathTmp.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (!file.exists()) {
					// The parent directories are created first, because an entry's file can come
					// before any entry for its folder.
					File dir = new File(file.getParent());
					dir.mkdirs();
				}
				if (zipEntry.isDirectory()) {
					file.mkdirs();
				} else {
					if (file.exists() && file.isFile()) {
						file.delete();
					}

					fos = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(fos);
					int entrySize = (int) zipEntry.getSize();
					int offset = 0;
					int bufferSize = entrySize;
					// When the entry records its size, the buffer is sized from it and the loop
					// stops when the entry ends or the buffer is full, because asking for zero
					// bytes returns 0. Otherwise the entry is read until it ends.
					byte[] data;
					int read;
					if (entrySize < 0) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						while ((read = bi.read()) != -1) {
							baos.write(read);
						}
						data = baos.toByteArray();
						offset = data.length;
					} else {
						data = new byte[bufferSize];
						while ((read = bi.read(data, offset,
								(bufferSize - offset))) > 0) {
							offset += read;
						}
					}

					// A zero-byte entry leaves an empty file. ACkey.decodebyte2 receives the
					// buffer and the count of bytes read, and its result is what gets written.
					if (offset > 0) {
						if (encode) {
							data = ACkey.decodebyte2(data, offset);
						}
						bos.write(data);
					}
					bos.close();
					fos.close();
				}
			}
			// The md5 marker goes into the staging directory, so it is copied along with the
			// extracted files and matched on the next call.
			if(!TextUtils.isEmpty(md5)) {
                fos = new FileOutputStream(new File(dstPathTmp, MD5_FILE_NAME));
                fos.write(md5.getBytes());
                fos.close();
            }
			FileUtils.copyDirectory(dstPathTmp.getPath(), dst);
			FileUtils.deleteRecursively(dstPathTmp);
			result = true;
		} catch (Exception e) {
			// Any exception, a corrupt archive included, makes the method return false, and the
			// destination is not copied over.
			result = false;
		} finally {
			// fos can still be open here if writing an entry threw. Both streams are closed, and
			// errors from closing are ignored.
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
			if (zi != null) {
				try {
					zi.close();
				} catch (Exception e) {
				}
			}
		}

		return result;
	}

	/**
	 * Reads the whole file into a buffer sized from its length, stopping when the buffer is full
	 * or the stream ends. It then passes the bytes read to ACkey.decodebyte2. The input stream is
	 * closed even when reading fails.
	 */
	public static byte[] readFileBytes(File srcFile) throws Exception {
		FileInputStream fi = new FileInputStream(srcFile);
		try {
			BufferedInputStream bi = new BufferedInputStream(fi);
			int entrySize = (int) srcFile.length();
			int offset = 0;
			int bufferSize = entrySize;
			byte[] data = new byte[bufferSize];
			int read;
			while ((read = bi.read(data, offset, (bufferSize - offset))) > 0) {
				offset += read;
			}

			return ACkey.decodebyte2(data, offset);
		} finally {
			fi.close();
		}
	}

}
