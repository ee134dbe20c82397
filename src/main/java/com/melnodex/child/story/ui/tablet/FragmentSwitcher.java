/*
 * Keeps five tab fragments inside R.id.container and shows one at a time. The constructor builds
 * or recovers them all hidden. selectTab then hides the current one and shows the chosen one.
 * getPlayerFragment hands out the fragment at index 3 while another tab is on screen.
 */
package com.melnodex.child.story.ui.tablet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.tablet.fragment.DuoModuleFragment;

public class FragmentSwitcher {
    /**
     * Must match the length of the tags array in initFragments and the number of tabs the
     * navigator is built with.
     */
    private final int tabCount = 5;
    private Fragment[] fragments;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    public FragmentSwitcher(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        initFragments();
    }

    public FragmentSwitcher initFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String[] tags = new String[]{
                "cartoon", "song", "story", "mine", "search"
        };

        fragments = new Fragment[tabCount];
        for (int i = 0; i < tabCount; i++) {
            // A fragment already registered under this tag, as after the manager restores saved
            // state, is reused rather than added again, so no duplicate lands in the container.
            Fragment temp = fragmentManager.findFragmentByTag(tags[i]);
            if (temp != null) {
                fragments[i] = temp;
                transaction.hide(fragments[i]);
            } else {
                fragments[i] = new DuoModuleFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tag", tags[i]);
                fragments[i].setArguments(bundle);
                transaction.add(R.id.container, fragments[i], tags[i]).hide(fragments[i]);
            }
        }
        // Allows the commit even after the activity state has been saved.
        transaction.commitAllowingStateLoss();

        return this;
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An out-of-range index leaves currentFragment unchanged, but the empty transaction is
        // still committed.
        if (index >= 0 && index < tabCount) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragments[index] != null) {
                transaction.show(fragments[index]);
                fragments[index].setUserVisibleHint(true);
                currentFragment = fragments[index];
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public DuoModuleFragment getPlayerFragment() {
        // Null until initFragments has run, or while index 3 (the "mine" tag) is the tab on
        // screen.
        if (fragments == null || currentFragment == fragments[3]) {
            return null;
        }
        return (DuoModuleFragment) fragments[3];
    }
}
