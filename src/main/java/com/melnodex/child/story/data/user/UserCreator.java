/*
 * Parcelable creator for DuoUser: createFromParcel uses the Parcel constructor, which reads fields
 * in writeToParcel order, and newArray returns a DuoUser array.
 */
package com.melnodex.child.story.data.user;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return newUser(source);
    }

    public DuoUser newUser(Parcel source) {
        return new DuoUser(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newUserArray(size);
    }

    public DuoUser[] newUserArray(int size) {
        return new DuoUser[size];
    }

}
