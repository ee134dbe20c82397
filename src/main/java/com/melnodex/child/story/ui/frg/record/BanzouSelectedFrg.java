/*
 * Shows a server-fetched list of audio tracks plus a local silent option, lets the user tap a row
 * to select it or queue its download, and opens the recording page for a chosen ready track. Data
 * enters through createRequest and parseResponse, and BanzouLoadMoreListener calls reload for
 * further pages. Taps go through onItemClick into playCallback, and the start button asks for the
 * microphone permission before openRecordPage builds a Song pointing at a local audio file.
 * playerListener is registered with PlayerManager in onCreate and removed in onDestroy, so the two
 * must stay paired.
 */
package com.melnodex.child.story.ui.frg.record;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.FileUtils;
import com.melnodex.core.file.PathUtil;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.PlayerCallbacks;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.child.story.ui.adapter.MusicListAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.LoadableFrg;
import com.melnodex.ui.widget.PullAndLoadListView;
import com.melnodex.ui.widget.duodialog.DuoDialog2;

import org.json.JSONObject;

public class BanzouSelectedFrg extends LoadableFrg
		implements View.OnClickListener, AdapterView.OnItemClickListener {

	PullAndLoadListView listView;
	MusicListAdapter adapter;
    /**
     * Computed once when the class loads; createContentView copies the bundled silence asset to
     * this path, and the silent row records against it.
     */
    private static String silenceAudioPath = PathUtil.join(DataPathProvider.getDataDir(2),"slience.aac");
	
	/**
	 * Plain factory; no arguments are set on the new fragment.
	 */
	public static BanzouSelectedFrg tryLoad() {
		return new BanzouSelectedFrg();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// playerListener is already non-null here because field initializers run during
		// construction, before onCreate.
		PlayerManager.getInstance(getHostActivity()).addListener(playerListener);
	}

	@Override
	protected View createContentView(ViewGroup container) {
		View root = getLayoutInflater().inflate(R.layout.frg_record_banzou_select,
				container, false);
		listView = (PullAndLoadListView) root.findViewById(R.id.content_lv);

		adapter = new MusicListAdapter(getHostActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Pull-to-refresh is off; the list only grows through load-more.
		listView.setRefreshable(false);
		listView.setOnLoadMoreListener(new BanzouLoadMoreListener(this));
		// playCallback exists only once the content view is built, so onItemClick depends on the
		// view having been created first.
		playCallback = new ActionMenu(new BanzouItemClickListener(this));
		root.findViewById(R.id.btn_start_record).setOnClickListener(this);
		root.findViewById(R.id.btn_page_back).setOnClickListener(this);
		
        // Runs each time the content view is created, placing the silent row's audio file at
        // silenceAudioPath for openRecordPage.
        FileUtils.copyAssets(getContext(),
                     "silence.aac",silenceAudioPath);
        
        //添加无背景音乐数据
        MediaNode silience = new MediaNode();
        silience.title = "无背景音乐";
        // tableId -1 marks the silent option; onClick, openRecordPage and onItemClick all branch
        // on this value.
        silience.tableId = -1;
        adapter.addItem(silience);
		return root;
	}

	@Override
	protected View createLoadingView(ViewGroup container) {
		RelativeLayout loadingView = new RelativeLayout(getHostActivity());
		// A bare layout with a dark backdrop serves as the loading view.
		loadingView.setBackgroundColor(Color.parseColor("#0d122f"));
		return loadingView;
	}

	@Override
	public void onClick(View v) {
		// The back button asks the activity to confirm giving up; nothing happens if the fragment
		// is detached.
		if(v.getId() == R.id.btn_page_back){
			if (getActivity() == null) {
				return;
			}
			RecordFrgActivity.confirmGiveUp(getActivity());
		} else {
			// Any other clicked view needs a selected row; with none selected the click is
			// ignored.
			MediaNode selectedItem = adapter.getSelectedItem();
			if (selectedItem == null) {
				return;
			}
				
			if (v.getId() == R.id.btn_start_record) {
				// Recording may start for the silent row or for a row whose playCount is 1, the
				// value this screen treats as a finished download; any other row gets a
				// wait-for-download toast.
				if (selectedItem.tableId == -1 || selectedItem.playCount == 1) {
					DdFragmentActivity currentActivity = getHostActivity();
					if (currentActivity != null) {
						// The permission result is delivered to SelectedFrgCallback with the
						// chosen row; without a host activity no request is made.
						currentActivity.requestPermissions(
								new String[] { Manifest.permission.RECORD_AUDIO },
								new SelectedFrgCallback(this,selectedItem));
					}
				} else {
					ToastUtil.show("请耐心等待伴奏下载完成～");
				}
			}
		}
		
	}

	/**
	 * Builds and shows a dialog reporting the missing recording permission, with a cancel button
	 * and a button leading to the system settings.
	 */
	final void initEmptyLayout() {
		DuoDialog2.Builder builer = new DuoDialog2.Builder(getHostActivity());
		builer.setTitle("缺少录音权限");
		builer.setMessage("请点击\"设置\"-\"权限\"-打开所需权限。最后点击两次后退按钮，即可返回");
		builer.setNegativeButton("取消", new DialogDismissListener(this));
		builer.setPositiveButton("前往设置", new BanzouSettingsClickListener(this));
		DuoDialog2 alertDialog = builer.create();
		alertDialog.show();
	}

	void openRecordPage(MediaNode musicData) {
		RecordMusicFrg recordMusicFragment = null;
        String audioFile = null;
        // The silent row uses the copied silence file instead of a downloaded one.
        if(musicData.tableId == -1){
        	audioFile = silenceAudioPath;
        }else{
            FavoriteManager favorMgr =  FavoriteManager.getInstance();
            // Downloads are keyed by tableId and orderIndex, e.g. tableId 12 with orderIndex 3
            // gives "12-3", which DownloadPaths turns into a path with the extension
            // FavoriteManager reports for this node.
            String downloadPath = musicData.tableId+"-"+musicData.orderIndex;
            String picPath = DownloadPaths.getDefaultFilePath(downloadPath, favorMgr.getMediaExtension(musicData));
            audioFile = picPath;
        }
        final Song song = new Song();
        song.name = "清唱";
        // bzid is the tableId as text, so the silent row yields "-1"; that row also gets an empty
        // baseURL instead of a play URL.
        song.bzid = "" + musicData.tableId;
        song.hasPitch = false;
        song.isHasSong = false;
        song.mCrypt = 0;
        song.baseURL = musicData.tableId == -1?"":musicData.getPlayUrl();
        // fileURL and songLocalPath both name the same local file.
        song.fileURL = audioFile;
        song.songLocalPath = audioFile;

        recordMusicFragment = RecordMusicFrg.newInstance(song);
        recordMusicFragment.autoStart = false;
        // AudioController playback is stopped before the record page replaces this fragment in the
        // hot_frag container.
        AudioController.getInstance(getHostActivity()).stop();
        FragmentNavigator.replaceFragment(getHostActivity(),R.id.hot_frag, recordMusicFragment);
	}

	@Override
	protected ApiRequest createRequest(boolean reload) {
		ApiRequest request;
		// The reload flag is not consulted; paging comes from the inherited loadCount and
		// pageSize.
		request = ServerApi.getStoryBizList(loadCount, pageSize);
		return request;
	}

	@Override
	protected int parseResponse(JSONObject jo, boolean reload) {
		JsonListParser2 listParser = new JsonListParser2();
		FilterableList<MediaNode> data = listParser.parse(jo, "list",
				DataParser.getInstance(), null, new ItemUpdater(this));
		// A null parse result returns 4 only while the adapter is still empty; otherwise, and
		// after a successful parse, 2 is returned.
		if (null == data) {
			return adapter.isEmpty() ? 4 : 2;
		} else {
			adapter.setItems(data);
			// The parsed list's hasMore flag decides whether the list keeps offering load-more.
			listView.setHasMore(data.isHasMore());
			return 2;
		}
	}

	
	private PlayerCallbacks.PlayEventListener playerListener = new MediaStateListener(this);
	private ActionMenu playCallback = null;
	/**
	 * Plays the single node as a one-item playlist from index 0, paired with a node whose frmPath
	 * is "testplay".
	 */
	void playPreview( MediaNode musicData) {
		FilterableList<MediaNode> playlist = new FilterableList<MediaNode>();
		playlist.add(musicData);
		MediaNode popupData = new MediaNode();
		popupData.frmPath = "testplay";
		PlayDispatcher.getInstance(getHostActivity()).playChapter(playlist, popupData, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MediaNode selectedItem = adapter.getItem(position);
		if (selectedItem == null)
			return;
		// Not-ready track: pause, clear the play state and queue its download. Every tapped row is
		// selected through playCallback, which previews a ready track or pauses its preview.
		if(selectedItem.tableId != -1){
    		//判断是否点击下载完成的按钮
    		if (selectedItem.playCount != 1) {
    			AudioController.getInstance(getHostActivity()).pause();
    			// 播放状态重置
    			PlaybackState.clearState();
    			// 设置callback
    			selectedItem.player = this.playCallback;
    			// 进入下载逻辑
    			FavoriteManager.getInstance().queueDownload(getHostActivity(), selectedItem);
    		}
		}else{
			// The silent row has nothing to download, so it only pauses playback and resets the
			// play state.
			AudioController.getInstance(getHostActivity()).pause();
            // 播放状态重置
            PlaybackState.clearState();
		}
		playCallback.select(position);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Mirrors the registration in onCreate so the listener is released with the fragment.
		PlayerManager.getInstance(getHostActivity()).removeListener(playerListener);
	}

}
