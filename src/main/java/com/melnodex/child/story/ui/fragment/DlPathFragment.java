/*
 * Lets the user browse folders, make a new one and save a writable folder as the download path.
 * currentDir is the shared state: newInstance sets it, and folder clicks, the up button and
 * createFolder move or reload it. Each move calls loadFolders to list that folder's writable
 * subfolders into adapter and shows its path in pathView. Confirming reads pathView, checks that
 * the folder can be written, stores it under "key_custom_download_path", posts
 * DownloadPathChangedEvent and goes back.
 */
package com.melnodex.child.story.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FileEntry;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.message.event.CommonEvents;
import com.melnodex.child.story.ui.adapter.FolderAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.common.util.StringUtils;
import com.melnodex.core.file.FileCache;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

public class DlPathFragment extends BaseTitleFrg implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private TextView pathView, upView, newFolderView;
    private Button sureButton, cancelButton;
    private File currentDir;
    /**
     * Passed to the new-folder dialog's LengthFilter, so names longer than 14 characters cannot be
     * typed.
     */
    private static final int maxFolderNameLength = 14;
    private FolderAdapter adapter = new FolderAdapter(getHostActivity());
    private Locale locale = Locale.getDefault();

    /**
     * An empty or invalid path is replaced by DataPathProvider.getPath(2), so currentDir is set
     * before the views read it.
     */
    public static DlPathFragment newInstance(String file_path){
        DlPathFragment rs=new DlPathFragment();
        if(StringUtils.isEmpty(file_path)||!FileCache.isValidDir(file_path)){
            file_path= DataPathProvider.getPath(2);
        }
        rs.currentDir = new File(file_path);
        return rs;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View createView(ViewGroup container) {
        View contentView = getInflater().inflate(R.layout.menu_download_dirsetting_fragment, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    protected String getTitle() {
        return "下载路径设置";
    }

    /**
     * The new-folder option is shown only for writable folders; here it is never hidden again, and
     * the up handler hides it when needed.
     */
    private final void loadFolders() {
        FilterableList<FileEntry> files = listSubFolders(currentDir);
        adapter.setData(files);
        if (currentDir.canWrite())
            newFolderView.setVisibility(View.VISIBLE);
    }

    /**
     * Only writable subfolders are kept. Dot-folders and "lost.dir", "android" and "dcim" are
     * skipped in any case; "downloaded_rom" only when the case matches. A null listFiles result
     * gives an empty list, and entries are sorted by FileEntry's own ordering.
     */
    public final FilterableList<FileEntry> listSubFolders(File directory) {
        FilterableList<FileEntry> folders = new FilterableList<FileEntry>();
        File[] files = directory.listFiles();
        if (null != files) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String fileString = file.toString();
                    // The name is the text after the last "/", so "/sdcard/Music" gives "Music".
                    String tempStr = fileString.substring(fileString
                            .lastIndexOf("/") + 1);
                    if (tempStr.toLowerCase(locale).startsWith(".") || tempStr.toLowerCase(locale).equals("lost.dir")
                            || tempStr.toLowerCase(locale).equals("android")
                            || tempStr.toLowerCase(locale).equals("dcim")
                            || tempStr.equals("downloaded_rom")) {
                        continue;
                    }
                    if (!file.canWrite()) {
                        continue;
                    }
                    FileEntry fl = new FileEntry();
                    fl.name = tempStr;
                    fl.selected = true;
                    fl.ready = false;
                    fl.file = file;
                    folders.add(fl);
                }
            }
        }
        if (folders != null) {
            Collections.sort(folders);
        }
        return folders;
    }

    private void initViews(View contentView) {
        sureButton = (Button) contentView.findViewById(R.id.menu_dir_sure_btn);
        sureButton.setOnClickListener(this);
        cancelButton = (Button) contentView
                .findViewById(R.id.menu_dir_cancel_btn);
        cancelButton.setOnClickListener(this);
        upView = (TextView) contentView.findViewById(R.id.menu_dir_up);
        upView.setOnClickListener(this);
        pathView = (TextView) contentView.findViewById(R.id.menu_dir);
        try {
            // A failed canonical-path lookup is only printed, and the path field stays empty.
            pathView.setText(currentDir.getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        newFolderView = (TextView) contentView
                .findViewById(R.id.menu_dir_new_folder);
        newFolderView.setOnClickListener(this);

        ListView folderListView = (ListView) contentView.findViewById(R.id.menu_dir_lv);
        folderListView.setAdapter(adapter);
        folderListView.setOnItemClickListener(this);
        loadFolders();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_dir_cancel_btn:
                FragmentNavigator.goBack();
                break;
            case R.id.menu_dir_sure_btn:
                // The saved path is the text shown in pathView, which the navigation handlers keep
                // equal to currentDir's canonical path.
                String path = null;
                if (pathView.getText() != null)
                    path = pathView.getText().toString();
                else
                    break;
                File file = new File(path);
                // A folder that cannot be written is refused with a toast, and the screen stays
                // open.
                if (!file.canWrite()) {
                    ToastUtil.show("无法保存至此文件夹，请重设！");
                    break;
                }
                AppPrefs.putString(
                        "key_custom_download_path", path);
                ToastUtil.show("成功设置" + path + "为下载路径");
                // Posted after the preference is stored, so subscribers read the new path.
                EventBus.getDefault().post(
                        new CommonEvents.DownloadPathChangedEvent());
                FragmentNavigator.goBack();
                break;
            case R.id.menu_dir_new_folder:
                showNewFolderDialog();
                break;
            case R.id.menu_dir_up:
                // At the root getParentFile() is null, so nothing happens. After moving up, the up
                // option is hidden at the root and the new-folder option when the parent is not
                // writable.
                if (currentDir.getParentFile() != null) {
                    try {
                        currentDir = currentDir.getParentFile();
                        pathView.setText(currentDir.getCanonicalPath());
                        loadFolders();
                        if (currentDir.getParentFile() == null)
                            upView.setVisibility(View.GONE);
                        if (!currentDir.canWrite())
                            newFolderView.setVisibility(View.GONE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Listed folders always have a parent and were checked to be writable, so up is shown
        // again and the new-folder option can stay as it is.
        if(adapter.getItem(position)!=null){
            currentDir = ((FileEntry) adapter.getItem(position)).file;
            try {
                pathView.setText(currentDir.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            upView.setVisibility(View.VISIBLE);
            loadFolders();
        }
    }

    private void showNewFolderDialog() {
        final FragmentActivity activity = getActivity();
        Resources res = activity.getResources();

        final EditText newFolderET = new EditText(activity);
        // The default name is filled in and fully selected, so typing replaces it.
        newFolderET.setText(res.getString(R.string.menu_dirset_new_folder));
        newFolderET.setSelectAllOnFocus(true);
        newFolderET.requestFocus();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        newFolderET
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        maxFolderNameLength)});
        // Both button listeners get this fragment and the EditText so they can read the typed
        // name.
        dialog.setTitle(res.getString(R.string.menu_dirset_new_folder))
                .setView(newFolderET)
                .setNegativeButton(res.getString(R.string.menu_dirset_cancel),
                        new DlPathConfirmListener(this, activity,
                                newFolderET));
        dialog.setPositiveButton(res.getString(R.string.menu_dirset_sure),
                new DlPathValidateListener(this, newFolderET,
                        activity));
        dialog.show();
    }

    // Sets the dialog's private "mShowing" flag, so a button click can keep it open.
    void setDialogShowing(DialogInterface dialog, boolean showing) {
        try {
            // The field is looked up on the superclass of the dialog's runtime class; any failure
            // is printed and ignored.
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, showing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new path is currentDir's canonical path plus "/" plus name, so "/sdcard" and "Music"
     * give "/sdcard/Music". Only folders already in the adapter are compared; on a match a toast
     * is shown and nothing is made.
     */
    void createFolder(String name) {
        boolean found = false;
        try {
            for (FileEntry entry : adapter.getItems()) {
                if (entry.file.getCanonicalPath().equals(
                        currentDir.getCanonicalFile() + "/" + name)) {
                    ToastUtil.show("此文件夹已存在，命名失败");
                    found = true;
                }
            }
            if (!found) {
                // mkdirs also makes missing parents. Its result is not checked, and the list is
                // reloaded either way.
                new File(currentDir.getCanonicalFile() + "/" + name).mkdirs();
                loadFolders();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
