/*
 * Stand-in for the cling UPnP SDK, which is not served: a ContentDirectory Browse answer.
 */
package org.fourthline.cling.support.model;

public class BrowseResult {
    private final String result;
    private final long count;
    private final long totalMatches;

    public BrowseResult(String result, long count, long totalMatches) {
        this.result = result;
        this.count = count;
        this.totalMatches = totalMatches;
    }
}
