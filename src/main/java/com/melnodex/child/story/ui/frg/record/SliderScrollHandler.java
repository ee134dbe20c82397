package com.melnodex.child.story.ui.frg.record;

import android.os.Handler;
import android.os.Message;

class SliderScrollHandler extends Handler {
    final RecordMusicFrg fragment;

    SliderScrollHandler(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                if(this.fragment.isScrollingDown) {
                    // The message reposts before the bounds check, so the loop keeps ticking while
                    // the slider is blocked and ends only when the flag is cleared.
                    this.fragment.sliderHandler.sendEmptyMessageDelayed(1, 200L);
                    // Keeps the bottom slider inside the container, e.g. a container height of
                    // 2000 and slider height of 60 allow moves only while Y is below 1930.
                    if(this.fragment.bottomSlider.getY() + 10.0F < this.fragment.sliderContainer.getMeasuredHeight() - this.fragment.bottomSlider.getHeight()) {
                        this.fragment.scrollView.smoothScrollBy(0, 10);
                        this.fragment.bottomSlider.setY(this.fragment.bottomSlider.getY() + 10.0F);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                }
                break;
            case 2:
                if(this.fragment.isScrollingUp) {
                    this.fragment.sliderHandler.sendEmptyMessageDelayed(2, 200L);
                    if(this.fragment.bottomSlider.getY() > this.fragment.sliderSpacing) {
                        // The view scrolls whenever the bottom Y exceeds sliderSpacing, but the
                        // slider itself stops once the gap shrinks to sliderSpacing.
                        this.fragment.scrollView.smoothScrollBy(0, -10);
                        if(this.fragment.bottomSlider.getY() - this.fragment.topSlider.getY() > this.fragment.sliderSpacing) {
                            this.fragment.bottomSlider.setY(this.fragment.bottomSlider.getY() - 10.0F);
                            this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                        }
                    }
                }
                break;
            case 3:
                if(this.fragment.isScrollingUp) {
                    this.fragment.sliderHandler.sendEmptyMessageDelayed(3, 200L);
                    this.fragment.scrollView.smoothScrollBy(0, -10);
                    // Both sliders move only while the gap is at least sliderSpacing, so the
                    // distance between them stays unchanged.
                    if(this.fragment.bottomSlider.getY() > this.fragment.sliderSpacing && this.fragment.bottomSlider.getY() - this.fragment.topSlider.getY() >= this.fragment.sliderSpacing) {
                        this.fragment.topSlider.setY(this.fragment.topSlider.getY() - 10.0F);
                        this.fragment.bottomSlider.setY(this.fragment.bottomSlider.getY() - 10.0F);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                }
                break;
            case 4:
                if(this.fragment.isScrollingDown) {
                    this.fragment.sliderHandler.sendEmptyMessageDelayed(4, 200L);
                    // The top slider may go down only while its Y plus sliderSpacing plus the step
                    // still fits in the container.
                    if(this.fragment.topSlider.getY() + this.fragment.sliderSpacing + 10.0F <= this.fragment.sliderContainer.getMeasuredHeight()) {
                        this.fragment.scrollView.smoothScrollBy(0, 10);
                        // The top slider stops at the minimum gap while the view keeps scrolling.
                        if(this.fragment.bottomSlider.getY() - this.fragment.topSlider.getY() > this.fragment.sliderSpacing) {
                            this.fragment.topSlider.setY(this.fragment.topSlider.getY() + 10.0F);
                            this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                        }
                    }
                }
                break;
            case 5:
                if(this.fragment.isScrollingUp) {
                    this.fragment.sliderHandler.sendEmptyMessageDelayed(5, 200L);
                    this.fragment.scrollView.smoothScrollBy(0, -10);
                    // Stops the top slider at 10 px or less, so a step never takes it below 0.
                    if(this.fragment.topSlider.getY() > 10.0F) {
                        this.fragment.topSlider.setY(this.fragment.topSlider.getY() - 10.0F);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                }
                break;
            case 6:
                if(this.fragment.isScrollingDown) {
                    this.fragment.sliderHandler.sendEmptyMessageDelayed(6, 200L);
                    // Scrolling is unconditional here. Both sliders advance only while the top one
                    // plus sliderSpacing and the bottom one's full height both stay inside the
                    // container.
                    this.fragment.scrollView.smoothScrollBy(0, 10);
                    if(this.fragment.topSlider.getY() + this.fragment.sliderSpacing + 10.0F < this.fragment.sliderContainer.getMeasuredHeight() && this.fragment.bottomSlider.getY() + this.fragment.bottomSlider.getHeight() < this.fragment.sliderContainer.getMeasuredHeight()) {
                        this.fragment.bottomSlider.setY(this.fragment.bottomSlider.getY() + 10.0F);
                        this.fragment.topSlider.setY(this.fragment.topSlider.getY() + 10.0F);
                        this.fragment.onSliderMoved((int)this.fragment.topSlider.getY(), (int)this.fragment.bottomSlider.getY());
                    }
                }
        }

    }
}
