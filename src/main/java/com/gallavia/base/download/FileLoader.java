/*
 * Loads a remote file through a URL-keyed cache in FileUtils.getDownloadDir, handing cached files
 * back at once and otherwise streaming them on new threads into LoaderSubscriber. Outcomes of a
 * download are posted to the main looper, while a cache hit or failed lookup is reported inline on
 * the caller's thread.
 */
package com.gallavia.base.download;

import android.content.Context;

import com.gallavia.base.net.ApiClient;
import com.gallavia.base.net.progress.ProgressListener;
import com.gallavia.base.util.FileUtils;

import java.io.File;

import rx.schedulers.Schedulers;

/**
 * 带本地缓存的文件加载。
 *
 */
public class FileLoader {


    /**
     * Receives the local file or a failure message for one load call.
     */
    public interface LoadCallback {
        void onFileLoaded(File localFile);
        void onLoadFailed(String message);
    }

    private static class InstanceHolder {
        private static FileLoader INSTANCE = new FileLoader();
    }

    /**
     * 采用延时加载的单例模式，保证类实例在内部类被调用前不被创建， 并且在多线程下只被创建一次
     *
     * @return
     */
    public static FileLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Read by download, which copies it into a per-download owner.
     */
    LoadCallback listener;


    public void load(Context context, final String url, LoadCallback callback) {
        // Stored before anything else. Each download keeps the callback current at its start, so a
        // newer load's callback does not receive an older pending download's result.
        listener = callback;
        final File file = FileUtils.getCacheFile(FileUtils.getDownloadDir(context), url);
        // A null cache file is reported inline, before any request.
        if (file == null) {
            if (callback != null) {
                callback.onLoadFailed("");
            }
            return;
        }
        if (file.exists()) {
            // A null callback is allowed; cache hits and lookup failures are then silent, and a
            // download still runs.
            if (callback != null) {
                callback.onFileLoaded(file);
            }
        } else {
            download(context, url, file);
        }
    }

    private void download(Context context, String url, final File file) {
        // 下载进度回调，不做任何处理
        FileLoader owner = new FileLoader();
        owner.listener = listener;
        ProgressListener pl = new LoaderProgressIgnorer(owner);
        // Both schedulers are new threads, keeping the write off the main thread.
        ApiClient.createApi(pl)
                .streamFile(url)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new LoaderSubscriber(owner, file));
    }
}
