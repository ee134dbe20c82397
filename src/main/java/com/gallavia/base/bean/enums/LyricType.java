/*
 * Lists the lyric types a value can hold, NONE among them.
 */
package com.gallavia.base.bean.enums;

/**
 * 歌词类型
 */
public enum LyricType {
    NONE, TXT, LRC, LRCX
}
