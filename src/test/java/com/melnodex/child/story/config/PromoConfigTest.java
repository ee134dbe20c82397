/*
 * Checks that PromoConfig.parse tolerates loose input: a quoted number is read as 3, a JSON null
 * url becomes empty, a missing title takes its default, and an unparsable ctype falls back to 0.
 */
package com.melnodex.child.story.config;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoConfigTest {

    @Test
    public void lenientValuesAndJsonNullFallBackToDefaults() throws Exception {
        PromoConfig config = new PromoConfig();
        config.parse(new JSONObject("{\"ctype\":\"3\",\"weburl\":null}"));
        assertEquals(3, config.getContentType());
        assertEquals("", config.getWebUrl());
        assertEquals("优选铺", config.getTitle());

        // The same object is parsed again, so ctype must be reset to 0 rather than stay at 3.
        config.parse(new JSONObject("{\"ctype\":\"abc\"}"));
        assertEquals(0, config.getContentType());
    }
}
