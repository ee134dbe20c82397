/*
 * Stand-in for the cling UPnP SDK, which is not served: the answer to GetPositionInfo, times as
 * HH:MM:SS.
 */
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(String trackDuration, String relTime) {
        this.trackDuration = trackDuration;
        this.relTime = relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }
}
