/*
 * Dismisses the dialog it is registered on when any of its buttons is clicked, whatever the button
 * index passed as which.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final BanzouSelectedFrg frg;

    DialogDismissListener(BanzouSelectedFrg frg) {
        this.frg = frg;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
