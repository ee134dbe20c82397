/*
 * Describes one of the user's own recordings as a row: the media file and icon paths, size,
 * duration, grade, score, the media type code, and the linked 半揍 id and effect id. The getters
 * replace null numbers and flags with 0, 0F or false, and getMediaTypeEnum turns the stored type
 * string into a MediaType value. Unlike the other sheets, this class does not extend CopiableBean.
 */
package com.gallavia.base.storage.db.sheets;

import android.text.TextUtils;

import com.gallavia.base.bean.enums.MediaType;

public class MySongSheet {
    private String id;
    private String singer;
    private String singerpic;
    private String name;
    private String localPath;
    private String localIconPath;
    private Long size;
    private String mediaType;
    private String grade;
    private Float score;
    private Boolean isAddedVideo;
    private Long duration;
    private Long createAt;
    private String mBzId;
    /**
     * This is a primitive int, so it is 0 after the empty constructor and can never be null,
     * unlike the boxed fields around it.
     */
    private int mEffectId;

    public MySongSheet(String id, String singer, String singerpic,
                       String name, String localPath, String localIconPath, Long size,
                       String mediaType, String grade, Float score, Boolean isAddedVideo,Long duration,Long createAt,String mBzId,int mEffectId) {
        this.id = id;
        this.singer = singer;
        this.singerpic = singerpic;
        this.name = name;
        this.localPath = localPath;
        this.localIconPath = localIconPath;
        this.size = size;
        this.mediaType = mediaType;
        this.grade = grade;
        this.score = score;
        this.isAddedVideo = isAddedVideo;
        this.duration = duration;
        this.createAt = createAt;
        this.mBzId = mBzId;
        this.mEffectId = mEffectId;
    }

    public MySongSheet() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns 0 when createAt was never set. The same null-to-zero rule applies to getSize and
     * getDuration, and getScore returns 0F.
     */
    public Long getCreateAt() {
        return createAt==null?0:createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public String getLocalIconPath() {
        return localIconPath;
    }

    public void setLocalIconPath(String localIconPath) {
        this.localIconPath = localIconPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Float getScore() {
        return score==null?0F:score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    /**
     * Matches the stored code without regard to case: "a" gives Audio, "v" gives Video, "b" gives
     * Both and "vmv" gives VideoHeMissVideo. A null, empty or unknown code also gives Audio. For
     * example, "V" gives Video and "x" gives Audio.
     */
    public MediaType getMediaTypeEnum() {
        if(TextUtils.isEmpty(getMediaType())){
            return MediaType.Audio;
        }
        if(getMediaType().equalsIgnoreCase("a")){
            return MediaType.Audio;
        }else if(getMediaType().equalsIgnoreCase("v")){
            return MediaType.Video;
        }else if(getMediaType().equalsIgnoreCase("b")){
            return MediaType.Both;
        }else if (getMediaType().equalsIgnoreCase("vmv")){
            return MediaType.VideoHeMissVideo;
        }
        return MediaType.Audio;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public Long getSize() {
        return size==null?0:size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /**
     * Returns the same value as getIsAddedVideo(), and both treat null as false. Either name can
     * be used to read the flag.
     */
    public Boolean isAddedVideo() {
        return isAddedVideo==null?false:isAddedVideo;
    }

    public void setAddedVideo(Boolean addedVideo) {
        isAddedVideo = addedVideo;
    }


    public String getSingerpic() {
        return singerpic;
    }

    public void setSingerpic(String singerpic) {
        this.singerpic = singerpic;
    }

    public Boolean getIsAddedVideo() {
        return isAddedVideo == null ?false:isAddedVideo;
    }

    /**
     * Overloaded with the Boolean version below. A literal true or false binds here, while a
     * Boolean variable or null binds to the boxed overload, which is the only way to store null
     * again.
     */
    public void setIsAddedVideo(boolean addedVideo) {
        this.isAddedVideo = addedVideo;
    }

    public Long getDuration() {
        return duration==null?0:duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
    public void setIsAddedVideo(Boolean isAddedVideo) {
        this.isAddedVideo = isAddedVideo;
    }

    public String getMBzId() {
        return mBzId;
    }

    public void setMBzId(String mBzId) {
        this.mBzId = mBzId;
    }

    public int getMEffectId() {
        return mEffectId;
    }

    public void setMEffectId(int mEffectId) {
        this.mEffectId = mEffectId;
    }
}
