/*
 * Sublist variant of the video home list that shows its node's title and adds a favorite button
 * for that node, without auto-loading. A toggle reads FavoriteManager's current state and then
 * removes or adds the node. It then reports the change, shows a toast with the node title, and
 * redraws the icon from the state read again.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.core.util.ToastUtil;

// For sublist
public class VideoBookListFrg extends VideoHomeFrg {

	public static VideoBookListFrg newInstance(MediaNode action) {
		VideoBookListFrg frg = new VideoBookListFrg();
		frg.mediaNode = action;
		return frg;
	}

	@Override
	protected void initFavoriteButton() {
		if (mediaNode != null) {
			favoriteButton.setVisibility(View.VISIBLE);
			// Only the right edge gets padding: 10dp, converted to pixels for the host activity's
			// density.
			favoriteButton.setPadding(
					0,
					0,
					DensityUtils.dipToPx(getHostActivity(),
							10.0F), 0);
			updateFavoriteIcon();
		}
	}

	@Override
	protected void toggleFavorite() {
		if (mediaNode != null) {
			// The state is read before the change, so isFav true means remove, and the report
			// records the new state as !isFav.
			boolean isFav = FavoriteManager
					.getInstance().refreshFavoriteState(mediaNode);
			int strId;
			if (isFav) {
				FavoriteManager
						.getInstance().removeFavorite(mediaNode);
				strId = R.string.toast_downlaod_delete;
			} else {
				FavoriteManager.getInstance().addFavorite(getHostActivity(),
						mediaNode);
				strId = R.string.toast_begin_download;
			}
			StatisticsReporter.reportFavorite(
					mediaNode.tableId, mediaNode.tableId,
					!isFav, mediaNode.frmPath);

			ToastUtil.show(AppContext.getStringById(strId)
					+ mediaNode.title);
			// The node's initialized flag is inverted along with each toggle.
			mediaNode.initialized = (!mediaNode.initialized);
			updateFavoriteIcon();
		}
	}

	private void updateFavoriteIcon() {
		int resId = FavoriteManager.getInstance().refreshFavoriteState(
				mediaNode) ? R.drawable.icon_favourite_checked
				: R.drawable.icon_favourite_normal;
		favoriteButton.setImageResource(resId);
	}

	@Override
	protected String getTitle() {
		return mediaNode == null ? "未知分类" : mediaNode.title;
	}

	@Override
	protected boolean shouldAutoLoad() {
		return false;
	}

}
