/*
 * Keeps the app's favorites in memory as a lazily created singleton backed by LoadDao tables. It
 * holds one list each of songs, stories, animations and picture books. A categories list starts
 * with five fixed headers, followed by favorited categories, and maps record which ids are
 * favorited and which are downloaded. The constructor loads everything, fills in header counts and
 * labels, then starts a DownloadThread that consumes the pendingDownloads stack filled by
 * queueDownload. Adding, removing and toggling favorites keep the lists, header counts, maps,
 * database rows and EventBus events in step.
 */
package com.melnodex.child.story.data.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.App;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.cache.LoadDao;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.message.event.FavEvents;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * 收藏夹管理（歌曲、故事、动画及其下载）
 */
public class FavoriteManager {

	/**
	 * Shared with DownloadThread; getInstance assigns it before the constructor runs, because
	 * every load method queries it.
	 */
	static LoadDao database;

	private static FavoriteManager instance;


	/**
	 * Each media list is loaded once from the favorite table and then edited in place. The item
	 * rank picks the list: 1 songs, 0 stories, 4 animations, 5 picture books.
	 */
	FilterableList<MediaNode> songs;
	FilterableList<MediaNode> stories;
	FilterableList<MediaNode> animations;
	FilterableList<MediaNode> pictureBooks;
	FilterableList<MediaNode> extraList;

	/**
	 * Index 0 is the recent header (method 9) and indices 1 to 4 are the download headers (methods
	 * 10, 11, 17, 20); any further entries are favorited categories.
	 */
	FilterableList<MediaNode> categories;

	/**
	 * Both maps act as sets keyed by tableId; the stored value is always 1.
	 */
	HashMap<Integer, Integer> favoriteIds = new HashMap<Integer, Integer>();
	HashMap<Integer, Integer> downloadedIds = new HashMap<Integer, Integer>();

	/**
	 * Shared with DownloadThread: queueDownload and the thread's startup scan push, the thread
	 * pops, so the newest entry is downloaded first.
	 */
	Stack<MediaNode> pendingDownloads = new Stack<MediaNode>();


	/**
	 * Lets queued items be found by tableId; entries are added on queueing and never removed here.
	 */
	HashMap<Integer, MediaNode> itemCache = new HashMap<Integer, MediaNode>();
	/**
	 * Returns null when no item with that tableId has been queued.
	 */
	public MediaNode getCachedItem(int id) {
		MediaNode item = null;
		if (itemCache.containsKey(id)) {
			item = itemCache.get(id);
		}
		return item;
	}

	Handler handler;

	/**
	 * Order matters: categories are built first so the load methods can write counts into the
	 * headers, and the download thread starts last, once the lists it scans exist.
	 */
	@SuppressLint("UseSparseArrays")
	private FavoriteManager() {
		initCategories();
		copySongs();
		copyStories();
		copyAnimations();
		copyPictureBooks();
		getRecentList();

		startDownloadThread();
	}

	/**
	 * A new instance, with a fresh DownloadThread, is also made when the static database is null.
	 * The database is fetched before construction because the constructor queries it.
	 */
	public synchronized static FavoriteManager getInstance() {
		if (null == instance || null == database) {
			database = LoadDao.getInstance();
			instance = new FavoriteManager();
		}

		return instance;
	}


	/**
	 * True only when the stored grade_first_show flag is false (its default is true) and some list
	 * passes its threshold. For example, 4 songs are enough, and so are 6 category entries, which
	 * means at least one favorited category.
	 */
	public boolean needsGradePrompt() {
		boolean needs = false;
		needs = (!AppPrefs.getBoolean("grade_first_show", true)) && (songs.size() > 3 || stories.size() > 3 //
				|| categories.size() > 5 || animations.size() > 3 || pictureBooks.size() > 3);
		return needs;
	}

