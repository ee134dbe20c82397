/*
 * Holds a RecyclerView adapter's rows in a list the adapter owns. Subclasses create and bind the
 * view holders and read rows through getItem.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the recycler-view adapters: the rows are a list set by setData; initData fills what the
 * adapter shows before any data arrives.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> dataList = new ArrayList<T>();
    private LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Created on first use from the adapter's context and kept for all later rows.
     */
    protected LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    public void initData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * The given elements are copied in, so later changes to the caller's list are not seen; null
     * leaves zero rows.
     */
    public void setData(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // A position outside 0..size-1, such as -1 or size itself, gives null rather than an
        // exception.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
