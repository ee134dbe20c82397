package com.melnodex.child.story.data.config;

import com.melnodex.child.story.data.MediaNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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
        assertTrue(FavoriteManager.getInstance().refreshFavoriteState(again));
        assertEquals("小熊的一天", FavoriteManager.getInstance().copyPictureBooks().get(0).title);
    }
}
