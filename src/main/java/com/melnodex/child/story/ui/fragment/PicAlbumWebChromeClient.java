/*
 * Sends every file-chooser request from the album WebView to a system image picker, which is
 * started from the fragment's activity. The three openFileChooser overloads and onShowFileChooser
 * all pass into customOpenFileChooser. That method parks a single-Uri callback on the shared
 * MainActivity.Instance, where it waits for the picker's result. onShowFileChooser wraps its Uri[]
 * callback so that it fits this single-Uri form.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melnodex.child.story.ui.activity.MainActivity;

class PicAlbumWebChromeClient extends WebChromeClient
{
    final PicAlbumWebViewFrg fragment;

    public void openFileChooser(ValueCallback<Uri> filePathCallback)
    {
        customOpenFileChooser(filePathCallback);
    }

    public void openFileChooser(ValueCallback filePathCallback, String acceptType)
    {
        customOpenFileChooser(filePathCallback);
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture)
    {
        customOpenFileChooser(filePathCallback);
    }

    /**
     * The form the WebView calls from API 21; the picked file is handed on as a one-item array.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams)
    {
        customOpenFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                // A cancelled pick (null) is passed on as null rather than as an empty array.
                filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
            }
        });
        // True tells the WebView that the callback will be invoked. With no MainActivity.Instance
        // nothing was launched, so false leaves the WebView to its default handling.
        return MainActivity.Instance != null;
    }

    protected void customOpenFileChooser(ValueCallback<Uri> filePathCallback)
    {
        if (MainActivity.Instance != null)
        {
            // Replaces any callback still pending from an earlier request.
            MainActivity.Instance.filePathCallback = filePathCallback;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            // The call is made on the activity with request code 102, so the result arrives in
            // that activity's onActivityResult and not in the fragment's.
            fragment.getActivity().startActivityForResult(Intent.createChooser(intent, "\u9009\u62E9\u6587\u4EF6"), 102);
        }
    }

    PicAlbumWebChromeClient(PicAlbumWebViewFrg frg)
    {
        super();
        fragment = frg;
    }

}
