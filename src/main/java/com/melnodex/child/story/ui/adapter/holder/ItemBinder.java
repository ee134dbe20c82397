/*
 * Contract for filling an item's views from a data object at a list position.
 */
package com.melnodex.child.story.ui.adapter.holder;

public interface ItemBinder<T, D> {
    void bind(T item, D data, int position);
}
