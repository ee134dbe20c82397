/*
 * Stand-in for the cling UPnP SDK, which is not served: a DIDL-Lite video item.
 */
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.Res;

public class VideoItem extends Item {

    public VideoItem(String id, String parentID, String title, String creator, Res... resources) {
        super(id, parentID, title, creator, new Class("object.item.videoItem"), resources);
    }
}
