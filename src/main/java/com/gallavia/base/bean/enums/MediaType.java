/*
 * Lists the four media types a work can have, including VideoHeMissVideo.
 */
package com.gallavia.base.bean.enums;

/**
 * 作品媒体类型
 */
public enum MediaType {
    Audio, Video, Both, VideoHeMissVideo
}
