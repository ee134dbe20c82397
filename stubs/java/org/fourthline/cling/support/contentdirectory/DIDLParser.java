/*
 * Stand-in for the cling UPnP SDK, which is not served: writes a DIDL-Lite document.
 */
package org.fourthline.cling.support.contentdirectory;

import org.fourthline.cling.support.model.DIDLContent;

public class DIDLParser {

    public String generate(DIDLContent content) {
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"></DIDL-Lite>";
    }
}
