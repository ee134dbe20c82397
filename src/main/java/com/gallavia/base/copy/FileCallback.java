/*
 * Callback for a file task: start, integer progress, the resulting File, or an error message.
 */
package com.gallavia.base.copy;

import java.io.File;

public interface FileCallback {
    void onStart();
    void onProgress(int progress);
    void onSuccess(File file);
    void onError(String message);
}
