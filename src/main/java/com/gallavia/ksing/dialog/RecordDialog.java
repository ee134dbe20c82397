/*
 * A themed dialog that shows the record layout, whose title text callers can replace through
 * setTitleText.
 */
package com.gallavia.ksing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallavia.ksing.R;

public class RecordDialog extends Dialog {
    public RecordDialog(Context context) {
        super(context,R.style.MyDialog);
        setContentView(R.layout.dialog_record_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);    }

    public void setTitleText(String text){
        // The title view is looked up on each call; no reference to it is kept.
        TextView tv = (TextView)findViewById(R.id.title);
        tv.setText(text);
    }
}
