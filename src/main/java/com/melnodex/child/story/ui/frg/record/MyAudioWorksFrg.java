package com.melnodex.child.story.ui.frg.record;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.greendao.MySongSheetDao;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.melnodex.base.callback.DataCallback;
import com.melnodex.base.log.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.message.event.WorksEvents;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.child.story.ui.frg.user.UploadFrg;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品: the works saved by RecordMakeFrg (song-sheet rows), newest first.
 */
public class MyAudioWorksFrg extends BaseTitleFrg implements AdapterView.OnItemClickListener {

    private ListView listView;
    private final List<MySongSheet> works = new ArrayList<MySongSheet>();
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
        listView.setEmptyView(root.findViewById(R.id.empty_tv));
        listView.setOnItemClickListener(this);
        loadData();
        return root;
    }

    /**
     * Reads the saved works again, newest first.
     */
    void loadData() {
        works.clear();
        try {
            works.addAll(DatabaseManager.getInstance().getMySongSheetDao().queryBuilder()
                    .orderDesc(MySongSheetDao.Properties.CreateAt).list());
        } catch (Exception e) {
            Logger.error("MyAudioWorksFrg", e);
        }
        List<String> names = new ArrayList<String>();
        for (MySongSheet sheet : works) {
            names.add(sheet.getName());
        }
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MySongSheet sheet = works.get(position);
        if (callback != null) {
            callback.onSuccess(sheet);
            return;
        }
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
        if (listView != null) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
