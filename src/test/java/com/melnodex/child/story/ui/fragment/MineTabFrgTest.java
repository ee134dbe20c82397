package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MineTabFrgTest {

    @Test
    public void favouritedAlbumIsListedAndOpensTheDownloads() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTabFrg mine = new MineTabFrg();
        FragmentNavigator.showFragment(a, R.id.app_child_layout, mine);
        ShadowLooper.shadowMainLooper().idle();

        MediaNode album = new MediaNode(501, 1, "晚安故事", "");
        album.title = "晚安故事";
        assertTrue(FavoriteManager.getInstance().addFavorite(a, album));
        ShadowLooper.shadowMainLooper().idle();

        ListView list = (ListView) mine.getView().findViewById(R.id.mine_list_lv);
        boolean listed = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            listed |= "晚安故事".equals(((MediaNode) list.getAdapter().getItem(i)).title);
        }
        assertTrue(listed);

        // the download rows lead to their own list page
        list.performItemClick(null, 1, 1);
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout) instanceof MineAudioFrg);
    }
}
