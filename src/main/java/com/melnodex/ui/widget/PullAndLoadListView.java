package com.melnodex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melnodex.child.story.R;
import com.melnodex.ui.util.ViewUtils;

/**
 * A list that loads page by page: while the owner says there is more, a loading row stands at the
 * end, and scrolling to it asks the load-more listener for the next page once. The next
 * {@link #setHasMore(boolean)} (after the page arrived or failed) allows the next request.
 */
public class PullAndLoadListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final View footerContent;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener extScrollListener;
    private boolean refreshable = true;
    private boolean hasMore = false;
    private boolean loading = false;

    public PullAndLoadListView(Context context) {
        this(context, null);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View footer = LayoutInflater.from(context).inflate(R.layout.pull_and_load_footer, this, false);
        footerContent = footer.findViewById(R.id.pull_and_load_footer_content);
        footerContent.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    /**
     * Pull-down refresh: every list of the app turns it off and reloads through its own buttons.
     */
    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    /**
     * Item clicks report the position in the adapter, header rows not counted, as refreshItem takes
     * it.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Scroll events of the list, passed on after the list has checked for load-more.
     */
    public void setOnExtScrollListener(OnScrollListener listener) {
        extScrollListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
        footerContent.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebinds the row of adapter position pos, header rows not counted.
     */
    public void refreshItem(int pos) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        ViewUtils.refreshItemView(this, adapter, pos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (extScrollListener != null) {
            extScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is the last row: once it shows, the next page is asked for.
        if (hasMore && !loading && loadMoreListener != null && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
        if (extScrollListener != null) {
            extScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
