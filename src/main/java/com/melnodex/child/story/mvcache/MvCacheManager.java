package com.melnodex.child.story.mvcache;

import android.net.Uri;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.mvcache.cachefile.CacheFileListener;
import com.melnodex.child.story.mvcache.cachefile.CacheFileProxy;
import com.melnodex.child.story.mvcache.cachefile.CacheFileWriter;
import com.melnodex.child.story.mvcache.cachefile.CacheFilterNode;
import com.melnodex.child.story.util.NetworkStateUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds what to play for a video: its download, its finished cache, offline its unfinished cache,
 * or the online address through the local caching proxy, which writes what it streams to the cache
 * file. Results go to the OBSERVER_MVCACHE listeners.
 */
public class MvCacheManager implements CacheFileListener {
    private static final String TAG = "Video_mvcachemgr";
    private static final String QUALITY = "MP4";
    /** Carrier flow package: the proxy fetches through the carrier's proxy. */
    static boolean useWoProxy = false;
    private static MvCacheManager instance;

    MediaNode currentItem;
    Uri cacheUri;
    String address;
    HttpGetProxy proxyServer;
    int retryCount = 0;
    int failCount = 0;
    boolean requesting = false;
    boolean playingCache = false;
    boolean playingOnline = false;
    final CacheFileProxy cacheWriter = new CacheFileWriter(this);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized MvCacheManager getInstance() {
        if (instance == null) {
            instance = new MvCacheManager();
        }
        return instance;
    }

    private MvCacheManager() {
        try {
            proxyServer = new HttpGetProxy(this);
            address = proxyServer.getAddress();
            notifyListeners(new ReportAddressTask(this));
        } catch (Exception e) {
            Logger.error(TAG, "proxy not started: " + e);
        }
        executor.execute(new ClearOldCacheRunnable(this));
    }

    /**
     * Starts a new video: its download plays at once, else its address is looked up.
     */
    public synchronized void play(MediaNode node) {
        if (node == null) {
            return;
        }
        if (currentItem != null) {
            cacheWriter.saveUnfinishCacheFile(currentItem);
        }
        currentItem = node;
        retryCount = 0;
        failCount = 0;
        cacheUri = null;
        cacheWriter.reset(true);
        cacheWriter.setMvInfo(node, QUALITY);
        boolean proxyRequired = CarrierPackConfig.getInstance().isProxyRequired();
        if (proxyRequired != useWoProxy) {
            useWoProxy = proxyRequired;
            notifyListeners(new ProxyEnabledTask());
        }
        File download = new File(DataPathProvider.getPath(2) + node.tableId + "-" + node.orderIndex
                + CacheFileProxy.EXT_FINISH);
        if (FavoriteManager.getInstance().refreshDownloadedState(node) && download.exists()) {
            notifyListeners(new StartDownloadTask(this, download.getAbsolutePath()));
            return;
        }
        executor.execute(new LoadUrlRunnable(this, node.getPlayUrl()));
    }

    /**
     * The same video again after an error; after a few retries the server's redirect address is
     * used.
     */
    public synchronized void retry() {
        if (currentItem == null) {
            return;
        }
        retryCount++;
        notifyListeners(new RetryTask(this));
        executor.execute(new LoadUrlRunnable(this, currentItem.getPlayUrl()));
    }

    /**
     * Stops the current video: what was cached of it is kept for next time.
     */
    public synchronized void stop() {
        if (currentItem != null) {
            cacheWriter.saveUnfinishCacheFile(currentItem);
        }
        requesting = false;
        playingCache = false;
        playingOnline = false;
        notifyListeners(new RefreshCacheTask(this));
    }

    void loadUrl(String url) {
        notifyListeners(new CheckCacheTask(this));
        Uri finished = cacheWriter.getFinishUri();
        if (finished != null) {
            cacheUri = finished;
            playingCache = true;
            playingOnline = false;
            notifyListeners(new PlayUriTask(this, finished));
            return;
        }
        // Offline, an unfinished cache plays as far as it goes, from where playback stopped.
        Uri unfinished = cacheWriter.getUnfinishUri();
        if (unfinished != null && !NetworkStateUtil.isConnected()) {
            cacheUri = unfinished;
            playingCache = true;
            playingOnline = false;
            notifyListeners(new PlayCacheTask(this));
            return;
        }
        requesting = true;
        playingCache = false;
        playingOnline = true;
        new ResolveUrlRunnable(this, url, currentItem == null ? 0 : currentItem.tableId).run();
    }

    boolean isCurrentUrl(String url) {
        MediaNode item = currentItem;
        return item != null && url != null && url.equals(item.getPlayUrl());
    }

    /**
     * Posted, so listeners hear of it once the caller's message is done (a player asks from its
     * host's onCreate and takes sources once resumed).
     */
    void notifyListeners(AsyncTask2.EventObserver<?> task) {
        AsyncTask2.getInstance().post(EventType.OBSERVER_MVCACHE, task);
    }

    @Override
    public void onCacheStart(CacheFilterNode cache) {
        Logger.debug(TAG, "cache start " + cache);
    }

    @Override
    public void onCacheProgress(CacheFilterNode cache, int progress) {
        notifyListeners(new SetCacheSizeTask(this, cache.cacheFileSize));
    }

    @Override
    public void onCacheAppend(CacheFilterNode cache, long fileSize) {
        Logger.debug(TAG, "cache append at " + fileSize);
    }

    @Override
    public void onCacheError(CacheFilterNode cache, Exception e) {
        failCount++;
        notifyListeners(new ErrorTask(this));
    }

    @Override
    public void onCacheSaved(CacheFilterNode cache) {
        // A finished file (renamed to .mp4) is known to the player's cache list.
        if (cache.cacheFile != null && cache.cacheFile.endsWith(CacheFileProxy.EXT_FINISH)) {
            cacheUri = Uri.fromFile(new File(cache.cacheFile));
            AsyncTask2.getInstance().post(new MvDownloadTask(this, cache.quality, cache.cacheFile));
        }
    }

    @Override
    public void onCacheFinished(CacheFilterNode cache) {
        notifyListeners(new ReleaseCacheTask(this));
    }
}
