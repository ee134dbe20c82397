/*
 * Permission callback bound to one accompaniment item. When permission is granted it opens the
 * record page for that item. On denial or failure it falls back to the fragment's empty layout.
 */
package com.melnodex.child.story.ui.frg.record;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;

import java.util.List;

class SelectedFrgCallback implements DdFragmentActivity.PermissionCallback {

    final BanzouSelectedFrg frg;
    final MediaNode item;

    SelectedFrgCallback(BanzouSelectedFrg frg, MediaNode item) {
        this.frg = frg;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        frg.openRecordPage(item);
    }

    @Override
    public void onDenied(List<String> permissions) {
        frg.initEmptyLayout();
    }

    @Override
    public void onFailed(List<String> permissions) {
        frg.initEmptyLayout();
    }
}
