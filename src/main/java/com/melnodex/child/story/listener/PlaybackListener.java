/*
 * Contract for playback observers: the audio source being set, resolved, removed or cached
 * locally, and changes in position, speed, index, title, play state, proxy and errors.
 */
package com.melnodex.child.story.listener;

import android.net.Uri;

import com.melnodex.child.story.message.MessageTag;

/**
 * Implementers must supply every method; extend PlaybackListenerAdapter instead to handle only
 * some events.
 */
public interface PlaybackListener extends MessageTag {

    /**
     * 音源变化
     */
    void onSourceSet(Uri uri);

    /**
     * 音源改变并设置到播放器
     */
    void onSourceSetAndPlay(Uri uri, boolean continuePlay);

    /**
     * 删除播放源
     */
    void onSourceRemoved(Uri deleteUri);

    /**
     * 改变播放位置
     */
    void onSeek(int pos);

    /**
     * 停止播放
     */
    void onStop();

    /**
     * 播放索引变化
     */
    void onIndexChanged(int newIndex);

    /**
     * 歌曲改变标题
     */
    void onTitleChanged(String title);

    /**
     * 播放速度变化
     */
    void onSpeedChanged(int speed);

    /**
     * 播放状态变化
     */
    void onPlayingChanged(boolean playing);

    /**
     * 进度变化
     */
    void onPositionChanged(long currentPosition);

    /**
     * 获取播放源失败
     */
    void onSourceError(int error);

    /**
     * 在线地址解析完成
     */
    void onSourceResolved(Uri uri);

    /**
     * 代理使用状态变化
     */
    void onProxyStateChanged(boolean enabled);

    /**
     * 本地代理地址变化
     */
    void onAddressChanged(String address);

    /**
     * 本地文件可以播放
     */
    void onCacheReady(String path);
}
