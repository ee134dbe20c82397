package com.melnodex.base.callback;

/**
 * Tests one item of a list; what a true answer means (keep or remove) is up to the list call.
 */
public interface ItemFilter<T> {

    boolean accept(T item);
}