	/**
	 * Refuses with false, changing nothing, a node whose mediaId already holds the recent marker.
	 * Otherwise it overwrites mediaId with that marker and writes the node to the recent table.
	 * The header count is raised before the write, whatever the write returns.
	 */
	public boolean addToRecent(MediaNode playItem) {
		boolean ret = true;

		if ("最近收听".equals(playItem.mediaId)) {
			ret = false;
		} else {
			MediaNode category = getCategory(9);
			category.childCount++;
			category.fileName = AppContext.getStringById(R.string.recent) + ":" + playItem.title;

			playItem.mediaId = "最近收听";
			ret = database.replaceItem("melnodex_story_recent_table", playItem);
		}

		return ret;
	}

	/**
	 * Decrements the recent header count before deleting the row by tableId; the count changes
	 * even when the delete returns false.
	 */
	public boolean removeFromRecent(MediaNode item) {
		MediaNode category = getCategory(9);
		category.childCount--;
		category.fileName = AppContext.getStringById(R.string.recent) + category.childCount + AppContext.getStringById(R.string.shou);
		boolean ret = database.deleteItem("melnodex_story_recent_table", item.tableId);

		return ret;
	}

	public boolean clearRecent() {
		MediaNode category = getCategory(9);
		category.childCount = 0;
		category.fileName = AppContext.getStringById(R.string.just_cleared);

		return database.clearRecent();
	}
	
	/**
	 * 获取最新一次收听的条目
	 * 
	 * @param playId
	 *            节目Id
	 * @return <b>MediaNode</b>
	 */
	public MediaNode getRecentItem(int playId) {
		// Called for its side effect: it creates the categories list if that list is still null.
		getCategory(9);
		MediaNode item = database.getLatestItem("melnodex_story_recent_table", playId);

		return item;
	}

	/**
	 * When the query returns null, the recent header is left untouched and null is returned;
	 * otherwise the header count is set to the row count.
	 */
	public FilterableList<MediaNode> getRecentList() {
		FilterableList<MediaNode> recentItems = database.queryItems("melnodex_story_recent_table", null);
		if (recentItems != null) {
			MediaNode category = getCategory(9);

			category.childCount = recentItems.size();
			category.fileName = AppContext.getStringById(R.string.recent) + category.childCount + AppContext.getStringById(R.string.shou);
		}

		return recentItems;
	}

	/**
	 * Maps a method code to a fixed header; for example, 17 gives categories.get(3). Any code
	 * other than 9, 10, 11, 17 or 20 returns null.
	 */
	public MediaNode getCategory(int method) {
		if (categories == null) {
			initCategories();
		}

		return method == 9 ? categories.get(0)
				: method == 10 ? categories.get(1) : method == 11 ? categories.get(2) //
						: method == 17 ? categories.get(3)
								: method == 20 ? categories.get(4) : null;
	}

	public boolean hasEnoughFavorites() {
		if (categories == null) {
			initCategories();
		}

		boolean enough = false;

		if (categories != null && categories.size() >= 5) {
			int counts = 0;
			// Sums the four download headers and skips the recent header at index 0.
			for (int i = 1; i < 5; i++) {
				counts += categories.get(i).childCount;
			}
			// Each favorited category counts as one. For example, headers 4+3+0+1 = 8 plus two
			// favorited categories give 10, which is enough.
			counts += (categories.size() - 5);
			if (counts >= 10) {
				enough = true;
			}
		}

		return enough;
	}

