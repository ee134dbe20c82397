/*
 * Loads a remote file through a URL-keyed cache in FileUtils.getCacheDir, using the Context held
 * by AppContext. A cache hit goes straight to the listener; a miss streams the body on new threads
 * into DownloadSubscriber, which writes the file and posts success or failure to the main looper.
 * Every load shares one listener field, so a result goes to whichever listener is set when it is
 * delivered.
 */
package com.gallavia.base.download;

import android.os.Handler;
import android.os.Looper;

import com.gallavia.base.AppContext;
import com.gallavia.base.net.ApiClient;
import com.gallavia.base.net.progress.ProgressListener;
import com.gallavia.base.util.FileUtils;

import java.io.File;

import rx.schedulers.Schedulers;

/**
 * 从远程加载文件，文件会根据URL进行本地缓存
 *
 */
public class CachedFileLoader {

    private static class InstanceHolder {
        private static CachedFileLoader INSTANCE = new CachedFileLoader();
    }

    /**
     * 采用延时加载的单例模式，保证类实例在内部类被调用前不被创建， 并且在多线程下只被创建一次
     *
     * @return
     */
    public static CachedFileLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Package-private so the posted runnables read it at delivery time.
     */
    FileLoadListener listener;


    public FileLoadListener getListener() {
        return listener;
    }

    public void setListener(FileLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 加载远程文件，自动缓存，缓存的目录是 {@link FileUtils#getCacheDir} 获得。
     * @param url
     *      远程文件的地址
     */
    public void load(final String url) {
        // Without a listener nothing is loaded or downloaded.
        if (listener == null) {
            return;
        }
        File cacheDir = FileUtils.getCacheDir(AppContext.getInstance().getContext());
        final File file = FileUtils.getCacheFile(cacheDir, url);
        // A failed cache-file lookup is posted to the main looper through ErrorNotifier instead of
        // being reported inline.
        if (file == null) {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new ErrorNotifier(this));
            }
            return;
        }
        if (file.exists()) {
            if (listener != null) {
                // A cache hit is reported synchronously on the caller's thread.
                listener.onFileLoaded(file);
            }
        } else {
            download(url, file);
        }
    }

    private void download(String url, final File file) {
        // 下载进度回调，不做任何处理
        ProgressListener pl = new NoopProgressListener(this);
        // Subscribing and observing on new threads keeps the file write off the main thread.
        ApiClient.createApi(pl)
                .streamFile(url)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new DownloadSubscriber(this, file));
    }

    /**
     * 下载文件成功或异常后的回调
     *
     */
    public static interface FileLoadListener {
        void onFileLoaded(File localFile);
        void onLoadFailed(String message);
    }
}
