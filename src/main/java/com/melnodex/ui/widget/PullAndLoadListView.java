package com.melnodex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
 * {@link #setHasMore(boolean)} (after the page arrived or failed) allows the next request. A
 * refreshable list also asks the listener when it is pulled down from its top.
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
    private float pullStartY = -1;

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
     * Pull-down refresh, on by default; lists that reload only through their own buttons turn it off.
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
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean atTop = getChildCount() == 0
                    || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
            pullStartY = atTop ? ev.getY() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // A pull of a fifth of the list's height from its top reloads.
            if (refreshable && pullStartY >= 0 && loadMoreListener != null
                    && ev.getY() - pullStartY > getHeight() / 5) {
                loadMoreListener.onLoadMore();
            }
            pullStartY = -1;
        }
        return super.onTouchEvent(ev);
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
