/*
 * Receives the streamed response for one FileLoader download, writes the whole body to the target
 * file and posts the outcome to the main looper for the callback snapshotted in its owner.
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

class LoaderSubscriber extends Subscriber {

    final FileLoader owner;
    final File file;

    LoaderSubscriber(final FileLoader owner, final File file) {
        this.owner = owner;
        this.file = file;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Posts only if this download's callback was non-null.
        if (this.owner.listener != null) {
            (new Handler(Looper.getMainLooper())).post(new LoaderFailurePost(this));
        }
    }

    public void handleResponse(Response<ResponseBody> response) {
        boolean saved = false;
        // A non-2xx status writes nothing and counts as failure.
        if (response.isSuccessful()) {
            try {
                // bytes() buffers the whole body in memory before the write.
                saved = FileUtils.writeToFile(response.body().bytes(), this.file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
        } else {
            saved = false;
        }

        // The owner is the per-download FileLoader, so a newer load call cannot change which
        // callback hears this result.
        if (this.owner.listener != null) {
            if (saved) {
                (new Handler(Looper.getMainLooper())).post(new LoaderSuccessPost(this));
            } else {
                (new Handler(Looper.getMainLooper())).post(new LoaderFailurePost(this));
            }
        }

    }

    /**
     * Raw Subscriber type, so each item is cast to Response here.
     */
    public void onNext(Object response) {
        this.handleResponse((Response) response);
    }
}
