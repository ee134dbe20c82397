package com.melnodex.child.story.ui.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.base.callback.ItemFilter;
import com.melnodex.base.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the audio files of the MediaStore off the main thread. Each row that the filter accepts
 * becomes a LocalMediaItem; the list goes to the callback on the main thread.
 */
public class LocalMediaLoadTask extends AsyncTask<Void, Void, List<LocalMediaLoadTask.LocalMediaItem>> {

    /**
     * A local audio file: title and path, with where it came from. Original marks a song the app
     * recorded itself, which carries its song and album ids.
     */
    public static class LocalMediaItem {
        public enum SongSourceType {
            Original, Local
        }

        public String title;
        public String path;
        public String category;
        public SongSourceType source = SongSourceType.Local;
        public int songId;
        public int albumId;
    }

    private final Context context;
    private final ItemFilter<LocalMediaItem> filter;
    private final DataCallback<List<LocalMediaItem>> callback;
    private String error;

    public LocalMediaLoadTask(Context context, ItemFilter<LocalMediaItem> filter, DataCallback<List<LocalMediaItem>> callback) {
        this.context = context.getApplicationContext();
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    protected List<LocalMediaItem> doInBackground(Void... params) {
        List<LocalMediaItem> items = new ArrayList<LocalMediaItem>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                LocalMediaItem item = new LocalMediaItem();
                item.title = cursor.getString(0);
                item.path = cursor.getString(1);
                if (item.path != null && (filter == null || filter.accept(item))) {
                    items.add(item);
                }
            }
        } catch (Exception e) {
            Logger.error("LocalMediaLoadTask", e);
            error = String.valueOf(e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<LocalMediaItem> items) {
        if (callback == null) {
            return;
        }
        if (items == null) {
            callback.onFailure(error);
        } else {
            callback.onSuccess(items);
        }
    }
}
