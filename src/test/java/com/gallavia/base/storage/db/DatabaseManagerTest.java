/*
 * Checks the database's play list through add, replace and delete on Robolectric's application.
 * One song is added and read back as a sheet. replacePlayList then puts in two songs. Deleting the
 * first sheet leaves only m3, read back as a KSong.
 */
package com.gallavia.base.storage.db;

import static org.junit.Assert.assertEquals;

import com.gallavia.base.bean.KSong;
import com.gallavia.base.storage.db.sheets.SongPlaySheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private static KSong song(String mid, String name) {
        KSong song = new KSong();
        song.setMid(mid);
        song.setName(name);
        return song;
    }

    @Test
    public void playListIsAddedReplacedAndDeleted() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance();
        db.init(RuntimeEnvironment.getApplication());

        db.addSong(song("m1", "小星星"));
        List<SongPlaySheet> sheets = db.loadPlaySheets();
        assertEquals(1, sheets.size());
        assertEquals("小星星", sheets.get(0).getName());

        // The count of two after this call shows that m1 was dropped and not kept alongside the
        // new songs.
        db.replacePlayList(Arrays.asList(song("m2", "两只老虎"), song("m3", "拔萝卜")));
        sheets = db.loadPlaySheets();
        assertEquals(2, sheets.size());

        // The final check expects m3 to remain, so the sheet at index 0 must be m2 and load order
        // must follow the order of the replacement list.
        db.deleteSheet(sheets.get(0));
        List<KSong> left = db.getPlayList();
        assertEquals(1, left.size());
        assertEquals("m3", left.get(0).getMid());
    }
}
