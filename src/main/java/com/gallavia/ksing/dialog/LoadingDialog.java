/*
 * A themed progress dialog that shows a message beside a progress bar; the message is set at
 * construction and can be changed later with setLoadingText.
 */
package com.gallavia.ksing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallavia.ksing.R;

public class LoadingDialog extends Dialog {
    private TextView titleView;
    private ProgressBar progressBar;

    public LoadingDialog(Context context,String title) {
        super(context,R.style.MyDialog);
        setContentView(R.layout.dialog_progress_loading);
        titleView = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar)findViewById(R.id.dialog_progress);
        titleView.setText(title);
        // setFlags changes only the bits inside its mask argument, which here is
        // FLAG_FORCE_NOT_FULLSCREEN.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);    }

    public void setLoadingText(String text){
        // Looks up R.id.title again rather than using titleView; both refer to the same view.
        TextView tv = (TextView)findViewById(R.id.title);
        tv.setText(text);
    }
}
