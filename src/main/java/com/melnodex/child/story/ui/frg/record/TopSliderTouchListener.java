package com.melnodex.child.story.ui.frg.record;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.gallavia.ksing.utils.ScreenUtils;

class TopSliderTouchListener implements View.OnTouchListener {
    final RecordMusicFrg fragment;
    /**
     * Raw Y of the previous event, used for the change in each move and for the top-edge check.
     */
    float lastY;

    TopSliderTouchListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
        this.lastY = 0.0F;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP (1) lets the scroll view intercept again, so it cannot take over the
        // gesture mid-drag.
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
                // Applies the finger's change in Y to the top slider, e.g. top at 300 with lastY
                // 700 and rawY 680 gives 280.
                float newY = this.fragment.topSlider.getY() + (event.getRawY() - this.lastY);
                if(event.getRawY() - this.lastY >= 0.0F) {
                    this.fragment.isScrollingUp = false;
                    // Checks for room to move the top slider alone. With spacing 100 and bottom
                    // height 60 the gap must exceed 160 px, so top 300 and bottom 600 qualifies.
                    if(this.fragment.bottomSlider.getY() - this.fragment.topSlider.getY() > this.fragment.sliderSpacing + this.fragment.bottomSlider.getHeight()) {
                        // near the bottom edge: keep scrolling down while held
                        if(event.getRawY() >= ScreenUtils.getScreenHeight(this.fragment.getActivity()) - this.fragment.sliderSpacing - ScreenUtils.dip2px(this.fragment.getActivity(), 60.0F)) {
                            this.fragment.isScrollingDown = true;
                            this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                            this.fragment.sliderHandler.sendEmptyMessageDelayed(4, 20L);
                        } else {
                            this.fragment.isScrollingDown = false;
                            this.fragment.topSlider.setY(newY);
                            this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                        }
                    } else if(event.getRawY() > ScreenUtils.getScreenHeight(this.fragment.getActivity()) - this.fragment.sliderSpacing - this.fragment.bottomSlider.getHeight() - ScreenUtils.dip2px(this.fragment.getActivity(), 60.0F)) {
                        this.fragment.isScrollingDown = true;
                        this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                        this.fragment.sliderHandler.sendEmptyMessageDelayed(6, 20L);
                    } else {
                        // sliders are at minimum spacing: move both together
                        this.fragment.isScrollingDown = false;
                        // Both sliders move only while the bottom one, at newY plus sliderSpacing,
                        // stays within the container's measured height.
                        if(this.fragment.sliderSpacing + newY <= this.fragment.sliderContainer.getMeasuredHeight()) {
                            this.fragment.topSlider.setY(newY);
                            this.fragment.bottomSlider.setY(newY + this.fragment.sliderSpacing);
                            this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                        }
                    }
                } else {
                    this.fragment.isScrollingDown = false;
                    // Moving up within 2*sliderSpacing plus 60dp of the screen top, measured at
                    // the last finger position, hands off to message 5, but only if the top slider
                    // is above 0.
                    if(this.fragment.topSlider.getY() > 0.0F && this.lastY < this.fragment.sliderSpacing * 2 + ScreenUtils.dip2px(this.fragment.getActivity(), 60.0F)) {
                        this.fragment.isScrollingUp = true;
                        this.fragment.sliderHandler.removeCallbacksAndMessages(null);
                        this.fragment.sliderHandler.sendEmptyMessageDelayed(5, 20L);
                    } else if(this.fragment.topSlider.getY() > 0.0F && newY >= 0.0F) {
                        this.fragment.isScrollingUp = false;
                        this.fragment.topSlider.setY(newY);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                }

                this.lastY = event.getRawY();
        }

        return true;
    }
}
