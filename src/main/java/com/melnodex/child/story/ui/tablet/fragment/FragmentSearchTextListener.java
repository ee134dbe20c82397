/*
 * Stores a newly chosen condition on the fragment, clears the current results, and then calls
 * loadStoryDetail.
 */
package com.melnodex.child.story.ui.tablet.fragment;

class FragmentSearchTextListener implements ConditionSelector.ConditionListener {

    final DuoModuleFragment fragment;

    FragmentSearchTextListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConditionChanged(String condition) {
        this.fragment.currentCondition = condition;
        this.fragment.resetResultList();
        this.fragment.loadStoryDetail();
    }
}
