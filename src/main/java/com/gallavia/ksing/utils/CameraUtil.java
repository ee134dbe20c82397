/*
 * Starts the system camera, gallery picker and crop activities from an Activity or a support
 * Fragment, and routes their results so that a captured or picked image goes on to cropping. It
 * also saves watermarked screenshots and briefly opens the microphone and the camera. The capture
 * and crop steps return the file the launched activity is asked to write into. The caller keeps
 * that file and passes it back to handleActivityResult together with the request code. A camera or
 * album result then starts the crop activity, whose result comes back under PHOTORESOULT;
 * handleActivityResult returns null for that code.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.gallavia.ksing.R;

import java.io.File;

public class CameraUtil {

	/**
	 * These are the request codes given to startActivityForResult. handleActivityResult switches
	 * on the first two, and crop results arrive under PHOTORESOULT.
	 */
	public final static int CAMERA_PIC = 100;
	public final static int ALBUM_PIC = 101;
	public final static int PHOTORESOULT = 4;
	private final static String CAPTURE_ACTION = MediaStore.ACTION_IMAGE_CAPTURE;
	
	/**
	 * 
	 * @param target
	 *            Activity or Fragment
	 */
	public static File startCameraCapture(Object target) {
		// Every capture targets the same camera.jpg in the cache root. An old copy is deleted
		// first, so the length check in handleActivityResult sees only what the camera wrote.
		Intent i = new Intent(CAPTURE_ACTION);
		File file = new File(StorageUtil.getCacheRoot(), "camera.jpg");
        if (file.exists()) {
            file.delete();
        }
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

		try {
			// A target that is neither an Activity nor a Fragment starts nothing, yet the file is
			// still returned. The result becomes null only when the launch throws.
			if(target instanceof Activity){
				((Activity) target).startActivityForResult(i, CAMERA_PIC);
			}else if(target instanceof Fragment){
				((Fragment) target).startActivityForResult(i, CAMERA_PIC);
			}
			
		} catch (Exception e) {
			file = null;
		}
		return file;
	}

	/**
	 *
	 * @param target
	 *            Activity or Fragment
	 */
	public static void pickImageFromAlbum(Object target) {
		try {
			// A failure to launch the picker is caught and ignored, so in that case the caller
			// gets no result callback.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			if(target instanceof Activity){
				((Activity) target).startActivityForResult(intent, ALBUM_PIC);
			}else if(target instanceof Fragment){
				((Fragment) target).startActivityForResult(intent, ALBUM_PIC);
			}
		} catch (Exception e) {
		}
	}

	public static File cropImage(Object target, Uri uri) {
		// Through its extras, asks the crop activity for a square region scaled to 600 by 600
		// pixels and written as JPEG to a new file.
		Intent i = new Intent("com.android.camera.action.CROP");
        i.setDataAndType(uri, "image/*");
        i.putExtra("crop", "true");
        i.putExtra("aspectX", 1);  //宽高 1 1 方形
        i.putExtra("aspectY", 1);
        i.putExtra("outputX", 600);
        i.putExtra("outputY", 600);
        i.putExtra("scale", true);
        i.putExtra("scaleUpIfNeeded", true);
        // The name starts with the current time in milliseconds, so each crop gets its own file
        // and does not overwrite an earlier one.
        File file = new File(StorageUtil.getCacheRoot(), (System.currentTimeMillis())+"crop.jpg");
        if (file.exists()) {
            file.delete();
        }
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//compress picture
        
        try {
        	if(target instanceof Activity){
				((Activity) target).startActivityForResult(i, PHOTORESOULT);
			}else if(target instanceof Fragment){
				((Fragment) target).startActivityForResult(i, PHOTORESOULT);
			}
		} catch (Exception e) {
			file = null;
		}
        return file;
	}

	/**
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @param file
	 * @return Return file if the operation is success else return null.
	 */
	public static File handleActivityResult(int requestCode, int resultCode,
			Intent data, File file,Object target) {
		File resultFile = null;
		switch (requestCode) {
		case CAMERA_PIC :
			// A resultCode of -1 is Activity.RESULT_OK. A missing or zero-length file means the
			// camera wrote nothing, so no crop is started.
			if (file != null && file.length() > 0 && resultCode == -1) {
                Logger.info("CameraUtil", Uri.fromFile(file).toString());
                resultFile = cropImage(target,Uri.fromFile(file));
			}
            break;
		case ALBUM_PIC:
			// For an album pick, the chosen image's content URI comes from the result intent's
			// data and goes straight to the crop activity.
			if(data != null && resultCode == -1){
                Logger.info("CameraUtil", data.getData().toString());
                resultFile = cropImage(target,data.getData());
			}
			break;
		default:
			break;
		}
		// The returned file is the crop target, not a finished image. It is filled only after the
		// crop activity reports back.
		return resultFile;
	}

	public static String saveActivityScreenshot(Activity activity,
			String fileName) {
		WindowManager wm = activity.getWindowManager();
		Display d = wm.getDefaultDisplay();

		Bitmap bitmap = null;
		bitmap = Bitmap.createBitmap(d.getWidth() / 3, d.getHeight() / 3,
				Bitmap.Config.ARGB_8888);
		View screen = activity.getWindow().getDecorView();
		screen.setDrawingCacheEnabled(true);
		// Turning on the drawing cache of the decor view lets getDrawingCache return the window's
		// current rendering. That rendering is then watermarked with the launcher icon.
		Bitmap bmp = screen.getDrawingCache();
		Drawable dd = activity.getBaseContext().getResources()
				.getDrawable(R.drawable.ic_launcher);
		Bitmap bbb = ((BitmapDrawable) dd).getBitmap();

		bitmap = ImageUtils.addWatermark(bmp, bbb);

		// The screenshot directory plus fileName is created as a directory, and the image is saved
		// inside it under the same name. For "a.png" the path becomes screenshotDir/a.png/a.png.
		File file = new File(ImageUtils.getScreenshotDir(), fileName);
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(file, fileName);
		ImageUtils.saveBitmap(bitmap, file.getAbsolutePath());
		return file.getPath();
	}

	public static String saveViewScreenshot(View view, String fileName) {

		Bitmap bitmap = null;
		// Each side is divided by 3 before createBitmap, which rejects zero sizes. The view must
		// therefore be at least 3 pixels wide and 3 pixels high, or this call throws.
		bitmap = Bitmap.createBitmap(view.getWidth() / 3,
				view.getHeight() / 3, Bitmap.Config.ARGB_8888);
		view.setDrawingCacheEnabled(true);
		Bitmap picbmp = view.getDrawingCache();
		Drawable dd = view.getContext().getResources()
				.getDrawable(R.drawable.ic_launcher);
		Bitmap bbb = ((BitmapDrawable) dd).getBitmap();

		bitmap = ImageUtils.addWatermark(picbmp, bbb);

		File file = new File(ImageUtils.getScreenshotDir(), fileName);
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(file, fileName);
		ImageUtils.saveBitmap(bitmap, file.getAbsolutePath());
		return file.getPath();
	}

	public static Bitmap getActivityBitmap(Activity activity) {
		WindowManager wm = activity.getWindowManager();
		Display d = wm.getDefaultDisplay();
		Bitmap bitmap = null;
		bitmap = Bitmap.createBitmap(d.getWidth() / 3, d.getHeight() / 3,
				Bitmap.Config.ARGB_8888);
		View screen = activity.getWindow().getDecorView();
		screen.setDrawingCacheEnabled(true);
		// The bitmap returned is the one the decor view's drawing cache gives back after the cache
		// is turned on.
		bitmap = screen.getDrawingCache();

		return bitmap;
	}
	
	/**
	 * Starts a 44.1 kHz mono 16-bit recording at the minimum buffer size and stops it at once, so
	 * no audio is read. Any exception is ignored, and the recorder is released in finally whenever
	 * it was created.
	 */
	public static void checkMicrophone(Activity activity) {
        int sampleRate = 44100;
        int channel = AudioFormat.CHANNEL_IN_MONO;
        int formt = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, formt);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channel, formt, bufferSize);
            audioRecord.startRecording();
            audioRecord.stop();
        } catch (Exception e) {

        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }
    
    /**
     * Opens the default camera and releases it at once. Exceptions are ignored, so the caller
     * learns nothing about success or failure.
     */
    public static void checkCamera(Activity activity) {
        try {
            Camera camera = Camera.open();
            if (camera != null) {
                camera.release();
            }
        } catch (Exception e) {

        }
    }
    
    /**
     * Shows the toast when the activity is null or the condition is false. Nothing else happens,
     * so callers must still branch on the condition themselves.
     */
    public static void assertActivity(Activity context, int strRes, boolean condition) {
        if (context == null || !condition) {
            ToastUtil.showShortRes(strRes);
        }
    }
}
