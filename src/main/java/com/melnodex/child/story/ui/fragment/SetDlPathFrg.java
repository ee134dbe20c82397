/*
 * Shows the download directories from PathAdapter in a list with pull-to-refresh turned off. The
 * adapter also handles item clicks, so choosing a row is handled entirely by PathAdapter.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.PathAdapter;
import com.melnodex.ui.widget.PullAndLoadListView;

// 选择下载目录的frg
public class SetDlPathFrg extends BaseTitleFrg {

    private PathAdapter adapter = null;

    @Override
    protected View createView(ViewGroup container) {
        View view = getInflater().inflate(R.layout.common_listview_fragment,
                container, false);
        PullAndLoadListView listView = (PullAndLoadListView) view
                .findViewById(R.id.content_lv);
        listView.setRefreshable(false);
        adapter = new PathAdapter(getHostContext());
        // Paths are loaded before the adapter is attached, so the list has its rows on first
        // layout.
        adapter.loadPaths();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        return view;
    }

    @Override
    protected String getTitle() {
        return "选择下载目录";
    }

}
