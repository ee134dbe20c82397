/*
 * Stand-in for the cling UPnP SDK, which is not served: makes the local service for a service
 * class; a ContentDirectory implementation becomes a ContentDirectory service.
 */
package org.fourthline.cling.binding.annotations;

import org.fourthline.cling.model.meta.LocalService;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.contentdirectory.AbstractContentDirectoryService;

public class AnnotationLocalServiceBinder {

    public LocalService read(Class<?> clazz) {
        String type = AbstractContentDirectoryService.class.isAssignableFrom(clazz)
                ? "ContentDirectory" : clazz.getSimpleName();
        return new LocalService(new UDAServiceType(type));
    }
}
