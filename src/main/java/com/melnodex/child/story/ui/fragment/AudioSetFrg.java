/*
 * Lists a set of audio albums. A tap copies the set's rootId and frmPath onto the album it picked,
 * then opens that album's track list, with its title shown, on top of the app_child_layout
 * container.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

/**
 * A set of audio albums (method 26): a tap opens the album's track list.
 */
public class AudioSetFrg extends SetHomeFrg {

	public static AudioSetFrg newInstance(MediaNode data, boolean hasNav, boolean loadMoreEnabled) {
		AudioSetFrg f = new AudioSetFrg();
		// The set, nav-header flag and load-more flag go straight into fields, with no arguments
		// bundle.
		f.mediaNode = data;
		f.hasNavHeader = hasNav;
		f.loadMoreEnabled = loadMoreEnabled;
		return f;
	}

	@Override
	protected String getTitle() {
		return mediaNode == null ? "" : mediaNode.title;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		MediaNode item = listAdapter.getItem(pos);
		if (item != null) {
			// These two fields are copied from the set, so the opened album carries the set's root
			// and path for the statistics report in AudioBookListFrg.
			item.rootId = mediaNode.rootId;
			item.frmPath = mediaNode.frmPath;
			// Goes through the activity last given to prepareNavigation and adds a back-stack
			// entry, so back returns to this set.
			FragmentNavigator.showFragment(R.id.app_child_layout, AudioBookListFrg.newInstance(true, item));
		}
	}
}
