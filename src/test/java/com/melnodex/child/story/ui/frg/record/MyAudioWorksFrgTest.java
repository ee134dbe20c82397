/*
 * Checks that the audio works list refreshes when a works-saved event arrives. It starts empty;
 * then a MySongSheet row is written straight to the database and a CustomWorksSucEvent is posted
 * on the default EventBus. The list must then show one row with the saved name, index 1 and the
 * content_text colour.
 */
package com.melnodex.child.story.ui.frg.record;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.melnodex.child.story.R;
import com.melnodex.child.story.message.event.WorksEvents;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAudioWorksFrgTest {

    @Test
    public void savedWorkIsListedWhenTheSaveEventArrives() {
        // Initialised with the test application before any DAO call below.
        DatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
        DdFragmentActivity activity = Robolectric.setupActivity(DdFragmentActivity.class);
        MyAudioWorksFrg frg = MyAudioWorksFrg.newInstance(null);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frg).commitNow();
        ListView list = (ListView) frg.getView().findViewById(R.id.content_lv);
        assertEquals(0, list.getAdapter().getCount());

        MySongSheet sheet = new MySongSheet();
        sheet.setId("1");
        sheet.setName("我的故事");
        sheet.setLocalPath("/works/1.wav");
        sheet.setCreateAt(1L);
        // The row is written to the database directly, so only the posted event can make the
        // fragment reload. The count check below therefore tests the event path.
        DatabaseManager.getInstance().getMySongSheetDao().insert(sheet);
        EventBus.getDefault().post(new WorksEvents.CustomWorksSucEvent());

        assertEquals(1, list.getAdapter().getCount());
        // the works row: index and name, dark text on the light page
        View row = list.getAdapter().getView(0, null, list);
        TextView title = (TextView) row.findViewById(R.id.item_title);
        assertEquals("我的故事", title.getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.item_index)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.content_text), title.getCurrentTextColor());
    }
}
