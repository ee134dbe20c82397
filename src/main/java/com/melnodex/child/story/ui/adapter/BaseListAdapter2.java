package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.melnodex.child.story.data.FilterableList;

/**
 * Base of the list-view adapters: the rows are a FilterableList; a row's buttons report to the
 * click listener; type is the list's kind (the node's method).
 */
public abstract class BaseListAdapter2<T> extends BaseAdapter {
    protected final Context context;
    protected FilterableList<T> dataList = new FilterableList<T>();
    protected View.OnClickListener clickListener;
    protected int type;
    private LayoutInflater inflater;

    public BaseListAdapter2(Context context) {
        this.context = context;
    }

    protected LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    /**
     * The adapter keeps its own copy, so the caller's list may change without the adapter seeing it.
     */
    public void setData(FilterableList<T> list) {
        dataList = new FilterableList<T>();
        dataList.appendList(list);
        notifyDataSetChanged();
    }

    public void setItems(FilterableList<T> list) {
        setData(list);
    }

    public void appendItems(FilterableList<T> list) {
        dataList.appendList(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts without redrawing; notifyDataChanged redraws once after a batch.
     */
    public void addItem(T item, int position) {
        dataList.add(Math.min(Math.max(position, 0), dataList.size()), item);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public FilterableList<T> getData() {
        return dataList;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
