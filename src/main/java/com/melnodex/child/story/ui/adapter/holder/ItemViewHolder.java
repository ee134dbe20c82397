/*
 * Pairs an inflated row view with the ListItem whose fields point into that view, so list adapters
 * can reuse rows. The Builder holds a template item. obtain either copies the template and lets
 * the copy inflate a new view, or reads back the holder stored as a recycled view's tag. setView
 * writes that tag, which is what lets the next obtain on the same view find its holder again.
 */
package com.melnodex.child.story.ui.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewHolder<T extends ListItem> {
    private View view;
    private T item;

    private ItemViewHolder(T item) {
        this.item = item;
    }

    public void setView(View view) {
        this.view = view;
        // obtain reads this tag back on recycled views, so a reused view tagged with anything
        // other than an ItemViewHolder fails the cast there.
        view.setTag(this);
    }

    public View getView() {
        return view;
    }

    public T getItem() {
        return item;
    }

    public static class Builder<T extends ListItem> {
        private T item;

        public Builder<T> setItem(T item) {
            this.item = item;
            return this;
        }

        // Inflates a new row from a fresh copy of the template item, or reuses the holder tagged on a recycled view.
        public ItemViewHolder<T> obtain(Context context, View view, ViewGroup parent) {
            ItemViewHolder holder;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // setItem must run first, or item is null and this throws. Copying leaves the
                // template untouched, so each row's item keeps its own child-view references.
                T t = (T) item.copy();
                view = t.createView(parent, inflater);
                holder = new ItemViewHolder<T>(t);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            // For a recycled view this stores the same holder as its tag again, so the call is
            // needed only on the inflate path but does no harm on reuse.
            holder.setView(view);
            return holder;
        }
    }
}
