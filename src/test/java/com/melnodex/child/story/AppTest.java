/*
 * Checks that starting the app creates its data directories and reuses the device id on the next
 * start. start() resets AppContext's private initialized flag by reflection and clears DEVICE_ID,
 * so each call runs init afresh and returns the id that run set.
 */
package com.melnodex.child.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melnodex.child.story.data.config.DataPathProvider;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startMakesDirsAndKeepsDeviceId() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        String id = start(app);
        assertNotNull(id);
        assertTrue(new File(DataPathProvider.getDir(10)).isDirectory());
        assertTrue(new File(DataPathProvider.getDir(13)).isDirectory());
        // the next start reads the id back from <dir1>/.id
        assertEquals(id, start(app));
    }

    // AppContext.init runs once a process; statics outlive one test's files
    private static String start(App app) throws Exception {
        // setAccessible opens the private field; the target is null because the field is static.
        Field initialized = AppContext.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // Cleared so that the returned id is the one this init produced, not the one left by the
        // previous call.
        AppContext.DEVICE_ID = null;
        assertTrue(AppContext.init(app));
        return AppContext.DEVICE_ID;
    }
}
