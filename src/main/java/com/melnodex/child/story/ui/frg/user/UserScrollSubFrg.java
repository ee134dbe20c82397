/*
 * Base for fragments that show a vertical RecyclerView inside a pager and take scroll commands
 * from a PagerController host. createContentView builds the list with the adapter a subclass
 * returns from createAdapter, and setPage and setPageCount scroll the list in response to the
 * host. When setPage arrives before any items exist, the target offset is stored in pendingScroll
 * instead.
 */
package com.melnodex.child.story.ui.frg.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaList;
import com.melnodex.child.story.ui.adapter.BaseListAdapter;
import com.melnodex.child.story.ui.fragment.LoadableFrg;
import com.melnodex.child.story.ui.fragment.PagerController;
import com.melnodex.child.story.ui.widgets.DuoRecycleView;

import java.util.List;

public abstract class UserScrollSubFrg extends LoadableFrg implements PagerController {

    protected DuoRecycleView recyclerView;
    protected BaseListAdapter adapter;
    /**
     * Passed to createAdapter so a subclass can pick which adapter to build.
     */
    protected int adapterType = 0;
    protected int adapterSubType = 0;

    private List<MediaList> items;
    OnPageChangeListener scrollListener;
    boolean atTop = true;

    //当没有数据的时候，viewPager 进行切换，需要等数据加载完毕后，设置一个pendingScroll进行滚动
    protected int pendingScroll = 0;

    @Override
    protected boolean shouldAutoLoad() {
        return true;
    }

    /**
     * Subclasses must return a real adapter, since createContentView calls initData on the result
     * straight away.
     */
    protected BaseListAdapter createAdapter(int type, int subType) {
        return null;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.common_recyclerview_frg, container, false);
        recyclerView = (DuoRecycleView) root.findViewById(R.id.content_lv);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getHostActivity());
        mLayoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = createAdapter(adapterType, adapterSubType);
        adapter.initData();
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(new SubFrgScrollListener(this));
        // Over-scroll height scales with screen width: 150 at a width of 1080, 100 at 720.
        int overHeight = App.WIDTH * 150 / 1080;
        recyclerView.setScrollOverHeight(overHeight);
        return root;
    }


    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    public void setPage(int top) {
        // An unscrolled or missing list with no items cannot be scrolled yet, so the offset waits
        // in pendingScroll.
        if ((recyclerView == null || recyclerView.getViewScrollY() == 0) && (items == null || items.isEmpty())) {
            pendingScroll = top;
            return;
        }
        if (recyclerView != null) {
            if (recyclerView.getViewScrollY() >= top) {
                // Both branches scroll by top minus the current offset: from 300 to a top of 100
                // this is -200, from 100 to 300 it is +200.
                int scrollBy = (recyclerView.getViewScrollY() - top) * -1;
                recyclerView.scrollBy(0, scrollBy);
            } else {
                recyclerView.scrollBy(0, top - recyclerView.getViewScrollY());
            }
        }
    }

    @Override
    public void setPageCount(int dy) {
        // Forwarded deltas are applied only while atTop is false.
        if (!atTop && recyclerView != null) {
            recyclerView.scrollBy(0, dy);
        }
    }
}
