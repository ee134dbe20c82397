/*
 * Shows the first entry of a list's ad items as a tappable cover image. The constructor inflates
 * the view; bind stores the parent and the first item, loads the item's image with the default
 * options and reports success or failure to the listener. A tap dispatches the item as an "ad"
 * action with the parent's rootId (0 when there is no parent), and only when the context is an
 * Activity.
 */
package com.melnodex.child.story.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The cover or ad banner at the top of a content list: the first item of the list's "ad" array; a
 * tap opens that item.
 */
public class HeaderWidget implements View.OnClickListener {

    /**
     * onLoaded receives the bound item once its image is shown; onFailed reports a failed image
     * load.
     */
    public interface Listener {
        void onLoaded(MediaNode node);

        void onFailed();

        void onViewAdded(View widget);
    }

    private final Context context;
    private View view;
    private ImageView coverView;
    private Listener callback;
    private MediaNode parent;
    /**
     * The item a tap opens; it stays null until a bind with a non-empty list, so taps before that
     * do nothing.
     */
    private MediaNode item;

    public HeaderWidget(Context context) {
        this.context = context;
        createView();
    }

    private void createView() {
        // Inflated without a parent, so the root's layout params are dropped and the caller must
        // add the view to a container itself.
        view = LayoutInflater.from(context).inflate(R.layout.header_widget, null);
        coverView = (ImageView) view.findViewById(R.id.header_cover);
        coverView.setOnClickListener(this);
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    public View getView() {
        return view;
    }

    public View getContentView() {
        return coverView;
    }

    /**
     * Tag "1" marks a banner that stands above the list rather than in it: it gets a view of its
     * own, which the listener places.
     */
    public void bind(MediaNode parent, FilterableList<MediaNode> ads) {
        // A null or empty list returns early, leaving any previous item and image in place.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        this.parent = parent;
        this.item = ads.get(0);
        if ("1".equals(item.tag)) {
            // Replaces view and coverView with fresh ones, so after this bind getView and
            // getContentView return new objects, and references taken earlier won't show this
            // image.
            createView();
        }
        // A final copy for the listener, so a load started by an earlier bind reports the item it
        // was loading rather than the current one.
        final MediaNode node = item;
        ImageLoaderUtils.displayImageWithListener(node.imageUrl, coverView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onLoaded(node);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (item != null && context instanceof Activity) {
            ContentActions.dispatchItemAction((Activity) context, item, "ad", parent == null ? 0 : parent.rootId);
        }
    }
}
