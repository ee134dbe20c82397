/*
 * Base class for a displayable ad: it records show and click statistics under the ad's source,
 * then delegates to the subclass's doShow or doClick. Expiry here is time-based and is switched
 * off when getLimit returns 0 or less.
 */
package com.melnodex.child.story.ad.model;

import android.view.View;

import com.melnodex.common.time.DateTime;
import com.melnodex.child.story.base.stat.StatisticsReporter;

public abstract class AdItem {

    private static final String CLICK_EVENT = "click";
    private static final String SHOW_EVENT = "show";

    /**
     * Set only in the constructor, so expiry is measured from when the item was created.
     */
    private DateTime lastShown = null;

    public AdItem() {
        lastShown = new DateTime();
    }

    public boolean isExpired() {
        // The base limit is 0, so an item that keeps it never expires.
        int limit = getLimit();
        if (limit <= 0) {
            return false;
        }
        if (lastShown == null) {
            return true;
        }
        // Compares the current time shifted by add(60, limit) with the creation time.
        DateTime lastFrame = (new DateTime()).add(60, limit);
        return lastFrame.after(lastShown);
    }

    protected int getLimit() {
        return 0;
    }

    public final void recordShow(View parent, int listId) {

        // The statistics event is sent before the subclass acts, and listId is passed through
        // unchanged.
        StatisticsReporter.reportAdEvent(listId, getSource(), SHOW_EVENT);
        doShow(parent);
    }

    public final void recordClick(View parent, int listId) {
        StatisticsReporter.reportAdEvent(listId, getSource(), CLICK_EVENT);

        doClick(parent);
    }

    public String getDescription() {
        return "";
    }

    protected abstract void doShow(View parent);

    protected abstract void doClick(View parent);

    public abstract String getSource();
    public abstract String getTitle2();
    public abstract String getImageUrl2();
    public abstract String getIconUrl2();
    public abstract boolean isDownloadApp2();


}
