/*
 * Turns a parent list's nav items into grid cells and, as the grid's item click listener, opens
 * the tapped one. update copies at most maxCount entries into items and adds a synthetic "更多" node
 * when some are left out, keeping the whole list and the title for that cell. onItemClick builds
 * the SublistFrg arguments from the tapped node. For "更多" it builds them from a new node carrying
 * the parent's method and the saved title. In both cases it passes the parent's rootId.
 */
package com.melnodex.child.story.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.SublistFrg;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of sub-categories above a content list (the list's "nav" items, at most maxCount); a
 * tap opens the sub-category in a SublistFrg. With more items than maxCount the last cell is
 * "更多", which opens them all (SublistFrg.newInstance(list), tableId -1).
 */
public class NavGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final int maxCount;
    /**
     * May be null; then method and rootId fall back to 0 in onItemClick.
     */
    private final MediaNode parent;
    private final List<MediaNode> items = new ArrayList<MediaNode>();
    /**
     * Kept whole so the "更多" page can list every item, not only the cells shown.
     */
    private FilterableList<MediaNode> navList;
    private String title;

    public NavGridAdapter(Activity activity, int maxCount, MediaNode parent) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.parent = parent;
    }

    /**
     * title is the parent list's title, the title of the "更多" page.
     */
    public void update(FilterableList<MediaNode> list, String title) {
        items.clear();
        navList = list;
        this.title = title;
        if (list != null) {
            // With overflow, one cell is kept for "更多". For example, maxCount 8 and 10 items give
            // 7 items plus "更多", 8 cells in all. With exactly 8 items, all 8 show and no extra
            // cell is added.
            int count = list.size() > maxCount ? maxCount - 1 : list.size();
            for (int i = 0; i < count; i++) {
                items.add(list.get(i));
            }
            if (count < list.size()) {
                items.add(new MediaNode.Builder().setTableId(-1).setTitle("更多").build());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MediaNode getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(activity).inflate(R.layout.item_nav_grid, parent, false);
        }
        MediaNode node = items.get(position);
        ((TextView) v.findViewById(R.id.nav_title)).setText(node.title);
        ImageLoaderUtils.displayImage(node.imageUrl, (ImageView) v.findViewById(R.id.nav_icon));
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions outside items are ignored without opening anything.
        if (position >= 0 && position < items.size()) {
            MediaNode node = items.get(position);
            SublistFrg frg;
            if (node.tableId == -1) {
                // The tableId -1 node is the "更多" cell; it is replaced so the arguments carry the
                // page title and the parent's method, not the cell's own fields.
                frg = SublistFrg.newInstance(navList);
                node = new MediaNode.Builder().setTableId(-1).setMethod(parent == null ? 0 : parent.method)
                        .setTitle(title).build();
            } else {
                frg = new SublistFrg();
            }
            frg.setArguments(node.toBundle("nav", parent == null ? 0 : parent.rootId));
            FragmentNavigator.showFragment(activity, R.id.app_child_layout, frg);
        }
    }
}