	/**
	 * 初始化收藏分类目录：最近收听及各类下载，再加上已收藏的分类
	 */
	public List<MediaNode> initCategories() {

		// Built once; later calls return the same list.
		if (categories != null) {
			return categories;
		}

		categories = new FilterableList<MediaNode>();

		MediaNode recent = new MediaNode();
		recent.title = AppContext.getStringById(R.string.recent);
		recent.method = 9;
		categories.add(recent);

		MediaNode music = new MediaNode();
		music.title = AppContext.getStringById(R.string.download_song);
		music.method = 10;
		categories.add(music);

		MediaNode story = new MediaNode();
		story.title = AppContext.getStringById(R.string.download_story);
		story.method = 11;
		categories.add(story);

		MediaNode ani = new MediaNode();
		ani.title = AppContext.getStringById(R.string.download_ani);
		ani.method = 17;
		categories.add(ani);

		MediaNode pic = new MediaNode();
		pic.title = AppContext.getStringById(R.string.download_picture);
		pic.method = 20;
		categories.add(pic);

		// The filter values 3, 6, 7 and 8 are the ranks addFavorite gives to items of methods 1,
		// 15, 18 and 29.
		List<MediaNode> tmpList = database.queryItems("melnodex_story_favorite_table", "is_music=3 or is_music=6 or is_music=7 or is_music=8");
		if (tmpList != null) {
			categories.addAll(tmpList);
			MediaNode node = null;
			for (int i = 0; i < tmpList.size(); i++) {
				node = tmpList.get(i);
				node.initialized = true;
				favoriteIds.put(node.tableId, 1);
			}
		}

		return categories;
	}

	/**
	 * Returns false, changing nothing, when DownloadChecker refuses the item. Items of methods 1,
	 * 15, 18 and 29 get a rank and join categories. All others go to the list chosen by their
	 * existing rank and update that header's label and count, and an item with an unknown rank
	 * joins no list.
	 */
	public boolean addFavorite(Context context, MediaNode item) {
		boolean ret = true;
		if (!DownloadChecker.check(item, context, "fav")) {
			return false;
		}

		// These branches write the row once here and again at the end, after mediaId is set.
		if (item.method == 1) {
			item.rank = 3;
			database.replaceItem("melnodex_story_favorite_table", item);

			categories.add(item);
		} else if (item.method == 15) {
			item.rank = 6;
			database.replaceItem("melnodex_story_favorite_table", item);
			categories.add(item);
		} else if (item.method == 18) {
			item.rank = 7;
			database.replaceItem("melnodex_story_favorite_table", item);
			categories.add(item);
		} else if (item.method == 29) {
			item.rank = 8;
			database.replaceItem("melnodex_story_favorite_table", item);
			categories.add(item);
		} else {
			if (item.rank == 1) {
				MediaNode music = getCategory(10);
				songs.add(item);
				music.fileName = AppContext.getStringById(R.string.just_download_song) + item.title;
				music.childCount = songs.size();
			} else if (item.rank == 4) {
				MediaNode ani = getCategory(17);
				animations.add(item);
				ani.fileName = AppContext.getStringById(R.string.just_download_ani) + item.title;
				ani.childCount = animations.size();
			} else if (item.rank == 5) {
				MediaNode pict = getCategory(20);
				pictureBooks.add(item);
				pict.fileName = AppContext.getStringById(R.string.just_download_picture) + item.title;
				pict.childCount = pictureBooks.size();
			} else if (item.rank == 0) {
				MediaNode story = getCategory(11);
				stories.add(item);
				story.fileName = AppContext.getStringById(R.string.just_download_story) + item.title;
				story.childCount = stories.size();
			}
		}

		// The item is marked favorite before the final write, so the map says favorite even when
		// that write returns false.
		favoriteIds.put(item.tableId, 1);

		// Every added item gets this mediaId marker, and the added event is posted only when the
		// write succeeds.
		item.mediaId = "我收藏的";
		ret = database.replaceItem("melnodex_story_favorite_table", item);
		if (ret) {
			EventBus.getDefault().post(new FavEvents.FavoriteAddedEvent(item));
		}

		return ret;
	}

	public FilterableList<MediaNode> copySongs() {
		FilterableList<MediaNode> copy = new FilterableList<MediaNode>();
		copy.addAll(loadSongs());

		return copy;
	}


