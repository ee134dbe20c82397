/*
 * Shows a black text label at the bottom centre of a relative layout, 60 px above the edge, with a
 * fixed loading caption; updateProgress later swaps in the caption, a percentage and a download
 * speed.
 */
package com.melnodex.child.story.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

public class CocosLoadingView extends RelativeLayout {

	private Context context;
	private TextView progressTextView;
	private String loadingText = "资源加载中...";

	public CocosLoadingView(Context context) {
		super(context);
		this.context = context;
		progressTextView = new TextView(this.context);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.bottomMargin = 60;
		progressTextView.setLayoutParams(lp);
		progressTextView.setText(loadingText);
		progressTextView.setTextColor(Color.BLACK);
		this.addView(progressTextView);
	}

	public void updateProgress(int progress, int sppedPerSecond) {
		if (sppedPerSecond != -1) {
			// The speed is taken as bytes per second and shown in KB/s with two decimals in the
			// default locale, so 1536 becomes 1.50KB/s. A speed of -1 leaves the text unchanged,
			// so the progress value is dropped as well.
			String speedStr = String.format(Locale.getDefault(), "%.2f", sppedPerSecond * 1.0f / 1024) + "KB/s";
			progressTextView.setText(loadingText + progress + "% " + speedStr);
		}
	}
}
