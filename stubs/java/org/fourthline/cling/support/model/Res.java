/*
 * Stand-in for the cling UPnP SDK, which is not served: a DIDL resource, the URL of a media item.
 */
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final Long size;
    private final String value;
    private String duration;

    public Res(MimeType mimeType, Long size, String value) {
        this.protocolInfo = new ProtocolInfo(mimeType);
        this.size = size;
        this.value = value;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public String getValue() {
        return value;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return null;
    }
}
