package com.gallavia.ksing.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.Comparator;

/**
 * A ViewPager, with the page item that PageItemComparator orders by position and the saved state that
 * SavedStateCreator rebuilds with a class loader.
 */
public class NoPreloadViewPager extends ViewPager {

    static final Comparator<PageItem> COMPARATOR = new PageItemComparator();

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static class PageItem {
        int position;
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
