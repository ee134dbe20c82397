/*
 * Keeps one arbitrary object alive across activity recreation by storing it in a viewless fragment
 * registered under a fixed tag.
 */
package com.gallavia.ksing.utils.bitmaputil;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A fragment without view kept across configuration changes, holding one object (the cache).
 */
public class RetainFragment extends Fragment {
    private static final String TAG = "RetainFragment";
    private Object object;

    public static RetainFragment findOrCreate(FragmentManager fm) {
        // The tag lookup makes repeat calls return the same fragment, and with it the same stored
        // object.
        RetainFragment fragment = (RetainFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RetainFragment();
            // The commit is asynchronous and allows state loss, so a lookup made straight after it
            // may not find the fragment yet.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the object field across configuration changes.
        setRetainInstance(true);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
