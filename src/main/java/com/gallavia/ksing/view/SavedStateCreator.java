/*
 * Creator callbacks for the pager's SavedState. createFromParcel rebuilds a state from a Parcel
 * with the given ClassLoader, and newArray allocates an array of the requested size, each through
 * a public helper.
 */
package com.gallavia.ksing.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<NoPreloadViewPager.SavedState>{
	
	public NoPreloadViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return createSavedState(in, loader);
    }
	
	public NoPreloadViewPager.SavedState[] newArray(int size) {
        return newSavedStateArray(size);
    }
	
	public NoPreloadViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new NoPreloadViewPager.SavedState(in, loader);
    }
	
	public NoPreloadViewPager.SavedState[] newSavedStateArray(int size) {
        // Slots in the new array start out null.
        return new NoPreloadViewPager.SavedState[size];
    }
}
