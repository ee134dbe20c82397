/*
 * Callbacks for three on/off states: the floating hint's visibility, mute and screen lock.
 */
package com.melnodex.child.story.listener;

import com.melnodex.child.story.message.MessageTag;

public interface ToggleListener extends MessageTag {
    /**
     * 悬浮提示显示隐藏
     */
    void onVisibilityChanged(boolean visible);

    /**
     * 静音变化
     */
    void onMuteChanged(boolean mute);

    /**
     * 锁屏变化
     */
    void onLockChanged(boolean lock);
}
