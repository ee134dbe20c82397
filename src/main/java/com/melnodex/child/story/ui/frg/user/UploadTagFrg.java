/*
 * Shows a titled page holding an inflated grid layout, with no data bound to it.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;

public class UploadTagFrg extends BaseTitleFrg {
	@Override
	public String getTitle() {
		return "选择标签";
	}

	@Override
	protected View createView(ViewGroup parent) {
		View view = getInflater().inflate(R.layout.common_gridview_fragment, parent, false);
		return view;
	}
}
