/*
 * Click handler that posts a fresh MineTabClickEvent on the default EventBus, so any subscriber
 * registered for that event type receives it.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.event.message.UiEvents;

import org.greenrobot.eventbus.EventBus;

class MineTabEventClickListener implements View.OnClickListener {
    final MineTabFrg fragment;

    MineTabEventClickListener(MineTabFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new UiEvents.MineTabClickEvent());
    }
}
