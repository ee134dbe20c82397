/*
 * When the user is logged in, shows a TipDialog anchored at the purchase page's web view.
 * Confirming the dialog then refreshes the user through BuyVipWebUserAction.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.ui.view.dialog.TipDialog;

class BuyVipWebUserCallback implements ResultCallback<DuoUser> {

    final BuyVipWebFrg frag;

    BuyVipWebUserCallback(BuyVipWebFrg frg) {
        frag = frg;
    }

    @Override
    public DuoUser onResult(DuoUser user, Object args) {
        // When no user is logged in, no dialog is shown; the method returns null either way.
        if (UserManager.getInstance().isLogin()) {
            TipDialog.create(new BuyVipWebUserAction(this)).showAt(frag.webView);
        }
        return null;
    }
}
