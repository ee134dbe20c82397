/*
 * Checks FavoriteManager under Robolectric: a favourite added in one run is found again after the
 * cached database handle is cleared. A VIP-only item is refused for download and never becomes a
 * favourite.
 */
package com.melnodex.child.story.data.config;

import com.melnodex.child.story.data.MediaNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {

    @Test
    public void favouriteSurvivesRestart() {
        MediaNode book = new MediaNode(71, 19, "小熊的一天", "");
        book.rank = 5;
        assertTrue(FavoriteManager.getInstance().addFavorite(RuntimeEnvironment.getApplication(), book));

        // the next start reads the favourites back from SQLite
        FavoriteManager.database = null;
        MediaNode again = new MediaNode(71, 19, "小熊的一天", "");
        // A new node with the same ids is reported as a favourite, so the lookup matches by ids
        // and not by the instance that was added.
        assertTrue(FavoriteManager.getInstance().refreshFavoriteState(again));
        assertEquals("小熊的一天", FavoriteManager.getInstance().copyPictureBooks().get(0).title);
    }

    @Test
    public void aVipItemIsNotQueuedForAUserWithoutVip() {
        MediaNode song = new MediaNode(372, 4, "VIP儿歌", "");
        song.rank = 1;
        song.vip = true;
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.queueDownload(RuntimeEnvironment.getApplication(), song);
        // The refusal toast is checked first; the item must then be absent from both the pending
        // downloads and the favourites.
        assertEquals("该内容为VIP专享，开通VIP后即可使用", ShadowToast.getTextOfLatestToast());
        assertFalse(manager.pendingDownloads.contains(song));
        assertFalse(manager.refreshFavoriteState(song));
    }
}
