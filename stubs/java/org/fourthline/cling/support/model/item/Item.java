/*
 * Stand-in for the cling UPnP SDK, which is not served: a DIDL-Lite item.
 */
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public abstract class Item extends DIDLObject {

    protected Item(String id, String parentID, String title, String creator, Class clazz,
                   Res... resources) {
        super(id, parentID, title, creator, clazz, resources);
    }
}
