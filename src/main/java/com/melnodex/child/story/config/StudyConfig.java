/*
 * Holds study feature switches, a study type code and a pay address read from a JSON object, where
 * each switch is on only when its value is exactly 1.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 教育配置
 */
public class StudyConfig {
    private boolean videoSideEnabled = false;
    private boolean videoTitleEnabled = false;

    private boolean studyEnabled = false;
    private int studyType = 0;
    private String payUrl = "";
    private boolean byDid = true;

    public StudyConfig() {
    }

    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        videoSideEnabled = JsonUtils.getInt(root, "videoside", 0) == 1;
        videoTitleEnabled = JsonUtils.getInt(root, "videotitle", 0) == 1;

        studyEnabled = JsonUtils.getInt(root, "study", 0) == 1;
        studyType = JsonUtils.getInt(root, "studytype", 0);
        payUrl = JsonUtils.getString(root, "payurl", "");

        // byDid starts as true, but once parse runs an absent "bydid" key makes it false, because
        // the fallback is 0.
        byDid = JsonUtils.getInt(root, "bydid", 0) == 1;
    }

    public boolean isByDid() {
        return byDid;
    }

    public boolean isVideoSide() {
        return videoSideEnabled;
    }

    public boolean isVideoTitle() {
        return videoTitleEnabled;
    }

    public boolean isStudy() {
        return studyEnabled;
    }

    public int getStudyType() {
        return studyType;
    }

    public String getPayUrl() {
        return payUrl;
    }

}
