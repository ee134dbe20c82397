/*
 * When a user result arrives, opens the album-selection page for that user's id in the upload
 * fragment's host activity, giving it an AddAlbumResultHandler tied back to this callback; always
 * returns null.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

class AlbumPickerCallback implements ResultCallback<DuoUser> {
    final UploadFrg fragment;

    AlbumPickerCallback(UploadFrg f) {
        fragment = f;
    }

    @Override
    public DuoUser onResult(DuoUser result, Object extra) {
        FragmentNavigator.showFragment(fragment.getHostActivity(), R.id.app_child_layout
                , UserAlbumSelectFrg.newInstance(result.getUserId(), new AddAlbumResultHandler(AlbumPickerCallback.this)));
        return null;
    }
}
