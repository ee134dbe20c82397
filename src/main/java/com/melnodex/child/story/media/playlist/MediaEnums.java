/*
 * Holds media enums: video quality levels and two enums without constants.
 */
package com.melnodex.child.story.media.playlist;

/**
 * 多媒体枚举类
 */

public class MediaEnums {
    public enum VideoQuality {
        STANDARD,// //流畅
        HEIGHT,// 清晰
        SUPER,// 超清
        P1080, //1080P全高清
    }

    public enum ReservedType {

    }

    public enum ReservedKind {

    }
}
