package com.melnodex.child.story.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.frg.record.StorySelectedFrg;
import com.melnodex.child.story.ui.util.ImagePicker;

/**
 * Uploading a work: pick a story first (StorySelectedFrg: my works or a local audio); the upload
 * form, album picker and new album pages open over it in app_child_layout.
 */
public class UserUploadActivity extends DdFragmentActivity {
    public static DdFragmentActivity Instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        setContentView(R.layout.activity_user_upload);
        if (savedInstanceState == null) {
            // No callback: a picked story opens the upload form, and back closes this activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.app_child_layout, StorySelectedFrg.newInstance()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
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
