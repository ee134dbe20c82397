/*
 * Receives the streamed response for CachedFileLoader, writes the whole body to the cache file and
 * posts the outcome to the main looper through one of three runnables.
 */
package com.gallavia.base.download;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;

import rx.Subscriber;

import com.gallavia.base.util.FileUtils;

class DownloadSubscriber extends Subscriber {

    final CachedFileLoader owner;
    final File file;

    DownloadSubscriber(CachedFileLoader owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    public void onCompleted() {

    }

    public void onError(Throwable e) {
        // Posts only if a listener exists now; the runnable checks again when it runs.
        if(this.owner.listener != null) {
            (new Handler(Looper.getMainLooper())).post(new DownloadErrorPost(this));
        }

    }

    public void handleResponse(Response<ResponseBody> response) {
        boolean saved = false;
        // A non-2xx status writes nothing and counts as failure.
        if(response.isSuccessful()) {
            try {
                // bytes() reads the whole body into memory before FileUtils writes it.
                saved = FileUtils.writeToFile(response.body().bytes(), this.file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
        } else {
            saved = false;
        }

        // Nothing is posted when the listener was cleared during the download.
        if(this.owner.listener != null) {
            if(saved) {
                (new Handler(Looper.getMainLooper())).post(new DownloadSuccessPost(this));
            } else {
                (new Handler(Looper.getMainLooper())).post(new DownloadFailurePost(this));
            }
        }

    }

    /**
     * Raw Subscriber type, so each item is cast to Response here.
     */
    public void onNext(Object response) {
        this.handleResponse((Response)response);
    }
}
