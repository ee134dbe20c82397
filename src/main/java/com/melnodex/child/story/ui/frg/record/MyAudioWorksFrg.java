/*
 * Shows the user's saved works as a list read from SongSheetUtils and reloads it whenever a
 * CustomWorksSucEvent arrives on the EventBus. The fragment registers with the bus in onCreate and
 * unregisters in onDestroy, so events reach it for its whole life, not only while its view exists.
 * A tapped row is either passed to the callback given at creation or turned into a LocalMediaItem
 * for an UploadFrg shown in the host's child layout.
 */
package com.melnodex.child.story.ui.frg.record;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.gallavia.ksing.utils.SongSheetUtils;
import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.message.event.WorksEvents;
import com.melnodex.child.story.ui.adapter.MyAudioWorksAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.child.story.ui.frg.user.UploadFrg;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的作品: the works saved by RecordMakeFrg (song-sheet rows), newest first.
 */
public class MyAudioWorksFrg extends BaseTitleFrg implements AdapterView.OnItemClickListener {

    private ListView listView;
    private MyAudioWorksAdapter adapter;
    /**
     * Null unless newInstance was given one; this decides which branch onItemClick takes.
     */
    private DataCallback<MySongSheet> callback = null;

    /**
     * With a callback a picked work is handed back; without one it opens the upload form over the
     * host's page.
     */
    public static MyAudioWorksFrg newInstance(DataCallback<MySongSheet> callback) {
        MyAudioWorksFrg frg = new MyAudioWorksFrg();
        frg.callback = callback;
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view is built, so an event can arrive while listView is still
        // null; the event handler checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    protected View createView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.frg_my_audio_works, container, false);
        listView = (ListView) root.findViewById(R.id.content_lv);
        // The empty view shows whenever the adapter holds no rows, including when no sheets are
        // stored.
        listView.setEmptyView(root.findViewById(R.id.empty_tv));
        listView.setOnItemClickListener(this);
        adapter = new MyAudioWorksAdapter(getActivity());
        listView.setAdapter(adapter);
        // Runs after the adapter is set, because loadData writes into it.
        loadData();
        return root;
    }

    /**
     * Reads the saved works again, newest first.
     */
    void loadData() {
        FilterableList<MySongSheet> works = new FilterableList<MySongSheet>();
        List<MySongSheet> sheets = SongSheetUtils.getSongSheets();
        // A null result from SongSheetUtils gives an empty list rather than a crash.
        if (sheets != null) {
            works.addAll(sheets);
        }
        // Replaces the adapter's whole data set each time instead of appending.
        adapter.setData(works);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MySongSheet sheet = adapter.getItem(position);
        // With a callback the sheet is returned and no screen is opened.
        if (callback != null) {
            callback.onSuccess(sheet);
            return;
        }
        // Only the name and the local path carry over to the upload item.
        LocalMediaItem item = new LocalMediaItem();
        item.title = sheet.getName();
        item.path = sheet.getLocalPath();
        FragmentNavigator.showFragment(getHostActivity(), R.id.app_child_layout, UploadFrg.newInstance(item));
    }

    /**
     * A new work was saved: list it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_CustomWorks_Suc(WorksEvents.CustomWorksSucEvent event) {
        // listView stays null until createView runs, and loadData needs the adapter that is
        // created there.
        if (listView != null) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
