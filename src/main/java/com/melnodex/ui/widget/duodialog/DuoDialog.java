package com.melnodex.ui.widget.duodialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.child.story.R;

/**
 * The app's prompt: a title, a message and a row of buttons. A tap on a button closes the dialog,
 * then runs the button's listener.
 */
public class DuoDialog extends Dialog {

    private final View contentView;

    protected DuoDialog(Activity activity, int id) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(activity).inflate(R.layout.duo_dialog, null);
        contentView.setId(id);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * @param id the id the dialog's view takes in the window
     */
    public static DuoDialog create(Activity activity, int id) {
        return new DuoDialog(activity, id);
    }

    /**
     * Shows the dialog. Null entries of buttons are left out.
     */
    public void show(String title, String message, DialogButton[] buttons) {
        bind(title, message, buttons);
        show();
    }

    protected void bind(String title, String message, DialogButton[] buttons) {
        ((TextView) contentView.findViewById(R.id.duo_dialog_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.duo_dialog_message)).setText(message);
        LinearLayout buttonBar = (LinearLayout) contentView.findViewById(R.id.duo_dialog_buttons);
        buttonBar.removeAllViews();
        for (final DialogButton button : buttons) {
            if (button == null) {
                continue;
            }
            TextView view = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.duo_dialog_button, buttonBar, false);
            view.setText(button.text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (button.listener != null) {
                        button.listener.onClick(v);
                    }
                }
            });
            buttonBar.addView(view);
        }
    }
}
