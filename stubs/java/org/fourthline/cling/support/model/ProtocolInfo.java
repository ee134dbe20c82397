/*
 * Stand-in for the cling UPnP SDK, which is not served: a resource's protocol info, served over
 * HTTP GET on any network.
 */
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class ProtocolInfo {
    private final MimeType contentFormatMimeType;

    public ProtocolInfo(MimeType contentFormatMimeType) {
        this.contentFormatMimeType = contentFormatMimeType;
    }

    public String getProtocol() {
        return "http-get";
    }

    public String getNetwork() {
        return "*";
    }

    public MimeType getContentFormatMimeType() {
        return contentFormatMimeType;
    }

    public String getAdditionalInfo() {
        return "*";
    }
}
