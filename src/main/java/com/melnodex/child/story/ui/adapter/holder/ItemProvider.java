/*
 * Supplies a ListItem instance of one fixed subtype whenever provide is called.
 */
package com.melnodex.child.story.ui.adapter.holder;

public interface ItemProvider<T extends ListItem> {
    T provide();
}
