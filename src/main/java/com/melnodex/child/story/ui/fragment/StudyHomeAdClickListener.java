/*
 * Opens ProfileNavigator with the study_list_ad label and 0 when the study home ad is tapped,
 * using the fragment's host activity.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.ui.nav.ProfileNavigator;

class StudyHomeAdClickListener implements View.OnClickListener {

    StudyHomeFrg owner;

    StudyHomeAdClickListener(StudyHomeFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ProfileNavigator.open(owner.getHostActivity(), "study_list_ad", 0);
    }

}
