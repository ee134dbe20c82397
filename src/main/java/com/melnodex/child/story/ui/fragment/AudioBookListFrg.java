/*
 * Shows one audio album's tracks through the list behaviour it inherits, and adds a favourite
 * toggle for the album. The title-bar button appears only when an album node was given. Each tap
 * reads the current favourite state from FavoriteManager, flips it, reports it, shows a toast and
 * then redraws the icon from a fresh read.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.core.util.ToastUtil;

/**
 * The track list of one audio album, with the album's favourite toggle in the title bar.
 */
public class AudioBookListFrg extends AudioHomeFrg {
	private boolean showTitle;

	/**
	 * Sets the title flag and album on fields directly, without arguments.
	 */
	public static AudioBookListFrg newInstance(boolean showTitle, MediaNode node) {
		AudioBookListFrg frg = new AudioBookListFrg();
		frg.showTitle = showTitle;
		frg.mediaNode = node;
		return frg;
	}

	@Override
	protected String getTitle() {
		// showTitle false gives an empty title even when the album is known; a missing album with
		// showTitle true gives "未知分类".
		if (!showTitle) {
			return "";
		}
		return mediaNode == null ? "未知分类" : mediaNode.title;
	}

	/**
	 * Opened on its own rather than as a pager tab, so it loads as soon as its view exists.
	 */
	@Override
	protected boolean shouldAutoLoad() {
		return false;
	}

	@Override
	protected void initFavoriteButton() {
		// Without an album the button keeps whatever visibility the layout gives it.
		if (mediaNode != null) {
			favoriteButton.setVisibility(View.VISIBLE);
			updateFavoriteIcon();
		}
	}

	@Override
	protected void toggleFavorite() {
		if (mediaNode != null) {
			// The state is read before the change, so isFav is the old state. !isFav, passed to
			// the report, is the new one.
			boolean isFav = FavoriteManager.getInstance().refreshFavoriteState(mediaNode);
			int strId;
			if (isFav) {
				FavoriteManager.getInstance().removeFavorite(mediaNode);
				strId = R.string.toast_downlaod_delete;
			} else {
				FavoriteManager.getInstance().addFavorite(getHostActivity(), mediaNode);
				strId = R.string.toast_begin_download;
			}
			StatisticsReporter.reportFavorite(mediaNode.tableId, mediaNode.tableId, !isFav, mediaNode.frmPath);
			ToastUtil.show(AppContext.getStringById(strId) + mediaNode.title);
			// The icon is drawn from a second read of the stored state, not from !isFav.
			updateFavoriteIcon();
		}
	}

	private void updateFavoriteIcon() {
		int resId = FavoriteManager.getInstance().refreshFavoriteState(mediaNode)
				? R.drawable.icon_favourite_checked : R.drawable.icon_favourite_normal;
		favoriteButton.setImageResource(resId);
	}
}
