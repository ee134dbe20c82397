/*
 * Turns an EditText into a search box. It listens for editor actions and reports the current text
 * to a SearchSubmitListener when a matching key event arrives. Focus changes are only logged.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnodex.base.log.Logger;

public class SearchEditor implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    private static final String TAG = "SearchEditor";

    private EditText searchEditText;
    private SearchSubmitListener searchListener;

    /**
     * A null view is tolerated: no listeners are attached, and the editor never fires a search.
     */
    SearchEditor(EditText view, SearchSubmitListener listener) {
        this.searchListener = listener;
        this.searchEditText = view;

        if (this.searchEditText != null) {
            this.searchEditText.setOnFocusChangeListener(this);
            this.searchEditText.setOnEditorActionListener(this);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Logger.debug(TAG, "onFocusChange ");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Actions without a key event return false and start no search. Only a key-down with code
        // 66 submits; it is consumed with true even when no listener is set. Key-up events and
        // other keys return false, so the view handles them normally.
        if (event != null) {
            Logger.debug(TAG, v.getText().toString() + " ,action: " + event.getAction() + " ,keycode: " + event.getKeyCode());
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == 66) {
                if (this.searchListener != null) {
                    this.searchListener.onSearch(v.getText().toString());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented by the owner to receive the submitted text, which may be empty.
     */
    interface SearchSubmitListener {
        void onSearch(String keyword);
    }
}
