/*
 * Empty ToggleListener, so observers can override only the toggles they react to.
 */
package com.melnodex.child.story.listener;

public class ToggleListenerAdapter implements ToggleListener {
    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onMuteChanged(boolean mute) {

    }

    @Override
    public void onLockChanged(boolean lock) {

    }
}
