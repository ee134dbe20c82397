package com.melnodex.child.story.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnodex.ui.widget.PullAndLoadListView;

/**
 * A {@link DuoRecycleView} that loads page by page: while there is more, reaching the last item
 * asks the load-more listener for the next page once, until {@link #setHasMore(boolean)} is told
 * again.
 */
public class UserHomeRecycleView extends DuoRecycleView {

    private PullAndLoadListView.OnLoadMoreListener loadMoreListener;
    private boolean hasMore = false;
    private boolean loading = false;

    public UserHomeRecycleView(Context context) {
        super(context);
    }

    public UserHomeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(PullAndLoadListView.OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        View last = getChildAt(getChildCount() - 1);
        if (hasMore && !loading && loadMoreListener != null && last != null && getAdapter() != null
                && getChildAdapterPosition(last) >= getAdapter().getItemCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
