package com.melnodex.child.story.ui.activity.user;

import android.os.Bundle;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.frg.user.UserSongsFrgV2;

/**
 * A user's home page (extras uid and name). Album, fans and follow pages open over it in
 * list_frag_layout.
 */
public class UserHomeActivityV2 extends DdFragmentActivity {
    public static DdFragmentActivity Instance;
    private UserSongsFrgV2 songsFrg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        setContentView(R.layout.activity_user_home);
        if (savedInstanceState == null) {
            long uid = getIntent().getLongExtra("uid", 0);
            String name = getIntent().getStringExtra("name");
            songsFrg = UserSongsFrgV2.newInstance(uid, name, 0);
            getSupportFragmentManager().beginTransaction().replace(R.id.user_home_frag, songsFrg).commit();
        }
    }

    /**
     * The page is made with autoLoad off: once its views exist, its first load starts here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (songsFrg != null) {
            songsFrg.loadData();
            songsFrg = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentNavigator.popBack(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (Instance == this) {
            Instance = null;
        }
        super.onDestroy();
    }
}
