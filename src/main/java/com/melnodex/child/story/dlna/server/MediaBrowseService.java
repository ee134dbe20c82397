/*
 * Implements the Cling content directory with no content. Browse always answers with an empty DIDL
 * document. Search is left to the library base class.
 */
package com.melnodex.child.story.dlna.server;

import org.fourthline.cling.support.contentdirectory.AbstractContentDirectoryService;
import org.fourthline.cling.support.contentdirectory.ContentDirectoryException;
import org.fourthline.cling.support.contentdirectory.DIDLParser;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.BrowseResult;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;

public class MediaBrowseService extends AbstractContentDirectoryService {

	@Override
	public BrowseResult browse(String objectID, BrowseFlag browseFlag,
			String filter, long firstResult, long maxResults, SortCriterion[] orderby)
			throws ContentDirectoryException {
		DIDLContent didlContent = new DIDLContent();
		try {
			// Serializes an empty DIDL container; the 0, 0 are the returned and total match
			// counts. Object id, flag, paging and sort arguments are not consulted.
			BrowseResult result = new BrowseResult(new DIDLParser().generate(
					didlContent), 0, 0);
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			// A serialization failure yields null instead of a ContentDirectoryException.
			return null;
		}
	}

	@Override
	public BrowseResult search(String containerId, String searchCriteria,
			String filter, long firstResult, long maxResults,
			SortCriterion[] orderBy) throws ContentDirectoryException {
		// Defers to the base class unchanged.
		return super.search(containerId, searchCriteria, filter, firstResult,
				maxResults, orderBy);
	}
}
