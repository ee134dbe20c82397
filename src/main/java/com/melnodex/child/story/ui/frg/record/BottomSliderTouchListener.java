package com.melnodex.child.story.ui.frg.record;

import android.view.MotionEvent;
import android.view.View;

import com.gallavia.ksing.utils.ScreenUtils;

class BottomSliderTouchListener implements View.OnTouchListener {
    final RecordMusicFrg fragment;
    /**
     * Raw screen Y of the previous event; each move uses the change from it.
     */
    float lastY;

    BottomSliderTouchListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
        this.lastY = 0.0F;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. The scroll view may take touches back only on
        // release, and it is blocked from intercepting for every other action so it cannot steal
        // the drag.
        if(event.getAction() == 1) {
            this.fragment.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            this.fragment.scrollView.requestDisallowInterceptTouchEvent(true);
        }

        switch(event.getAction()) {
            case 0:
                this.lastY = event.getRawY();
                break;
            case 1:
                this.fragment.isScrollingUp = false;
                this.fragment.isScrollingDown = false;
                this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                this.lastY = event.getRawY();
                RecordMusicFrg.onSliderReleased(this.fragment, (int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                break;
            case 2:
                // Applies the finger's change in Y, e.g. bottom at 400 with lastY 800 and rawY 830
                // gives 430.
                float newY = this.fragment.bottomSlider.getY() + (event.getRawY() - this.lastY);
                if(event.getRawY() - this.lastY >= 0.0F) {
                    this.fragment.isScrollingUp = false;
                    // This is the auto-scroll zone, where the finger was within 2*sliderSpacing
                    // plus 44dp of the screen bottom. For example, 1920 - 200 - 132 = 1588 px with
                    // spacing 100 at 3x density; message 1 then steps the bottom slider down.
                    if(this.lastY > ScreenUtils.getScreenHeight(this.fragment.getActivity()) - this.fragment.sliderSpacing * 2 - ScreenUtils.dip2px(this.fragment.getActivity(), 44.0F)) {
                        this.fragment.isScrollingDown = true;
                        this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                        this.fragment.sliderHandler.sendEmptyMessageDelayed(1, 20L);
                    } else {
                        this.fragment.isScrollingDown = false;
                        this.fragment.bottomSlider.setY(newY);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                } else {
                    this.fragment.isScrollingDown = false;
                    // When the gap is wider than sliderSpacing, only the bottom slider moves up,
                    // or message 2 scrolls up when the finger is near the top.
                    if(this.fragment.bottomSlider.getY() - this.fragment.topSlider.getY() > this.fragment.sliderSpacing) {
                        if(this.lastY <= this.fragment.sliderSpacing * 2 + ScreenUtils.dip2px(this.fragment.getActivity(), 60.0F)) {
                            this.fragment.isScrollingUp = true;
                            this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                            this.fragment.sliderHandler.sendEmptyMessageDelayed(2, 20L);
                        } else {
                            this.fragment.isScrollingUp = false;
                            this.fragment.bottomSlider.setY(newY);
                            this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                        }
                    } else if(this.lastY <= this.fragment.sliderSpacing * 2 + 100 + ScreenUtils.dip2px(this.fragment.getActivity(), 60.0F)) {
                        this.fragment.isScrollingUp = true;
                        this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                        this.fragment.sliderHandler.sendEmptyMessageDelayed(3, 20L);
                    } else if(newY - this.fragment.sliderSpacing >= 0.0F) {
                        // sliders are at minimum spacing: move both together
                        this.fragment.bottomSlider.setY(newY);
                        // Setting top to newY - sliderSpacing keeps the gap fixed, and the guard
                        // above keeps the top slider from going below 0.
                        this.fragment.topSlider.setY(newY - this.fragment.sliderSpacing);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                }

                this.lastY = event.getRawY();
        }

        return true;
    }
}
