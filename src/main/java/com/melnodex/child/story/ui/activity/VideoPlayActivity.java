/*
 * Plays full-screen video through one of three player kinds (an in-app fragment player, a Youku
 * view and an iQiyi view), and points the shared PlayerController at whichever one matches the
 * current MediaNode's resType. onCreate either takes over the global player's current list and
 * plays it at once, or, given a gameId extra, only requests the first page of that list. Page and
 * recommendation requests go through RequestManager with listener objects, and the responses are
 * handled by methods here such as showList, playFromJson and appendRecommend. Navigation methods
 * stop and report the current player before moving the global playlist index and calling
 * playCurrent. playCurrent checks VIP and mobile-data cases before playMedia switches views,
 * banner and statistics.
 */
package com.melnodex.child.story.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.baidu.mobads.AdView;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.core.util.NetworkUtils;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ad.model.AdSource;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.playlist.PlayerState;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.thirdparty.iqiyi.DuoIqiyiPlayer;
import com.melnodex.child.story.thirdparty.youku.DuoYoukuPlayer;
import com.melnodex.child.story.ui.fragment.DuoMvFrg;
import com.melnodex.child.story.ui.util.UiConfig;
import com.melnodex.child.story.ui.view.player.PlayerController;
import com.melnodex.child.story.ui.view.player.PlayerHost;
import com.melnodex.child.story.ui.view.player.PlayerView;
import com.melnodex.child.story.ui.view.video.VideoPlayerController;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.dynamicdex.DuoMobAdUtils;
import com.melnodex.mobads.IAdView;
import com.melnodex.ui.util.ClickLimiter;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;
import com.umeng.analytics.MobclickAgent;
import com.youku.cloud.base.UrlContainer;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public class VideoPlayActivity extends FragmentActivity implements PlayerHost {
	private DuoMvFrg mvFragment;
	private DuoYoukuPlayer youkuPlayer;
	private DuoIqiyiPlayer iqiyiPlayer;
	private FrameLayout playerHolder;
	private PlayerController controller;

	// current player type
	ResType currentType = ResType.Melnodex;
	private String TAG = "VideoPlayActivity";
	
	ViewGroup adContainer = null;
	ImageView closeAdButton = null;
	private AdSource adSource = AdSource.NULL;
	
	/**
	 * Set on the first banner request, so showAd builds an ad view at most once per activity;
	 * later calls only change the container's visibility.
	 */
	private boolean adLoaded = false;

	/**
	 * Filled by registerPlayer and keyed by player type, so stopPlayer and the play methods can
	 * find the view for a node's resType; registering a type again replaces its view.
	 */
	HashMap<ResType, PlayerView> playerViews = new HashMap<ResType, PlayerView>();
	private boolean isGame = false;


	/**
	 * The stored value is the next page number to request for that list id; loadPage and
	 * loadNextPage read it and bump it before any response arrives.
	 */
	private HashMap<Integer, Integer> playedPages = new HashMap<Integer, Integer>();// page id -> next page

	/**
	 * Lists saved by switchPlayList when it leaves a list id, so returning to that id replays from
	 * its saved current item without a new request.
	 */
	private HashMap<Integer, PlayList> playlists = new HashMap<Integer, PlayList>();

	/**
	 * Recommendation list shown to the user: the first album node plus what appendRecommend adds.
	 * playFromJson also reads it to reuse cover images.
	 */
	private PlayList playList = new PlayList(new MediaNode());

	private final int PAGE_SIZE = 30;

	private int gameId = 0;

	private int firstId = 0;// first playlist id

	private String fromTag = "";// first frompath

	private int rootId = 0;

	/**
	 * Makes loadPlaylist send its request at most once per activity, even though playFromJson
	 * calls it on every page it plays.
	 */
	private boolean requested = false;

	private void putPlayedPage(int gameId, int page) {
		playedPages.put(gameId, page);
	}

	/**
	 * A list id with no entry yields 0, the first page to request.
	 */
	private int getPlayedPage(int gameId) {

		if (playedPages.containsKey(gameId)) {
			return playedPages.get(gameId);
		}

		return 0;
	}

	private void putPlaylist(int gameId, PlayList list) {
		playlists.put(gameId, list);
	}

	/**
	 * Returns null when no list was saved for that id, and switchPlayList takes null as the cue to
	 * request a page instead.
	 */
	private PlayList getPlaylist(int playId) {
		if (playlists.containsKey(playId)) {
			return playlists.get(playId);
		}

		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(TAG, "onCreate");
		// Window flags and the no-title feature are set before setContentView, because
		// requestWindowFeature must run before content is added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The controller is created before inflation so its content view can be added over the
		// layout; getController creates it lazily, so later registerPlayer calls get this same
		// instance.
		controller = getController();
		setContentView(R.layout.activity_video);
		View rlMain = findViewById(R.id.main_layout);
		// Inserting at the current child count puts the controller's view last, so it is drawn
		// above the player views.
		int index = ((RelativeLayout) rlMain).getChildCount();
		((RelativeLayout) rlMain).addView(controller.getContentView(), index,
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
		mvFragment = (DuoMvFrg) getSupportFragmentManager()
				.findFragmentById(R.id.melnodex_player_holder);
		playerHolder = (FrameLayout) findViewById(R.id.layout_melnodex_player);

		adContainer = new RelativeLayout(this);

		// Banner box of 320x48 dp pinned to the top-left, offset 80 dp from the left edge, and
		// added after the controller view so it lies above it.
		LayoutParams adparams = new LayoutParams(DensityUtils.dip2px(this, 320),
				DensityUtils.dip2px(this, 48));
		adparams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		adparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		adparams.setMargins(DensityUtils.dip2px(this, 80), 0, 0, 0);

		((RelativeLayout) rlMain).addView(adContainer, adparams);
		
		// showAd uses this source to decide whether the banner container is shown at all.
		adSource = AppConfig.VIDEO_AD_CONF.getBannerType();

		initYoukuPlayer();
		initIqiyiPlayer();

		Intent intent = getIntent();
		if (intent != null) {
			gameId = intent.getIntExtra("gameId", 0);
		}

		FilterableList<MediaNode> list = PlayerFactory.getPlayer().getPlayList();
		// No gameId extra: take over the list already held by the global player.
		if (gameId == 0 && list != null) {
			isGame = false;
			gameId = PlayerFactory.getPlayer().getPlayListId();
			// List ids up to 1000 are marked as having no more pages.
			if(gameId <=1000){
				list.setHasMore(false);
			}
			int pageNum = 0;
			// Counts the pages of 30 already loaded, so the next request continues after them. For
			// example, 31 items give (31-1)/30+1 = 2, so page 2 is asked for next; an empty list
			// gives 0.
			if (list != null && list.size() > 0) {
				pageNum = (list.size() - 1) / PAGE_SIZE + 1;
			}
			putPlayedPage(gameId, pageNum);
			// The parent album node supplies the id, path and root used by later list switches,
			// and it seeds playList as the first recommendation entry.
			MediaNode node = PlayerFactory.getPlayer().getParentNode();
			firstId = node.tableId;
			fromTag = node.frmPath;
			rootId = node.rootId;
			playList.add(node);
			getController().playFromList(node, list, PlayerFactory.getPlayer().getCurrentIndex());
			loadPlaylist();
			playCurrent();
		} else {
			// Game path: nothing is played here, loadPage only sends the request for the list's
			// first page with root id 25 and tag "game".
			isGame = true;
			rootId = 25;
			fromTag = "game";
			loadPage("game");
		}

		// Pauses the app's audio playback so it does not play over the video.
		AudioController.getInstance(this).pause();
	}

	/**
	 * Asks the server for albums recommended for the current gameId; appendRecommend is the method
	 * here that merges such a response into playList.
	 */
	protected void loadPlaylist() {
		if (!this.requested) {
			this.requested = true;
			ApiRequest request = ServerApi.getRecommendAlbum(this.gameId);
			RequestManager.getInstance().request(request, new RecommendCacheListener(this), true,
					new SlideHandler(this), new RecommendErrorListener(
							this), false);
		}
	}

	/**
	 * Adds albums from the response's "list" whose id is not already in playList, and stops once
	 * the list reaches 3 entries. For example, with one seed node and response ids [seed, A, B,
	 * C], the seed is skipped, and A and B are added.
	 */
	void appendRecommend(JSONObject json) {
		JsonListParser2<MediaNode> listParser = new JsonListParser2<MediaNode>();
		FilterableList<MediaNode> netData = listParser.parse(json, "list",
				DataParser.getInstance(), null, null);
		HashSet<Integer> playPlIds = new HashSet<Integer>();
		for (MediaNode item : playList) {
			if (item != null)
				playPlIds.add(item.tableId);
		}
		for (MediaNode item : netData) {
			if (!playPlIds.contains(item.tableId)) {
				playList.add(item);
				if (playList.size() >= 3)// the recommend list needs only 3 items
					break;
			}
		}

		getController().showRecommendations(playList, gameId);
	}

	/**
	 * Requests the recorded page for gameId and advances the counter right away, so a repeated
	 * call before the reply asks for the following page instead of the same one. The from tag is
	 * passed to the page listeners.
	 */
	protected void loadPage(final String from) {
		int page = getPlayedPage(gameId);
		ApiRequest request = ServerApi.getShowListByType(gameId,
				page, PAGE_SIZE, isGame);
		putPlayedPage(gameId,page+1);
		RequestManager.getInstance().request(request, new PageCacheListener(this,from), true,
				new PageResultListener(this,from), new PageErrorListener(this), false);


	}

	/**
	 * Same page bookkeeping as loadPage, but the request goes to the MorePage listeners and omits
	 * the trailing false argument that loadPage passes.
	 */
	@Override
	public void loadNextPage() {
		int page = getPlayedPage(gameId);
		ApiRequest request = ServerApi.getShowListByType(gameId,
				page, PAGE_SIZE, isGame);
		putPlayedPage(gameId,page+1);
		RequestManager.getInstance().request(request, new MorePageCacheListener(this), true,
				new MorePageResultListener(this), new MorePageErrorListener(this));
	}

	/**
	 * Parses the response's "list" and replaces the controller's playlist without starting
	 * playback.
	 */
	void showList(JSONObject json) {
		JsonListParser2<MediaNode> parser = new JsonListParser2<MediaNode>();
		FilterableList<MediaNode> list = parser.parse(json, "list",
				DataParser.getInstance(), null, null);
		int hasMore = JsonUtils.optInt(json, "hasmore", 0);

		if (hasMore == 1) {
			
		}
		getController().setPlaylist(list);
	}

	/**
	 * Starts the parsed list at index 0 under a new album node whose frmPath is the given from tag
	 * and whose rootId is this activity's rootId.
	 */
	void playFromJson(JSONObject json, String from) {
		JsonListParser2<MediaNode> parser = new JsonListParser2<MediaNode>();
		FilterableList<MediaNode> list = parser.parse(json, "list",
				DataParser.getInstance(), null, null);
		PlayerController controller = getController();
		int hasMore = JsonUtils.optInt(json, "hasmore", 0);

		if (hasMore == 1) {
			
		}
		// The album node is built from the response's top-level fields. It defaults to method 15
		// and restype "melnodex" when those are absent.
		MediaNode node = new MediaNode();
		node.tableId = JsonUtils.optInt(json, "id", 0);
		node.title = JsonUtils.optString(json, "name", "");
		node.imageUrl = JsonUtils.optString(json, "pic", "");
		node.method = JsonUtils.optInt(json, "method", 15);
		node.resType = ResType.fromValue(JsonUtils.optString(json, "restype", "melnodex"));
		node.frmPath = from;
		node.rootId = rootId;
		// reuse the cover of the same album from the recommend list
		if(playList != null){
			for (MediaNode item : playList) {
				if (item != null) {
					if(item.tableId == node.tableId){
						if(! StringUtils.isEmpty(item.imageUrl)){
							node.imageUrl = item.imageUrl;
							break;
						}
					}
				}
			}
		}
		controller.playFromList(node, list, 0);
		controller.onPlayStateChanged(PlayerState.PREPAREING);
		// When the response's album id differs, the page counter moves to that id so paging
		// continues under it. For example, gameId 7 with counter 1 and response id 42: 42 gets
		// counter 1, and gameId and firstId become 42.
		if (gameId != node.tableId) {
			putPlayedPage(node.tableId, getPlayedPage(gameId));
			gameId = node.tableId;
			firstId = node.tableId;
		}

		// After the first call, loadPlaylist does nothing, so recommendations are only fetched for
		// the first album played.
		loadPlaylist();
		playCurrent();
	}

	private void initIqiyiPlayer() {
		this.iqiyiPlayer = (DuoIqiyiPlayer) findViewById(R.id.iqiyi_player);
		iqiyiPlayer.attachActivity(this);
	}

	/**
	 * The Youku view is attached, laid out and set to full screen once here; the lifecycle methods
	 * below call updateLayout again.
	 */
	private void initYoukuPlayer() {
		this.youkuPlayer = (DuoYoukuPlayer) findViewById(R.id.full_holder);
		youkuPlayer.attachActivity(this);
		youkuPlayer.updateLayout();
		youkuPlayer.setFullScreen(true);
		youkuPlayer.setUIListener(new YoukuUIListener(this));
	}

	/**
	 * A null type or view is not stored, but the shared controller is still returned.
	 */
	@Override
	public PlayerController registerPlayer(PlayerView player, ResType playerType) {
		if (playerType != null && player != null)
			playerViews.put(playerType, player);
		return getController();
	}

	PlayerController getController() {
		if (controller == null) {
			controller = new VideoPlayerController(this, this);
		}

		return controller;
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		// orientation changes are ignored
	}

	/**
	 * Teardown order: Youku is released, then the controller, then the iQiyi view is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy");
		if (youkuPlayer != null) {
			youkuPlayer.release();
		}
		if (getController() != null)
			getController().release();
		if (iqiyiPlayer != null) {
			iqiyiPlayer.destroy();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.debug(TAG, "on back keydown in");
			PlayerController controller = getController();
			// The controller gets first chance at back. Otherwise Melnodex playback uses the default
			// key handling, while the other players are paused and the activity finishes directly.
			if (controller == null || !controller.handleBack()) {
				// stopPlayer reports the played time of the current item before the activity is
				// left.
				stopPlayer();
				if (currentType == ResType.Melnodex) {
					ret = super.onKeyDown(keyCode, event);
				} else {
					if (youkuPlayer != null) {
						youkuPlayer.pause();
						youkuPlayer.release();
					}
					if (controller != null)
						controller.onHostPaused();
					finish();
				}
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;

	}

	/**
	 * Unlike the back-key path, Youku is paused and released here only when it is the current
	 * type.
	 */
	final void finishPlayback() {
		if (currentType == ResType.Youku && youkuPlayer != null) {
			youkuPlayer.pause();
			youkuPlayer.release();
		}
		stopPlayer();
		PlayerController controller = getController();
		if (controller != null)
			controller.onHostPaused();
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A configuration change pauses Youku and lays it out again for the new configuration.
		if (youkuPlayer != null) {
			youkuPlayer.pause();
			youkuPlayer.updateLayout();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("VideoPlayActivity");
		// When controller.isCasting() returns true, no local player is paused.
		if (controller.isCasting()) {
		} else {
			// The fragment player is paused only when it is current. Youku is paused whenever it
			// exists. iQiyi is paused only when it is current and the SDK level is above 11.
			if (currentType == ResType.Melnodex) {
				this.mvFragment.pausePlay();
			}
			if (youkuPlayer != null) {
				youkuPlayer.pause();
				youkuPlayer.updateLayout();
			}
			if (controller != null)
				controller.onHostPaused();
			if (currentType == ResType.Iqiyi && iqiyiPlayer != null
					&& Build.VERSION.SDK_INT > 11)
				iqiyiPlayer.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("VideoPlayActivity");
		// Mirror of onPause: when isCasting() is true, nothing is resumed; otherwise each player
		// resumes under the same conditions used for pausing.
		if (controller.isCasting()) {
		} else {
			if (controller != null)
				controller.onHostResumed();
			if (currentType == ResType.Melnodex) {
				mvFragment.resumePlay();
			}
			if (youkuPlayer != null) {
				youkuPlayer.resume();
				youkuPlayer.updateLayout();
			}
			if (currentType == ResType.Iqiyi && iqiyiPlayer != null
					&& Build.VERSION.SDK_INT > 11) {
				iqiyiPlayer.onResume();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (youkuPlayer != null) {
			youkuPlayer.updateLayout();
		}
	}

	/**
	 * The new intent's extras are not read; only the Youku layout is refreshed.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (youkuPlayer != null) {
			youkuPlayer.updateLayout();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Saves the global player's current list under the old gameId before switching, so the old
	 * list can be restored later from playlists.
	 */
	@Override
	public void switchPlayList(int media_id, boolean bNeedReqList) {
		stopPlayer();
		putPlaylist(gameId, PlayerFactory.getPlayer().getPlayList());
		gameId = media_id;
		PlayList list = getPlaylist(gameId);
		// With no saved list, the page recorded for the new id is requested, 0 if none, tagged
		// "play_rec".
		if(list == null){
			loadPage("play_rec");
		}else{
			PlayerController controller = getController();
			if (list.current != null) {
				// The first album keeps its original from path, and any other album is tagged
				// "play_rec"; both get the activity's rootId.
				list.current.frmPath = media_id == firstId ? fromTag
						: "play_rec";
				list.current.rootId = rootId;
			}
			controller.playFromList(list.current, list, list.getCurrentIndex());
			controller.onPlayStateChanged(PlayerState.PREPAREING);
			playCurrent();
		}
	}

	@Override
	public boolean isMelnodexPlayer() {
		return currentType == ResType.Melnodex;
	}


	protected void playCurrent() {
		final MediaNode node = PlayerFactory.getPlayer().getCurrentNode();
		if (node != null) {
			// A VIP-only item for a non-VIP user shows a toast and queues PlayNextRunnable after
			// 500 ms instead of playing.
			if (node.vip) {
				if (!UserManager.getInstance().isVip()) {
					ToastUtil.showLong("请购买VIP服务播放此资源，开始播放下一首");
					AsyncTask2.getInstance().postDelayed(500, new PlayNextRunnable(this));
					return;
				}
			}
			// third-party streams on mobile data need a confirmation first
			if ((node.resType == ResType.Youku || ResType.Iqiyi == node.resType) && node.playCount == 0 && NetworkUtils.isMobileNetwork() && !com.melnodex.child.story.data.AppConfig.PLAY_MOBILE_CONFIRM ) {
				// The dialog appears only for a first play (playCount 0) when PLAY_MOBILE_CONFIRM
				// is false. The carrier proxy setting picks the message and adds a rules button;
				// without it, that array slot is null.
				String extraNotice = "";
				String msg = "";
				if(CarrierPackConfig.getInstance().isProxyRequired()){
					msg = "本资源为第三方资源，电信包月服务不支持，继续播放将按照正常流量费用由运营商收取，确定要继续播放么？";
					extraNotice = "查看包月细则";
				}
				else {
					msg = "当前正在使用手机流量，本资源仅支持在线观看，确定要继续播放么？";
				}
				DuoDialog.create(this, R.id.common_dialog).show("提示", msg
					,
					new DialogButton[] { new DialogButton("取消", new CancelPlayListener(this)),
							StringUtils.isEmpty(extraNotice) ? null : new DialogButton(extraNotice, new PackageRuleListener(
                                    this)),
							new DialogButton("继续播放",
									new ContinuePlayListener(this,node)) });
			} else {
				// playMedia runs only when UiConfig.checkInterval("innerStart", 200) passes;
				// otherwise this call starts nothing.
				if ( UiConfig.checkInterval("innerStart",200)) {
					playMedia(node);
				}
			}
		}
	}


	/**
	 * Youku is paused before currentType is updated, and only when leaving Youku for another type,
	 * because the comparison needs the old type.
	 */
	void playMedia(MediaNode node) {
		getController().onPlayStateChanged(PlayerState.PREPAREING);
		if (this.youkuPlayer != null && ResType.Youku == currentType
				&& ResType.Youku != node.resType) {
			this.youkuPlayer.pause();
		}
		currentType = node.resType;
		
		int playListId = PlayerFactory.getPlayer().getPlayListId();
		// The banner needs ads enabled, a non-VIP user and a config match for this type and list
		// id; otherwise the container is hidden.
		if(AppConfig.AD_ENABLE&&!UserManager.getInstance().isVip()&&AppConfig.VIDEO_AD_CONF.shouldShowBanner(currentType, playListId)){
			showAd();
		}else{
			adContainer.setVisibility(View.GONE);
		}
		
		// When blocked, Melnodex playback stops here after showing status 0. The other types hide
		// the loading view and still start.
		if (controller.isCasting()) {
			if (isMelnodexPlayer()) {
				getController().showStatus(0);
				return;
			} else {
				getController().setLoadingVisible(false);
			}
		}

		// Only the surface for currentType is made visible; the others become INVISIBLE, not GONE,
		// so their layout space is kept.
		getController().setLogoVisible(currentType == ResType.Youku);
		this.youkuPlayer.setVisibility(currentType == ResType.Youku ? View.VISIBLE
				: View.INVISIBLE);
		this.iqiyiPlayer.setVisibility(currentType == ResType.Iqiyi ? View.VISIBLE
				: View.INVISIBLE);

		// ResType.Other shares the Melnodex holder and is started by playMelnodex in the final branch.
		playerHolder
				.setVisibility((currentType == ResType.Melnodex
						|| currentType == ResType.Other ? View.VISIBLE
						: View.INVISIBLE));
		if (currentType == ResType.Youku) {
			playYouku(node);
		} else if (currentType == ResType.Iqiyi) {
			playIqiyi(node);
		} else {
			playMelnodex(node);
		}
		// The play counter and statistics are reached on every start except a blocked Melnodex one.
		AppPrefs.putInt("key_video_play_times", AppPrefs.getInt("key_video_play_times", 0)+1);
		// Game lists and normal lists are logged under separate event names with the node id.
		if (isGame) {
			StatisticsReporter.logEvent("","game_play_video","&rid="+node.tableId);
		} else {
			StatisticsReporter.logEvent("","play_video","&rid="+node.tableId);
		}
	}

	/**
	 * The controller gets the registered iQiyi view, or iqiyiPlayer itself if it is a PlayerView.
	 * The play report uses method 15, and uses 0 and "unknown" when the global player has no
	 * parent node.
	 */
	private void playIqiyi(MediaNode node) {
		getController().setControlsVisible(false);
		PlayerView player = playerViews.get(ResType.Iqiyi);
		if (player != null) {
			getController().setPlayer(player);
		} else if (iqiyiPlayer instanceof PlayerView) {
			getController().setPlayer(iqiyiPlayer);
		}
		iqiyiPlayer.loadUrl(node.getPlayUrl());
		MediaNode parent = PlayerFactory.getPlayer().getParentNode();
		StatisticsReporter.reportPlay(node.tableId
				, parent == null ? 0 : parent.tableId
				, parent == null ? 0 : parent.rootId
				, 15
				, parent == null ? "unknown" : parent.frmPath
				, ResType.Iqiyi);
	}

	/**
	 * Prefers a registered fragment view and falls back to mvFragment; "play_from" is set to
	 * "new_start" before startPlay.
	 */
	private void playMelnodex(MediaNode node) {
		PlayerView player = playerViews.get(ResType.Melnodex);

		if (player != null) {
			getController().setPlayer(player);
		} else if (mvFragment instanceof PlayerView) {
			getController().setPlayer(mvFragment);
		}
		App.getInstance().putValue("play_from", "new_start");
		this.mvFragment.startPlay();
	}
	
	private void showAd(){
		// Only the BAIDU and GDT sources show the container, and both load through loadBaiduAd.
		if(adSource == AdSource.BAIDU || adSource == AdSource.GDT){
			adContainer.setVisibility(View.VISIBLE);
		}else{
			adContainer.setVisibility(View.GONE);
			return ;
		}
		
		if(adLoaded){
			return ;
		}
		// adLoaded is set before loading, so a load that fails is not tried again in this
		// activity.
		adLoaded = true;
		
		if(closeAdButton!=null){
			closeAdButton.setVisibility(View.GONE);
		}
		
		loadBaiduAd();
	}
	
	private String baiduAppSid = "YOUR_BAIDU_APP_SID";
	private String baiduAdPlaceId = "YOUR_BAIDU_AD_PLACE_ID";
	private String gdtAppId = "YOUR_GDT_APP_ID";
	private String gdtPosId = "YOUR_GDT_POS_ID";
	
	/**
	 * Builds the ad view for the place id with a BaiduAdListener and passes it to addAdView.
	 */
	private void loadBaiduAd(){
		AdView adView = new AdView(this, baiduAdPlaceId);
		
		adView.setListener(new BaiduAdListener(this));
		
		LayoutParams adLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		adLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		addAdView(adView);
	}
	
	/**
	 * When the instance lookup returns null, the banner container is hidden instead.
	 */
	private void loadBaiduAdViewIns(){
		IAdView baiduIns = DuoMobAdUtils.Ins.BaiduIns.getAdViewIns(this, baiduAppSid, baiduAdPlaceId, new BaiduAdViewListener(this));
		if(baiduIns != null){
			new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			addAdView(baiduIns.getAdView());
		}else{
			adContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A close button is added at the top-right only when the config allows closing. It is kept in
	 * closeAdButton so showAd can hide it.
	 */
	private void addAdView(View adView){
		adContainer.addView(adView);
		
		if(AppConfig.VIDEO_AD_CONF.isCloseable()){
			closeAdButton = new ImageView(this);
			LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
			closeAdButton.setImageResource(R.drawable.icon_delete);
			closeAdButton.setOnClickListener(new CloseAdClickListener(this));
			adContainer.addView(closeAdButton, rlp);
		}
	}

	/**
	 * The splash-ad decision uses the child count of the list's current node and the current
	 * index. For example, with childCount 0 both values are 0; VIP users never get the ad.
	 */
	private void playYouku(MediaNode node) {
		getController().setLogoVisible(true);
		int from = 0;
		MediaNode root = PlayerFactory.getPlayer().getPlayList() == null ? null
				: PlayerFactory.getPlayer().getPlayList().current;
		if(root != null){
			from = root.childCount;
		}
		int totle = from == 0 ? 0 : PlayerFactory.getPlayer().getCurrentIndex();

		if (UserManager.getInstance().isVip() || !AppConfig.YOUKU_CONF.shouldShowSplashAd(from, totle)) {
			UrlContainer.SHOW_AD = false;
		}else{
			UrlContainer.SHOW_AD = true;
		}
		PlayerView player = playerViews.get(ResType.Youku);
		if (player != null) {

			getController().setPlayer(player);
		}
		youkuPlayer.play(node.getPlayUrl());
		youkuPlayer.updateLayout();
		youkuPlayer.setFullScreen(true);
	}

	/**
	 * Tells the controller the host is pausing, then finishes without stopping or reporting the
	 * current player.
	 */
	@Override
	public void exit() {
		PlayerController controller = getController();
		if (controller != null) {
			controller.onHostPaused();
		}
		finish();
	}

	@Override
	public void playNext() {
		// Runs only when ClickLimiter.canClick("videoplaynext", 500) passes; playNextCycle uses
		// the same key. At the end of the list a toast is shown and the player stays stopped.
		if (ClickLimiter.canClick("videoplaynext", 500)) {
			stopPlayer();
			PlayList list = PlayerFactory.getPlayer().getPlayList();
			if (list != null) {
				if(list.next() == null){
					ToastUtil.show("没有下一首了");
				}else{
					playCurrent();
				}
			}
		}
	}

	/**
	 * Unlike playNext, there is no click limit here; at the start of the list the player stays
	 * stopped after a toast.
	 */
	@Override
	public void playPrev() {
		stopPlayer();
			PlayList list = PlayerFactory.getPlayer().getPlayList();
			if (list != null) {
				if(list.previous() == null){
					ToastUtil.show("没有上一首了");
				}else{
					playCurrent();
				}
			}
	}

	/**
	 * The index is not range-checked here; it goes straight to the global player.
	 */
	@Override
	public void playAt(int index) {

		stopPlayer();
		PlayerFactory.getPlayer().setCurrentIndex(index);
		playCurrent();
	}
	

	
	/**
	 * Returns null when there is no current node or no view is registered for its type.
	 */
	private PlayerView getCurrentPlayerView() {
		final MediaNode node = PlayerFactory.getPlayer().getCurrentNode();
		if (node == null)
			return null;
		return playerViews.get(node.resType);
	}
	
	/**
	 * Reports whole seconds played before stopping; for example, 65400 ms becomes 65 s. Zero
	 * progress is not reported.
	 */
	private void stopPlayer() {
		PlayerView player = getCurrentPlayerView();
		Log.i("stop","player "+(player == null));
		if (player != null) {
			int playLength = player.getPlayProgress();
			MediaNode media = PlayerFactory.getPlayer().getCurrentNode();
			if(media != null && playLength > 0)
				StatisticsReporter.reportPlayTime(media.tableId, (long) (playLength / 1000));
			player.stop();
		}
	}

	@Override
	public void onPlayCompleted() {
		// The finished item's play time is reported here; the end page's countdown moves on.
		stopPlayer();
		getController().showStatus(6);
	}

	/**
	 * Wraps to the start, so index 29 of 30 becomes (29+1)%30 = 0. An empty list is skipped, which
	 * also avoids a modulo by zero.
	 */
	@Override
	public void playNextCycle() {
		if (ClickLimiter.canClick("videoplaynext", 500)) {
			stopPlayer();
			PlayList list = PlayerFactory.getPlayer().getPlayList();
			if (list != null && list.size() != 0) {
				int index = list.getCurrentIndex();
				index = (index + 1)%list.size();
				PlayerFactory.getPlayer().setCurrentIndex(index);
				playCurrent();
			}
		}
	}



}
