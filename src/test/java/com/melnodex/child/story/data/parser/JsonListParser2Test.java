/*
 * Exercises JSON decoding of media lists and playlists. JsonListParser2 turns one page into a
 * FilterableList that keeps the paging fields, and PlaylistCodec writes a PlayList to JSON and
 * reads it back.
 */
package com.melnodex.child.story.data.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.playlist.PlayMode;

@RunWith(RobolectricTestRunner.class)
public class JsonListParser2Test {

    @Test
    public void parsesOnePageWithPagingSkippingFilteredAndBadItems() throws Exception {
        // The list holds three entries: a song with method 4, an item with method 16 that the
        // filter below drops, and a bare number that is not an object and is skipped.
        JSONObject page = new JSONObject("{\"list\":[{\"id\":300,\"method\":4,\"name\":\"小星星\","
                + "\"img\":\"http://cdn/i.png\",\"url\":\"http://media/s.mp3\",\"vip\":1,\"uid\":7,\"uname\":\"乐乐\"},"
                + "{\"id\":301,\"method\":16,\"name\":\"video\"},5],\"total\":25,\"hasmore\":1}");

        FilterableList<MediaNode> list = new JsonListParser2<MediaNode>().parse(page, "list",
                DataParser.getInstance(), node -> node.method == 4, null);

        assertEquals(1, list.size());
        // total 25 and hasmore 1 are read from the page object, so paging is kept even though only
        // one item survives.
        assertEquals(25, list.getTotal());
        assertTrue(list.isHasMore());
        MediaNode node = list.get(0);
        assertEquals("小星星", node.title);
        assertEquals("http://cdn/i.png", node.imageUrl);
        assertTrue(node.vip);
        // The parser stores uid in timestamp and uname in md5, as asserted here.
        assertEquals(7, node.timestamp);
        assertEquals("乐乐", node.md5);
        // A key absent from the page gives null rather than an empty list.
        assertNull(new JsonListParser2<MediaNode>().parse(page, "nav", DataParser.getInstance(), null, null));
    }

    @Test
    public void playlistSurvivesItsJson() throws Exception {
        FilterableList<MediaNode> items = new FilterableList<MediaNode>();
        for (int i = 0; i < 3; i++) {
            items.add(new MediaNode(300 + i, 4, "song" + i, ""));
        }
        items.setHasMore(true);
        PlayList list = new PlayList(new MediaNode(15, 1, "album", ""), items, 2);
        list.setPlayMode(PlayMode.SINGLE);

        // The JSON is written to a string and parsed again, so the round trip goes through text;
        // index 2 must bring back song2 as the current title.
        PlayList back = PlaylistCodec.Ins.fromJson(new JSONObject(PlaylistCodec.Ins.toJson(list).toString()));

        assertTrue(back.isSameList(list));
        assertEquals("song2", back.getCurrentTitle());
        assertEquals(PlayMode.SINGLE, back.getPlayMode(null));
        assertTrue(back.isHasMore());
    }
}
