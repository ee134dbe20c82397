/*
 * Watches the phone field of a FlowPkgOrderFrg and toggles that fragment's verifyCodeButton after
 * each edit; only the after-change callback does any work.
 */
package com.melnodex.child.story.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The code button is enabled once the phone field holds 11 digits.
 */
class PhoneTextWatcher implements TextWatcher {
    final FlowPkgOrderFrg frag;

    PhoneTextWatcher(FlowPkgOrderFrg frg) {
        frag = frg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An exact length is required, so 10 or 12 characters both disable the button, and a null
        // Editable disables it too.
        frag.verifyCodeButton.setEnabled(s != null && s.length() == 11);
    }
}
