/*
 * Picks one track like the local audio picker, but loadSongs puts the user's saved song sheets,
 * newest first, ahead of the scanned media before showing the list. The title button starts
 * recording with a demo song instead of picking an item. A tap returns the item through the
 * DataCallback and pops back, or opens UploadFrg when there is no callback.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.greendao.MySongSheetDao;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.child.story.ui.adapter.MediaAdapter;
import com.melnodex.child.story.ui.frg.user.UploadFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.base.log.Logger;
import com.melnodex.ui.widget.IndexListView;

import java.util.List;

public class MediaSelectedFrg extends LoadableFrg implements
        AdapterView.OnItemClickListener {
    private static final int MAX_COUNT = 128;

    private IndexListView listView;
    private MediaAdapter adapter;

    private FilterableList<LocalMediaItem> songs = null;
    private List<LocalMediaItem> sourceList = null;
    private final String tag = "MediaSelectedFrg";
    private DataCallback<LocalMediaItem> callback = null;

    public static MediaSelectedFrg newInstance(DataCallback<LocalMediaItem> callback) {
        MediaSelectedFrg frg = new MediaSelectedFrg();
        frg.callback = callback;
        frg.adapter = new MediaAdapter(frg.getHostActivity());
        return frg;
    }

    @Override
    public String getTitle() {
        return "选择故事";
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.frg_media_select, container, false);
        listView = (IndexListView) v.findViewById(R.id.lv_choose_music_list);
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(this);
        return v;
    }

    @Override
    protected void setupTitleButton() {
        // This button goes through onRightBtnClick, which starts recording with the demo song.
        titleButton.setImageResource(R.drawable.icon_playmode_circle_normal);
        titleButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRightBtnClick() {
        RecordFrgActivity.startWithDemoSong(getHostActivity());
    }

    @Override
    public void loadData() {
        // Reuses a non-empty list; otherwise it starts the device scan, on the thread pool from
        // Honeycomb on so it is not queued behind other AsyncTasks.
        if (songs == null || songs.size() <= 0) {
            final LocalMediaLoadTask task = new LocalMediaLoadTask(getActivity(), new MediaSelectedFilter(this), new MediaSelectedListCallback(this));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        } else {
            showSongs(songs);
        }
    }

    private void showSongs(final FilterableList<LocalMediaItem> songs) {
        // An empty merged list shows the empty view and is not stored, so the next loadData scans
        // again.
        if (songs == null || songs.size() == 0) {
            setStateIfReady(LoadableFrg.STATE_EMPTY);
            return;
        }
        setStateIfReady(LoadableFrg.STATE_CONTENT);
        this.songs = songs;
        adapter.setItems(songs);
        listView.setAdapter(adapter);
    }

    void loadSongs(List<LocalMediaItem> sourceSongs) {
        // The raw scan result is kept in sourceList, and the shown list is a new FilterableList,
        // so sourceList itself is not changed.
        this.sourceList = sourceSongs;
        FilterableList<LocalMediaItem> songs = new FilterableList<LocalMediaItem>();
        // 插入用录音生成的歌单
        List<MySongSheet> list = null;

        // A database error is logged, and the page falls back to the scanned media only.
        try {
            list = DatabaseManager.getInstance().getMySongSheetDao().queryBuilder()
                    .orderDesc(MySongSheetDao.Properties.CreateAt).list();
        } catch (Exception e) {
            Logger.error("devuser", e);
        }
        if (list != null) {
            // Example: two saved sheets and five scanned files give seven rows, with the two
            // sheets first, newest first, each tagged with category "$" and pointing at the
            // sheet's local path.
            for (MySongSheet sheet : list) {
                LocalMediaItem item = new LocalMediaItem();
                item.title = sheet.getName();
                item.path = sheet.getLocalPath();
                item.category = "$";
                songs.add(item);
            }
        }
        if (sourceSongs != null) {
            songs.addAll(sourceSongs);
        }
        showSongs(songs);
    }

    @Override
    public void onBackPressed() {
        if (callback != null) {
            FragmentNavigator.popBack(this.getHostActivity());
        } else {
            // 如果没有Handler则，认为是Activity
            if (getHostActivity() != null)
                getHostActivity().finish();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LocalMediaItem item = adapter.getItem(position);
        // With a callback the item goes back to the caller; without one this page starts the
        // upload flow itself.
        if (callback != null) {
            callback.onSuccess(item);
            FragmentNavigator.popBack(this.getHostActivity());
        } else {
            FragmentNavigator.showFragment(getHostActivity(), R.id.app_child_layout, UploadFrg.newInstance(item));
        }
    }
}
