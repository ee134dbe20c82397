/*
 * Lays out a list of media items as an optional header at position 0, one row per item, and a
 * load-more footer that is always last. Binding the footer drives paging: it calls
 * ContentListener.onLoadMore once while loading is false. The caller then reports back through
 * clearLoading, setReachedEnd or setLoadFailed, and the last two update the remembered footer
 * holder directly. Item rows are drawn in a numbered or cover-image style chosen by
 * contentViewType. Their click, long-click and download listeners report item indexes, not adapter
 * positions, to the same ContentListener.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item view types must differ from the internal header type 0 and footer type 1, because
     * onCreateViewHolder sends every other type to the item row layout. Both values inflate the
     * same layout, and ContentHolder.bindData switches parts of it on and off.
     */
    public static final int VIEW_TYPE_COMMON = 2;
    public static final int VIEW_TYPE_IMG = 3;

    /**
     * Source-only marker for the constructor parameter; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface ParameterHint{}

    private FilterableList<MediaNode> items;
    private Context context;
    private View headerView;
    private int contentViewType;
    private final int typeHeader = 0;
    private final int typeLoadMore = 1;

    /**
     * listener, loading and loadFailed are package-private because the click and retry listener
     * classes read or set them directly.
     */
    ContentListener listener;
    /**
     * Stays true from the call to onLoadMore until clearLoading, so rebinding the footer in
     * between does not request the next page twice.
     */
    boolean loading;
    boolean loadFailed;
    private boolean reachedEnd;
    /**
     * The last footer holder that was bound, kept so setReachedEnd and setLoadFailed can change
     * its text without waiting for a rebind; it is null until the footer is first bound.
     */
    private LoadMoreHolder loadMoreHolder;

    public ContentAdapter(@NonNull FilterableList<MediaNode> itemList, @NonNull Context context,
                          @ParameterHint int contentViewType) {
        this.items = itemList;
        this.context = context;
        this.contentViewType = contentViewType;
        loading = false;
        reachedEnd = false;
        loadFailed = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holderView;
        View view;
        switch (viewType) {
            case typeHeader:
                holderView = new HeaderHolder(headerView);
                break;
            case typeLoadMore:
                view =
                        LayoutInflater.from(context).inflate(R.layout.tablet_load_more_view, parent, false);
                holderView = new LoadMoreHolder(view);
                break;
            default:
                view =
                        LayoutInflater.from(context).inflate(R.layout.tablet_item_module_content, parent, false);
                holderView = new ContentHolder(view);
                break;
        }
        return holderView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the header, if present, occupies position 0
        int requestPosition = headerView != null ? position - 1 : position;
        // The row after the last item is the footer: with a header and 5 items, positions 1 to 5
        // map to items 0 to 4, and position 6 gives requestPosition 5, the footer. The instanceof
        // checks skip binding when a holder of the other kind arrives.
        if (requestPosition >= 0 && requestPosition < items.size()) {
            if (holder instanceof ContentHolder) {
                ((ContentHolder) holder).bindData(requestPosition);
            }
        } else if (requestPosition == items.size()) {
            if(holder instanceof LoadMoreHolder) {
                loadMoreHolder = (LoadMoreHolder) holder;
                ((LoadMoreHolder) holder).bind();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, plus one for the header when it is set: 5 items give 7
        // rows with a header and 6 without, and an empty list still has the footer row.
        return headerView != null ? items.size() + 2 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the footer type and replaces it for the header and item positions, so only
        // the last position keeps typeLoadMore.
        int viewType = typeLoadMore;
        if (headerView != null) {
            if (position == 0) {
                viewType = typeHeader;
            } else if (position != items.size() + 1) {
                viewType = contentViewType;
            }
        } else {
            if (position != items.size()) {
                viewType = contentViewType;
            }
        }
        return viewType;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds the row of one item, for example when its download progress changed.
     */
    public void onItemSelected(int index) {
        // Adds the header offset, so item 3 is position 4 when a header is set.
        notifyItemChanged(headerView != null ? index + 1 : index);
    }

    public void clearLoading() {
        // Until this runs, loading stays true and later footer binds do not call onLoadMore again.
        loading = false;
    }

    /**
     * The flag is read on the next bind, and the remembered holder shows the end right away when
     * it is reached.
     */
    public void setReachedEnd(boolean end) {
        reachedEnd = end;
        if (end && loadMoreHolder != null) {
            loadMoreHolder.showEnd();
        }
    }

    public void setLoadFailed() {
        // The flag makes later footer binds show the error instead of loading; only
        // LoadRetryListener clears it again.
        loadFailed = true;
        if (loadMoreHolder != null) {
            loadMoreHolder.showError();
        }
    }

    public void setContentViewType(int type) {
        // Rebinds every row, because both item types use the same row layout and bindData only
        // switches its parts, so existing holders can show the new type.
        contentViewType = type;
        notifyDataSetChanged();
    }

    public void setHeaderView(View view) {
        // Sends no change notification, so the row count and the position shift take effect only
        // once the list is notified, for example through refresh.
        headerView = view;
    }

    public void setListener(ContentListener listener) {
        this.listener = listener;
    }

    /**
     * The indexes passed to the item callbacks are indexes in the shared list, without the header
     * offset.
     */
    public interface ContentListener {
        void onLoadMore();
        void onItemClick(int index);
        void onItemLongClick(int index);
        void onItemDownload(int index);
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class LoadMoreHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ProgressBar progressBar;
        public TextView loadMoreText;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            progressBar = (ProgressBar) itemView.findViewById(R.id.tablet_load_more_progress);
            loadMoreText = (TextView) itemView.findViewById(R.id.tablet_load_more_text);
        }

        public void bind() {
            // An empty list hides the whole footer, so no page is requested before the first items
            // exist.
            if (items == null || items.size() == 0) {
                if (rootView.getVisibility() == View.VISIBLE) {
                    rootView.setVisibility(View.GONE);
                }
                return;
            }
            if (rootView.getVisibility() == View.GONE) {
                rootView.setVisibility(View.VISIBLE);
            }
            showLoading();
            // Clears any retry listener left from an earlier error, since a recycled footer keeps
            // its click listener; showError sets it again when needed.
            rootView.setOnClickListener(null);
            // Reaching the end wins over a failed load, and only when neither holds is a page
            // requested, once, by setting loading before calling onLoadMore.
            if (reachedEnd) {
                showEnd();
            } else if (loadFailed) {
                showError();
            } else if(listener != null && !loading) {
                loading = true;
                listener.onLoadMore();
            }
        }

        final void showLoading() {
            if (rootView.getVisibility() == View.GONE) {
                rootView.setVisibility(View.VISIBLE);
            }
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            loadMoreText.setText(R.string.loading);
        }

        /**
         * The text changes only while the progress bar is visible, so a repeat call once the end
         * is shown leaves the view unchanged.
         */
        private void showEnd() {
            rootView.setOnClickListener(null);
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                loadMoreText.setText("已经加载到底了");
            }
        }

        /**
         * Like showEnd, it acts only while the progress bar is visible; it also makes the whole
         * footer clickable, so a tap retries through LoadRetryListener.
         */
        private void showError() {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                loadMoreText.setText("网络异常，点击重试");
                rootView.setOnClickListener(new LoadRetryListener(ContentAdapter.this, this));
            }
        }

    }

    class ContentHolder extends RecyclerView.ViewHolder {

        public TextView orderView;
        public TextView titleView;
        public TextView descView;
        public ImageView downloadView;
        public ImageView imageView;
        public ImageView signView;
        public ImageView playingView;
        public FrameLayout coverLayout;
        public TextView progressView;

        public ContentHolder(View itemView) {
            super(itemView);
            orderView = (TextView) itemView.findViewById(R.id.content_order);
            titleView = (TextView) itemView.findViewById(R.id.content_title);
            descView = (TextView) itemView.findViewById(R.id.content_desc);
            downloadView = (ImageView) itemView.findViewById(R.id.content_download);
            imageView = (ImageView) itemView.findViewById(R.id.content_image);
            signView = (ImageView) itemView.findViewById(R.id.content_sign);
            coverLayout = (FrameLayout) itemView.findViewById(R.id.content_cover_layout);
            progressView = (TextView) itemView.findViewById(R.id.content_download_progress);
            playingView = (ImageView) itemView.findViewById(R.id.content_playing_flag);
        }

        /**
         * Writes the list index into the item's chapterIndex, so the shared item carries the
         * position it was last bound at.
         */
        public void bindData(int index) {
            MediaNode content = items.get(index);
            if (content == null) {
                return;
            }
            content.chapterIndex = index;
            // Numbers are 1-based: index 0 shows "1. " before the title in image mode, and "1" in
            // the separate order view in common mode.
            if (contentViewType == VIEW_TYPE_IMG) {
                orderView.setVisibility(View.GONE);
                coverLayout.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage(content.imageUrl, imageView);
                titleView.setText(index + 1 + ". " + content.title);
            } else if(contentViewType == VIEW_TYPE_COMMON){
                orderView.setVisibility(View.VISIBLE);
                orderView.setText("" + (index + 1));
                coverLayout.setVisibility(View.GONE);
                titleView.setText(content.title);
            }
            descView.setText(content.subtitle + " " + FormatUtils.formatCountWithFloor(content.count));
            // Only Melnodex items show the download area; other resource types show a source sign
            // instead, with specific images for Youku and Iqiyi.
            if(content.resType == ResType.Melnodex) {
                downloadView.setVisibility(View.VISIBLE);
                signView.setVisibility(View.GONE);
                // An item already downloaded gets a disabled download icon. Otherwise a positive
                // progress, such as 42, replaces the icon with "42%", and a progress of zero shows
                // the icon again.
                if (FavoriteManager.getInstance().refreshDownloadedState(content)) {
                    downloadView.setEnabled(false);
                    downloadView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                } else {
                    downloadView.setEnabled(true);
                    if (content.progress > 0) {
                        if(downloadView.getVisibility() == View.VISIBLE) {
                            downloadView.setVisibility(View.GONE);
                        }
                        if (progressView.getVisibility() == View.GONE) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        progressView.setText(content.progress + "%");
                    } else {
                        if(downloadView.getVisibility() == View.GONE) {
                            downloadView.setVisibility(View.VISIBLE);
                        }
                        if (progressView.getVisibility() == View.VISIBLE) {
                            progressView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                downloadView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                signView.setVisibility(View.VISIBLE);
                if(content.resType == ResType.Youku) {
                    signView.setImageResource(R.drawable.icon_youku_list_item);
                }else if(content.resType == ResType.Iqiyi){
                    signView.setImageResource(R.drawable.icon_iqiyi_list_item);
                }
            }
            // These listeners capture index at bind time, so they report the item index the row
            // had when it was last bound.
            itemView.setOnClickListener(new ContentClickListener(ContentAdapter.this, index));
            itemView.setOnLongClickListener(new ContentLongClickListener(ContentAdapter.this, index));
            downloadView.setOnClickListener(new ContentDownloadListener(ContentAdapter.this, index));
            //设置播放标识
            if (PlaybackState.mPlaying && PlaybackState.mRid == content.tableId) {
                playingView.setVisibility(View.VISIBLE);
            } else {
                playingView.setVisibility(View.GONE);
            }
        }

    }

}
