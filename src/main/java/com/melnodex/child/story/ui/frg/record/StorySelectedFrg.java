/*
 * Picker screen with two tabs, the user's own works and the local media library, shown in a
 * ViewPager with a tab strip, plus a visible record button and a title button that opens recording
 * with a demo song. Closing the screen finishes the host activity instead of popping a fragment.
 */
package com.melnodex.child.story.ui.frg.record;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.child.story.ui.fragment.LocalAudioSelectedFrg;
import com.melnodex.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class StorySelectedFrg extends BaseTitleFrg {

    private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	
	public static StorySelectedFrg newInstance() {
		return new StorySelectedFrg();
	}

	@Override
	public String getTitle() {
		return "选择故事";
	}

	@Override
	protected boolean isTitleEnabled() {
		return false;
	}

	@Override
	protected View createView(ViewGroup container) {
		View root = getInflater().inflate(R.layout.frg_user_relation_home, container, false);
		viewPager = (ViewPager) root.findViewById(R.id.view_pager);
		// With only two pages, a limit of 2 keeps both pages alive while switching tabs.
		viewPager.setOffscreenPageLimit(2);
		tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.tabStrip);
		
		// Pages and titles match by index; both pages get a null data callback.
		List frgs = new ArrayList<>();
		frgs.add(MyAudioWorksFrg.newInstance((DataCallback) null));
		frgs.add(LocalAudioSelectedFrg.newInstance((DataCallback) null));
		List<String> titles = new ArrayList<String>();
		titles.add("我的作品");
		titles.add("媒体库");
		viewPager.setAdapter(new StoryPagerAdapter(this, this.getChildFragmentManager(), frgs, titles));
		tabStrip.setViewPager(viewPager);
		// The first tab, the user's own works, opens by default.
		viewPager.setCurrentItem(0);
		root.findViewById(R.id.btn_start_record).setVisibility(View.VISIBLE);
		root.findViewById(R.id.btn_start_record).setOnClickListener(new StorySelectedClickListener(this));
		setupTitleButton();
		return root;
	}

	@Override
	protected void onRightBtnClick() {
		// The right title button launches recording with a demo song through RecordFrgActivity.
		RecordFrgActivity.startWithDemoSong(getHostActivity());
	}

	@Override
	protected void exitFragment() {
		getHostActivity().finish();
	}
}
