/*
 * Grid adapter for reverb effects. setData swaps in the list, select moves a single highlight, and
 * getView draws each item's icon and name with the highlight taken from selectedPosition. The
 * adapter holds the caller's list object itself, so select writes the selected flags into the
 * caller's items.
 */
package com.melnodex.child.story.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallavia.ksing.utils.EffectList;
import com.melnodex.child.story.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reverb effect grid of the tuning panel: icon and name, one item selected.
 */
public class EffectAdapter extends BaseAdapter {
    private final Activity activity;
    private List<EffectList.EffectItem> items = new ArrayList<EffectList.EffectItem>();
    /**
     * Starts at 0, so the first effect is highlighted before any select call. setData does not
     * reset it, so after a shorter list it can point past the end, and then no row is highlighted.
     */
    private int selectedPosition = 0;

    public EffectAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<EffectList.EffectItem> items) {
        // The list is kept by reference, not copied; null becomes an empty list so counts and
        // lookups stay valid.
        this.items = items != null ? items : new ArrayList<EffectList.EffectItem>();
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight; an index outside the list is ignored.
     */
    public void select(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Clears every other item's flag while setting this one, so exactly one item is marked.
        // Example: select(2) on four items leaves only index 2 selected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EffectList.EffectItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_record_effect, parent, false);
        }
        EffectList.EffectItem item = items.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_effect_icon);
        // An iconRes of 0 means no icon is set, so a recycled view keeps its previous image.
        if (item.iconRes != 0) {
            icon.setImageResource(item.iconRes);
        }
        ((TextView) convertView.findViewById(R.id.tv_effect_name)).setText(item.effectType.getName());
        convertView.setSelected(position == selectedPosition);
        // The highlight is an opaque background colour and is cleared with a fully transparent
        // one, so a recycled row loses any earlier highlight.
        convertView.setBackgroundColor(position == selectedPosition ? 0xff2b3a7a : 0x00000000);
        return convertView;
    }
}
