package project.android.imageprocessing.filter;

import android.graphics.Bitmap;

/**
 * Stand-in for the GPU image library's filter with extra bitmap inputs (not served).
 */
public class MultiImageFilter extends BasicFilter {
    protected final boolean flip;
    protected Bitmap[] bitmaps = new Bitmap[0];

    public MultiImageFilter(boolean flip) {
        this.flip = flip;
    }

    public void setBitmap(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }
}