	/**
	 * Loaded once; a null query result becomes an empty list. Each item is marked initialized and
	 * favorite, and playCount 1 is taken to mean downloaded. copySongs and the other copy methods
	 * return a new list holding the same nodes.
	 */
	public List<MediaNode> loadSongs() {
		if (songs != null) {
			return songs;
		}

		songs = database.queryItems("melnodex_story_favorite_table", "is_music=1");
		if (songs == null) {
			songs = new FilterableList<MediaNode>();
		}

		for (int i = 0; i < songs.size(); i++) {
			MediaNode item = songs.get(i);
			item.initialized = true;
			favoriteIds.put(item.tableId, 1);
			if (item.playCount == 1) {
				downloadedIds.put(item.tableId, 1);

			}
		}

		MediaNode music = getCategory(10);
		music.fileName = "您收藏了" + songs.size() + "首儿歌";
		music.childCount = songs.size();

		return songs;
	}

	public FilterableList<MediaNode> copyAnimations() {
		FilterableList<MediaNode> copy = new FilterableList<MediaNode>();
		copy.addAll(loadAnimations());

		return copy;
	}

	private List<MediaNode> loadAnimations() {
		if (animations != null) {
			return animations;
		}

		animations = database.queryItems("melnodex_story_favorite_table", "is_music=4");
		if (animations == null) {
			animations = new FilterableList<MediaNode>();
		}
		for (int i = 0; i < animations.size(); i++) {
			MediaNode item = animations.get(i);
			item.initialized = true;
			favoriteIds.put(item.tableId, 1);
			if (item.playCount == 1) {
				downloadedIds.put(item.tableId, 1);
			}
		}

		MediaNode ani = getCategory(17);
		ani.fileName = "您收藏了" + animations.size() + "首动画";
		ani.childCount = animations.size();

		return animations;
	}

	public FilterableList<MediaNode> copyPictureBooks() {
		FilterableList<MediaNode> copy = new FilterableList<MediaNode>();
		copy.addAll(loadPictureBooks());

		return copy;
	}

	private FilterableList<MediaNode> loadPictureBooks() {
		if (pictureBooks != null) {
			return pictureBooks;
		}

		pictureBooks = database.queryItems("melnodex_story_favorite_table", "is_music=5");
		if (pictureBooks == null) {
			pictureBooks = new FilterableList<MediaNode>();
		}
		for (int i = 0; i < pictureBooks.size(); i++) {
			MediaNode item = pictureBooks.get(i);
			item.initialized = true;
			favoriteIds.put(item.tableId, 1);
			if (item.playCount == 1) {
				downloadedIds.put(item.tableId, 1);
			}
		}

		MediaNode pict = getCategory(20);
		pict.fileName = "您收藏了" + pictureBooks.size() + "本绘本";
		pict.childCount = pictureBooks.size();

		return pictureBooks;
	}

	public FilterableList<MediaNode> copyStories() {
		FilterableList<MediaNode> copy = new FilterableList<MediaNode>();
		copy.addAll(loadStories());

		return copy;
	}

	public List<MediaNode> loadStories() {
		if (stories != null) {
			return stories;
		}

		stories = database.queryItems("melnodex_story_favorite_table", "is_music=0");
		if (stories == null) {
			stories = new FilterableList<MediaNode>();
		}
		for (int i = 0; i < stories.size(); i++) {
			MediaNode item = stories.get(i);
			item.initialized = true;
			favoriteIds.put(item.tableId, 1);
			if (item.playCount == 1) {
				downloadedIds.put(item.tableId, 1);
			}
		}

		MediaNode story = getCategory(11);
		story.fileName = "您收藏了" + stories.size() + "首故事";
		story.childCount = stories.size();

		return stories;
	}

	private void removeFromList(List<MediaNode> list, MediaNode item) {
		removeFromListAndDisk(list, item, true);
	}

