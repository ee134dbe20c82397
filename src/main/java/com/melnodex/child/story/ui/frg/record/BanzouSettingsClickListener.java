/*
 * Handles a dialog button for a BanzouSelectedFrg: it closes the dialog, then starts the system
 * application-details screen for the activity's package, but only if the fragment still has an
 * activity.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "前往设置": opens this app's settings page, where the record permission can be turned on.
 */
class BanzouSettingsClickListener implements DialogInterface.OnClickListener {
    final BanzouSelectedFrg frg;

    BanzouSettingsClickListener(BanzouSelectedFrg frg) {
        this.frg = frg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog closes even when the fragment has no activity.
        dialog.dismiss();
        if (frg.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks this package's own details page.
        intent.setData(Uri.fromParts("package", frg.getActivity().getPackageName(), null));
        frg.startActivity(intent);
    }
}
