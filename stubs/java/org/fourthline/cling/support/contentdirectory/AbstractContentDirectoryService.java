/*
 * Stand-in for the cling UPnP SDK, which is not served: a ContentDirectory service; subclasses
 * answer Browse, and Search is not supported.
 */
package org.fourthline.cling.support.contentdirectory;

import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.BrowseResult;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class AbstractContentDirectoryService {

    public abstract BrowseResult browse(String objectID, BrowseFlag browseFlag, String filter,
                                        long firstResult, long maxResults, SortCriterion[] orderby)
            throws ContentDirectoryException;

    public BrowseResult search(String containerId, String searchCriteria, String filter,
                               long firstResult, long maxResults, SortCriterion[] orderBy)
            throws ContentDirectoryException {
        throw new ContentDirectoryException("Search not supported");
    }
}
