/*
 * Checks that the tuning panel stores the chosen effect and the voice and music volumes, and that
 * a fresh panel shows them again. A panel is bound to an inflated tuning layout. The test picks
 * the fifth effect, moves both bars and saves. It then binds a second panel to a new inflation and
 * reads that panel's grid and bars. The after-hook clears the static EffectList.items so the list
 * is built anew for the next test.
 */
package com.gallavia.ksing.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.gallavia.ksing.bean.Song;
import com.garretra.songstudio.SongStudio2;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.EffectAdapter;
import com.melnodex.child.story.ui.frg.record.TuningControlPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectListTest {

    @After
    public void resetItems() {
        EffectList.items = null;
    }

    private static TuningControlPanel openPanel(Activity activity, ViewGroup root) {
        // Each call binds a new panel to the given root; both panels share one activity.
        return new TuningControlPanel(activity, new SongStudio2(new Song(), false, null), root, null);
    }

    @Test
    public void chosenEffectAndVolumesAreRestoredByTheNextPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_record_tuning, null);
        TuningControlPanel panel = openPanel(activity, root);
        GridView grid = (GridView) root.findViewById(R.id.record_effect_gridview);
        // The grid must list fifteen effects.
        assertEquals(15, grid.getAdapter().getCount());
        // Selects position 4, the fifth effect, through the grid's item-click path without a child
        // view.
        grid.performItemClick(null, 4, 4);
        ((SeekBar) root.findViewById(R.id.audio_process_rensheng)).setProgress(55);
        ((SeekBar) root.findViewById(R.id.audio_process_music)).setProgress(25);
        // The second panel is built only after this call, and it must show 4, 55 and 25.
        panel.saveFinalSettings();

        ViewGroup next = (ViewGroup) inflater.inflate(R.layout.layout_record_tuning, null);
        // The returned panel isn't kept; building it is what fills next's views.
        openPanel(activity, next);
        GridView nextGrid = (GridView) next.findViewById(R.id.record_effect_gridview);
        assertEquals(4, ((EffectAdapter) nextGrid.getAdapter()).getSelectedPosition());
        assertEquals(55, ((SeekBar) next.findViewById(R.id.audio_process_rensheng)).getProgress());
        assertEquals(25, ((SeekBar) next.findViewById(R.id.audio_process_music)).getProgress());
    }
}