	/**
	 * Removes only the first entry with a matching tableId and drops that id from downloadedIds;
	 * exceptions in this step are swallowed. With removeLocal true it also deletes the file at the
	 * default path for tableId-orderIndex, using the extension from getMediaExtension.
	 */
	private void removeFromListAndDisk(List<MediaNode> list, MediaNode item, boolean removeLocal) {
		try {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).tableId == item.tableId) {
					list.remove(i);
					break;
				}
			}

			downloadedIds.remove(item.tableId);
		} catch (Exception e) {

		}

		if (removeLocal) {
			String filePath = DownloadPaths.getDefaultFilePath(new StringBuilder().append(item.tableId).append("-").append(item.orderIndex)
					.toString(), getMediaExtension(item));
			File file = new File(filePath);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Removal from categories deletes no file, while the media-list step does, through
	 * removeFromList. The header is relabeled by rank, and an item of any other rank is removed
	 * only from categories. The removed event is posted before the database delete, whose result
	 * is returned.
	 */
	public boolean removeFavorite(MediaNode item) {
		MediaNode category = null;

		removeFromListAndDisk(categories, item, false);

		if (item.rank == 1) {
			category = getCategory(10);
			removeFromList(songs, item);
			category.childCount = songs.size();
			category.fileName = "您下载了" + category.childCount + "首儿歌";
		} else if (item.rank == 0) {
			category = getCategory(11);
			removeFromList(stories, item);
			category.childCount = stories.size();
			category.fileName = "您下载了" + category.childCount + "首故事";
		} else if (item.rank == 4) {
			category = getCategory(17);
			removeFromList(animations, item);
			category.childCount = animations.size();
			category.fileName = "您下载了" + category.childCount + "首动画";
		} else if (item.rank == 5) {
			category = getCategory(20);
			removeFromList(pictureBooks, item);
			category.childCount = pictureBooks.size();
			category.fileName = "您收藏了" + category.childCount + "本绘本";
		}

		favoriteIds.remove(item.tableId);
		EventBus.getDefault().post(new FavEvents.FavoriteRemovedEvent(item));

		return database.deleteItem("melnodex_story_favorite_table", item.tableId);
	}


	/**
	 * 已收藏则取消收藏，否则收藏
	 */
	public boolean toggleFavorite(MediaNode item) {
		if (refreshFavoriteState(item)) {
			return removeFavorite(item);
		}
		return addFavorite(App.getContext(), item);
	}

	/**
	 * playCount doubles as the downloaded flag: 1 when tableId is in downloadedIds, else 0.
	 */
	public boolean refreshDownloadedState(MediaNode item) {
		if (downloadedIds.containsKey(item.tableId)) {
			item.playCount = 1;
		} else {
			item.playCount = 0;
		}

		return item.playCount == 1;
	}

	/**
	 * Sets initialized from favoriteIds, so that field reflects the favorite state after this
	 * call.
	 */
	public boolean refreshFavoriteState(MediaNode item) {
		item.initialized = favoriteIds.containsKey(item.tableId);

		return item.initialized;
	}

	public void queueDownload(Context context, MediaNode item) {
		// Favoriting first puts the item into its list and favoriteIds before the download is
		// queued. An item that DownloadChecker refuses is not queued.
		if (!refreshFavoriteState(item) && !addFavorite(context, item)) {
			return;
		}

		/**
		 * 把下载任务压入栈中，由下载线程定时从栈中弹出，进行下载
		 * */
		pendingDownloads.push(item);
		// DownloadThread pops the item later; caching it lets getCachedItem find it by tableId in
		// the meantime. An attached player gets a zero progress report at once.
		itemCache.put(item.tableId, item);

		if (item.player != null) {
			item.player.onProgress(0, 0, item);
		}
	}

	public void setHandler(Handler h) {
		handler = h;
	}

	/**
	 * Defaults to mp4 for rank 4 and aac otherwise. A play URL that contains mp3 anywhere
	 * overrides both; for example, rank 4 with a .mp3 URL gives mp3.
	 */
	public String getMediaExtension(MediaNode item) {
		String extension = item.rank == 4 ? "mp4" : "aac";

		String url = item.getPlayUrl();
		if (!StringUtils.isEmpty(url)) {
			if (url.indexOf("mp3") != -1) {
				extension = "mp3";
			}
		}

		return extension;
	}

	/**
	 * Each call starts another worker on the same stack; the constructor calls it once.
	 */
	public void startDownloadThread() {
		DownloadThread thread = new DownloadThread(this);
		thread.start();
	}
}
