/*
 * Hosts one child list fragment, picked from the argument node, inside the list container through
 * the child fragment manager. onCreate reads the node from the arguments, and createView builds
 * and places the child once per instance. The back key pops the child stack, or else clears the
 * navigation stack. While started, the fragment is registered as the AppExitHelper download
 * listener, and onStop removes it again.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.AppExitHelper;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

public class SublistFrg extends BaseTitleFrg implements AppExitHelper.DownloadListener {
	private boolean contentLoaded = false;
	/**
	 * Copied from the list given to newInstance, and used only when the node's tableId is -1.
	 */
	private FilterableList<MediaNode> pendingItems = new FilterableList<MediaNode>();

	public static SublistFrg newInstance(FilterableList<MediaNode> filterList) {
		SublistFrg frg = new SublistFrg();
		frg.pendingItems.clear();
		if (filterList != null) {
			frg.pendingItems.appendList(filterList);
		}
		return frg;
	}

	@Override
	protected boolean isAlbumType() {
		return mediaNode.method == 1;
	}

	@Override
	public boolean onBackKey() {
		// Back is always consumed: it pops the child stack when possible, and otherwise clears the
		// FragmentNavigator back stack.
		if (FragmentNavigator.popFragment(getChildFragmentManager(), 1)) {
			return true;
		}
		FragmentNavigator.clearBackStack();
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with clearListener in onStop, so download callbacks reach this fragment only
		// while it is started.
		AppExitHelper.getInstance(getHostActivity()).setListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		AppExitHelper.getInstance(getHostActivity()).clearListener();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle args = getArguments();
		if (args != null) {
			mediaNode = MediaNode.fromBundle(args);
		}
	}

	@Override
	protected View createView(ViewGroup container) {
		View contentView = getInflater().inflate(R.layout.fragment_sub_list,
				container, false);
		// The child fragment is created only once
		if (mediaNode != null && !contentLoaded) {
			// Set before the child is built, so a later createView on this instance only inflates
			// the layout.
			contentLoaded = true;
			Fragment fragment = null;
			// tableId -1 shows the pending list instead of a single node
			if (mediaNode.tableId == -1) {
				mediaNode.frmPath = "more";
				fragment = SetlistFrg.fromList(pendingItems);
			}
			else {
				if (StringUtils.isEmpty(mediaNode.frmPath)
						|| "more".equals(mediaNode.frmPath)) {
					mediaNode.frmPath = "nav";
				}
				fragment = createContentFragment();
			}
			// The bundle is taken after frmPath is set, so the child's arguments carry "more" or
			// "nav" rather than the earlier path.
			Bundle args = mediaNode.getBundle();
			fragment.setArguments(args);
			FragmentManager fm = getChildFragmentManager();
			FragmentNavigator.replaceFragment(fm, R.id.list_container, fragment);
		}
		return contentView;
	}

	private Fragment createContentFragment() {
		Fragment fragment = null;
		FragmentManager fm = getChildFragmentManager();
		// Picks the child by method code, with tableId or viewStyle choosing between two variants
		// in some cases. Any unlisted method falls back to AudioBookListFrg.
		switch (mediaNode.method) {
		case 1:
		case 101:
			if (mediaNode.tableId == 34) {
				fragment = StoryHomeFrg.newInstance(mediaNode, true, false, true);
			} else {
				fragment = AudioBookListFrg.newInstance(false, mediaNode);
			}
			break;
		case 15:
			fragment = VideoBookListFrg.newInstance(mediaNode);
			break;
		case 21:
			if (mediaNode.viewStyle == 2 || mediaNode.tableId == 26) {
				fragment = CartoonHomeFrg.newInstance(mediaNode, true, false);
			} else {
				fragment = SetHomeFrg.newInstance(mediaNode, true, false);
			}
			break;
		case 18:
			fragment = PictureBookListFrg.newInstance(mediaNode);
			break;
		case 26:
			fragment = AudioSetFrg.newInstance(mediaNode, true, false);
			break;
		case 27:
			fragment = StudyHomeFrg.newInstance(mediaNode);
			break;
		default:
			fragment = AudioBookListFrg.newInstance(false, mediaNode);
			break;
		}
		return fragment;
	}

}
