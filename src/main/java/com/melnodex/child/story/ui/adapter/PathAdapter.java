/*
 * Builds the candidate download directories in loadPaths and lets a tap store the chosen one. Each
 * entry is a plain path string, and getView marks the row equal to
 * DownloadPaths.getCustomDownloadDir. onItemClick checks that the folder is writable, then saves
 * it under the preference key, announces the change on the EventBus and leaves the page.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.message.event.CommonEvents;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The download directories to choose from: the default one and the writable storage roots. A tap
 * makes the row the download path; the current one is marked.
 */
public class PathAdapter extends BaseListAdapter2<String> implements AdapterView.OnItemClickListener {

    public PathAdapter(Context context) {
        super(context);
    }

    public void loadPaths() {
        FilterableList<String> paths = new FilterableList<String>();
        paths.add(DataPathProvider.getPath(2));
        File storage = Environment.getExternalStorageDirectory();
        // The storage root is offered only when it exists, can be written and is not already
        // listed; contains keeps duplicates out.
        if (storage != null && storage.canWrite() && !paths.contains(storage.getAbsolutePath())) {
            paths.add(storage.getAbsolutePath());
        }
        String custom = DownloadPaths.getCustomDownloadDir();
        // The current directory is listed in every case, so the selected mark has a row even when
        // it matches neither earlier path.
        if (!paths.contains(custom)) {
            paths.add(custom);
        }
        setData(paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_folder, parent, false);
        }
        String path = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.folder_name);
        name.setText(path);
        name.setSelected(path.equals(DownloadPaths.getCustomDownloadDir()));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = getItem(position);
        // The default path is listed without a write check, so writability is tested at tap time.
        // A failure only shows the toast and keeps the page open.
        if (path == null || !new File(path).canWrite()) {
            ToastUtil.show("无法保存至此文件夹，请重设！");
            return;
        }
        AppPrefs.putString("key_custom_download_path", path);
        ToastUtil.show("成功设置" + path + "为下载路径");
        // Posted after the preference is written, so the value is already stored when subscribers
        // run.
        EventBus.getDefault().post(new CommonEvents.DownloadPathChangedEvent());
        FragmentNavigator.goBack();
    }
}
