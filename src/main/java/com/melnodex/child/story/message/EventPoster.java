/*
 * Installs the default EventBus with the generated subscriber index.
 */
package com.melnodex.child.story.message;

import com.melnodex.child.story.EventBusIndex;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {
	public static void postStoryEvent() {
		try {
			// Installing throws once a default bus exists; the catch absorbs that, so repeat calls
			// change nothing.
			EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
		} catch (Exception e) {

		}
	}
}
