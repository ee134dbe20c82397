/*
 * List adapter for discovered devices. setDevices replaces the rows, each row shows a device's
 * name plus a mark when the device reports itself selected, and a tap on a row is passed on as
 * that DeviceItem to the single listener set. The adapter keeps its own list, so the caller's list
 * can change without affecting the rows until the next setDevices.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.DeviceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers found on the network; a tap picks one.
 */
public class DeviceListAdapter extends BaseAdapter implements View.OnClickListener {

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(DeviceItem device);
    }

    private final LayoutInflater inflater;
    private final List<DeviceItem> devices = new ArrayList<DeviceItem>();
    private OnDeviceSelectedListener listener;

    public DeviceListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnDeviceSelectedListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<DeviceItem> list) {
        devices.clear();
        if (list != null) {
            devices.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public DeviceItem getItem(int position) {
        // Expects a position within 0..getCount()-1.
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dlna_device, parent, false);
            // The click listener is attached once, when a row is inflated. Recycled rows keep it,
            // and the tag set below tells onClick which device the row now shows.
            convertView.setOnClickListener(this);
        }
        DeviceItem device = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.device_name);
        name.setText(device.getFriendlyName2());
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or not
        // a device is selected.
        convertView.findViewById(R.id.device_selected).setVisibility(device.isSelected() ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(device);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a listener or when the tag is not a device; changing the
        // selection is left to the listener.
        if (listener != null && v.getTag() instanceof DeviceItem) {
            listener.onDeviceSelected((DeviceItem) v.getTag());
        }
    }
}
