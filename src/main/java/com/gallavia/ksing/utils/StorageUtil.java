/*
 * Finds the app's cache directory and builds subdirectories under it. It also checks external
 * storage for mounted state and free space, reads byte ranges from files, and writes or removes a
 * fixed status file on external storage. getCacheRoot stores the last path it resolved in a static
 * field, so a later call still returns that path if the lookup gives null.
 */
package com.gallavia.ksing.utils;

import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;

import com.gallavia.base.util.CacheDirs;
import com.gallavia.ksing.PlayerFacade;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class StorageUtil {
    /* SD CARD */
    public final static int SD_CARD_AVAILABLE = 1;
    /**
     * Status codes returned by getSdCardStatus: available, not mounted, or less than CACHE_SIZE
     * megabytes free.
     */
    public final static int SD_CARD_NOT_AVAILABLE = 0;
    public final static int SD_CARD_SPACE_NOT_ENOUGH = 2;
    
    /* End */

    /* Cache */
    public static final long CACHE_SIZE = 10;
    /**
     * CACHE_SIZE is counted in these megabytes, so free space below 10 MB is reported as not
     * enough.
     */
    public static final int MB = 1024 * 1024;
    /* End */
    public static final String STATUS = "/sdcard/tstatus";
    public static final String STATUS_STR = "Name:   angshi.mengliao";
    
    /**
     * Read once from the system resources when the class loads, so it reflects the display density
     * at that moment.
     */
    final static float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Holds the last path CacheDirs returned, which is reused when a later lookup gives null.
     */
    private static String cachedRootPath = "";

    public static int getSdCardStatus() {
        int status = SD_CARD_AVAILABLE;
        // Any state other than mounted counts as not available. If StatFs throws, the status stays
        // at available.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File f = Environment.getExternalStorageDirectory();
                StatFs s = new StatFs(f.getPath());
                long blocks = s.getAvailableBlocks();
                long blockSize = s.getBlockSize();
                // With 2000 free blocks of 4096 bytes, size is 8192000 bytes. Integer division by
                // MB gives 7, which is below 10, so the result is SD_CARD_SPACE_NOT_ENOUGH.
                long size = blocks * blockSize;
                if ((size / MB) < CACHE_SIZE) {
                    status = SD_CARD_SPACE_NOT_ENOUGH;
                }
            } catch (Exception e) {
            }
        } else {
            status = SD_CARD_NOT_AVAILABLE;
        }
        return status;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
        // example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int)(dp * DENSITY + 0.5f);
    }
    
	/*
	 * 获得程序的cache路径
	 */
	public static String getCacheRoot() {

		File dir = CacheDirs
				.getCacheDir(PlayerFacade.getApplication());
		if (dir != null)
			cachedRootPath = dir.getAbsolutePath();

		return cachedRootPath;
	}
    
    public static void writeStatusFile(){
    	// Any existing file is deleted and created again, so after a successful write it holds
    	// only STATUS_STR. Failures only print a stack trace.
    	File file = new File(STATUS);
    	if(file.exists()){
    		file.delete();
    	}
    	try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(STATUS_STR.getBytes());
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public static void deleteStatusFile(){
    	File file = new File(STATUS);
    	if(file.exists()){
    		file.delete();
    	}
    }

    public static String getFacedCacheDir() {
        // This path and the picture path are built without creating the directories, unlike the
        // getters below, which call mkdirs first.
        return getCacheRoot() + "/cache/faced/";
    }
    
    public static String getPictureDir() {
        return getCacheRoot() + "/picture/";
    }
    
   
    public static String getRecordsDir() {
    	String file = getCacheRoot() + "/records/";
    	File dir = new File(file);
    	if(!dir.exists()){
    		dir.mkdirs();
    	}
    	return file;
    }
    
    public static String getSongsDir() {
    	String file = getCacheRoot() + "/songs/";
    	File dir = new File(file);
    	if(!dir.exists()){
    		dir.mkdirs();
    	}
    	return file;
    }
    
    public static String getChangeFaceDir() {
    	String file = getCacheRoot() + "/ChangeFace/";
    	File dir = new File(file);
    	if(!dir.exists()){
    		dir.mkdirs();
    	}
    	return file;
    }


	public static String getFaceModelsDir() {
		// Unlike the other directory getters, this path has no trailing slash, so callers must add
		// a separator before a file name.
		String file = getCacheRoot() + "/FaceModels";
		File dir = new File(file);
		if(!dir.exists()){
			dir.mkdirs();
		}
		return file;
	}

	public static byte[] readFileRange(String path,int startPos,int length) {
		byte[] retBuf = null;
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {
				// Here -1 becomes the whole file length and still goes through the range check.
				// For a 100-byte file, (0, -1) reads all 100 bytes. (10, -1) asks for 100 bytes
				// starting at 10, which runs past the end, so it returns null.
				if(length == -1){
					length = (int) file.length();
				}
				// Negative starts, zero lengths and ranges past the end return null without
				// opening the file. A read error also returns null.
				if (startPos >= 0 && length > 0 && startPos + length <= (int)file.length()) {
					try {
						RandomAccessFile f = new RandomAccessFile(path, "r");
						try {
							retBuf =new byte[length];
							f.seek(startPos);
							f.readFully(retBuf);
						} finally {
							f.close();
						}

					} catch(Exception e){
						retBuf = null;
						e.printStackTrace();
					}
				}
			}
		}
		return retBuf;
	}

}
