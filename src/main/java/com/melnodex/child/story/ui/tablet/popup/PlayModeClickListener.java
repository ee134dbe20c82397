/*
 * Forwards each click to the popup's onModeSelected with the id of the clicked view, so one
 * listener serves every mode button.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.view.View;

class PlayModeClickListener implements View.OnClickListener {
	final PlayModePopup popup;
	PlayModeClickListener(PlayModePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.onModeSelected(v.getId());
	}
}
