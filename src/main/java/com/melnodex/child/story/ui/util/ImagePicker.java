/*
 * Starts a gallery pick for images and handles its result. pickImage remembers the requested type
 * on the one shared instance and launches ACTION_GET_CONTENT; the host must pass its
 * onActivityResult calls here. For a successful result the picked content is streamed into a new
 * file in the cache directory, and a PicEvent carrying that type and path is posted on the default
 * EventBus.
 */
package com.melnodex.child.story.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.message.event.PicEvents.PicEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture from the gallery. The host activity hands its results to
 * onActivityResult; the picture is copied into the app's cache and posted as a PicEvent with the
 * type it was asked with.
 */
public class ImagePicker {
    public static final int REQUEST_PICK_IMAGE = 0x6101;
    private static ImagePicker instance;
    /**
     * Type from the most recent pickImage call; a second pick started before the first result
     * arrives overwrites it, so the event carries the later type.
     */
    private int pickType;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void pickImage(Activity activity, int type) {
        pickType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            // If no activity can handle the intent, the exception is logged and dropped, and no
            // result or event follows.
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            Logger.error("ImagePicker", e);
        }
    }

    /**
     * True when the result was the picker's.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return false;
        }
        // A cancelled result, or one without data, still returns true below, but no file is
        // written and no event is posted.
        Uri uri = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        if (uri != null) {
            // The timestamp keeps the names of successive picks apart; the .jpg suffix is fixed
            // whatever the picked image type.
            File out = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            InputStream in = null;
            OutputStream os = null;
            try {
                in = activity.getContentResolver().openInputStream(uri);
                os = new FileOutputStream(out);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                // Posted only after the whole copy has succeeded; any exception during opening,
                // reading or writing is logged and no event goes out.
                EventBus.getDefault().post(new PicEvent(pickType, out.getAbsolutePath()));
            } catch (Exception e) {
                Logger.error("ImagePicker", e);
            } finally {
                try {
                    if (in != null) in.close();
                    if (os != null) os.close();
                } catch (Exception e) {
                }
            }
        }
        return true;
    }
}
