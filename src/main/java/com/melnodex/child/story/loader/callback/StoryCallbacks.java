/*
 * Declares the callback interfaces that hand results back to callers: DownloadTask items and
 * lists, MediaNode lists and pages, detail sections built from FilterableList, ExtendedMediaNode
 * playlists, categories, and boolean outcomes. Each is a plain listener with no shared state.
 */
package com.melnodex.child.story.loader.callback;

import com.melnodex.child.story.data.DownloadTask;
import com.melnodex.child.story.data.ExtendedMediaNode;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

import java.util.List;

public class StoryCallbacks {

    /**
     * Hands back DownloadTask values one at a time through onItem, and a boolean outcome through
     * onDone.
     */
    public interface ItemCallback {
        void onItem(DownloadTask task);

        void onDone(boolean result);
    }


    public interface ContentListCallback {
        void onResult(List<DownloadTask> list);
    }

    public interface FinishCallback {
        void onFinish(boolean result);
    }

    public interface DoneCallback {
        void onDone(boolean result);
    }

    public interface PageDetailCallback {
        /**
         * finish and empty are boxed Boolean values, so they can be null and implementations
         * should not unbox them blindly.
         */
        void onPage(FilterableList<MediaNode> header, FilterableList<MediaNode> content, Boolean finish, Boolean empty, MediaNode source);
    }

    public interface DetailCallback {
        void onDetail(FilterableList<MediaNode> header, FilterableList<MediaNode> content, FilterableList<MediaNode> suggest, MediaNode source);

        void onError(int errorCode, String info);
    }

    /**
     * Adds no methods; it is a distinct type with the same onDetail and onError contract as
     * DetailCallback.
     */
    public interface ExtendedDetailCallback extends DetailCallback {
    }

    public interface PlaylistCallback {
        void onResult(List<ExtendedMediaNode> list);
    }

    public interface StoryListCallback {
        void onResult(List<MediaNode> list, boolean has_more);
    }

    public interface BoolCallback {
        void onResult(boolean has_more);
    }

    public interface LoadCallback {
        void onLoad(MediaNode source, FilterableList<MediaNode> data);

        void onError(int error, String message);
    }

    public interface CategoryCallback {
        void onCategories(List<MediaNode> categories);
    }

    public interface StoryItemsCallback {
        void onItems(List<MediaNode> list);
    }

    public interface StoryPageCallback {
        void onPage(List<MediaNode> page);
    }

    public interface ToggleCallback {
        void onResult(boolean favorite);
    }
}
