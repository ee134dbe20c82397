package com.melnodex.ui.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Small helpers to find, fill and wire the views of a layout. A view missing from the layout is
 * skipped.
 */
public class ViewUtils {

    public static TextView findTextView(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    public static void setClickListener(View root, int id, View.OnClickListener listener) {
        View v = root.findViewById(id);
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }

    public static void setText(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text);
        }
    }

    public static void setText(View root, int id, String text) {
        setText(findTextView(root, id), text);
    }

    public static void setText(View root, int id, String text, View.OnClickListener listener) {
        initTextView(root, id, text, listener);
    }

    public static TextView initTextView(View root, int id, String text) {
        return initTextView(root, id, text, null);
    }

    /**
     * Sets the text and, when given, the click listener of a text view and returns it. An empty
     * text leaves the layout's text.
     */
    public static TextView initTextView(View root, int id, String text, View.OnClickListener listener) {
        TextView tv = findTextView(root, id);
        if (tv != null) {
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
            }
            if (listener != null) {
                tv.setOnClickListener(listener);
            }
        }
        return tv;
    }

    public static Button initButton(View root, int id, View.OnClickListener listener) {
        Button button = (Button) root.findViewById(id);
        if (button != null) {
            button.setOnClickListener(listener);
        }
        return button;
    }

    /**
     * Rebinds the row of adapter position pos in place when it is on screen, so only that row
     * redraws. Header rows of the list are skipped.
     */
    public static void refreshItemView(ListView listView, Adapter adapter, int pos) {
        if (listView == null || adapter == null || pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        int idx = pos + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition();
        if (idx < 0 || idx >= listView.getChildCount()) {
            return;
        }
        adapter.getView(pos, listView.getChildAt(idx), listView);
    }
}
