/*
 * Frees disk space by emptying directories recursively and adding up the bytes of the files
 * removed. It also builds the ongoing notification for playback. deleteContents has package
 * access, so CacheUtils can empty more directories with the same byte count.
 */
package com.melnodex.child.story.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.config.DataPathProvider;

import java.io.File;

/**
 * Removes the temporary files the app leaves behind, and builds the notification of the play
 * service.
 */
public class CacheCleaner {

    /**
     * The same id creates the channel and builds notifications on it, on API 26 and up.
     */
    private static final String CHANNEL_ID = "play";

    /**
     * Empties the temp directory and the app's cache directory. Returns the bytes freed.
     */
    public static long clean(Context context) {
        long freed = deleteContents(new File(DataPathProvider.getDir(3)));
        return freed + deleteContents(context.getCacheDir());
    }

    static long deleteContents(File dir) {
        long freed = 0;
        // A null dir, or one that cannot be listed, gives 0.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    freed += deleteContents(f);
                } else {
                    // Only file lengths are counted, and each is read before its delete. A
                    // directory adds what its contents add.
                    freed += f.length();
                }
                // A subdirectory is emptied before this call, because File.delete fails on a
                // non-empty directory. The directory passed in is kept.
                f.delete();
            }
        }
        return freed;
    }

    /**
     * A null context uses the application.
     */
    @SuppressWarnings("deprecation")
    public static Notification createNotification(Context context) {
        Context ctx = context == null ? App.getContext() : context;
        Notification.Builder builder;
        // Notification channels exist from API 26. Creating one again with the same id does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    ctx.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(ctx, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(ctx);
        }
        return builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setOngoing(true)
                .build();
    }
}
