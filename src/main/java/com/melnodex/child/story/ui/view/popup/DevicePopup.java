/*
 * Keeps the cast popup's device list, searching indicator and hint in step with three inputs: the
 * devices, the network type and the search state. The constructor creates the adapter before init
 * binds the views, so each setter can redraw at once through refreshContent, which the base class
 * also runs before every showing. The Wi-Fi hint takes precedence, and the no-device hint appears
 * only when no search is running.
 */
package com.melnodex.child.story.ui.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.DeviceItem;
import com.melnodex.child.story.ui.adapter.DeviceListAdapter;
import com.melnodex.child.story.ui.common.BasePopupWindow;

import java.util.List;

/**
 * The cast popup: the renderers found, whether a search runs, and a hint when there is no Wi-Fi.
 */
public class DevicePopup extends BasePopupWindow {
    /** NetUtils' type for Wi-Fi; renderers are only searched on it. */
    private static final int NETWORK_WIFI = 1;

    private DeviceListAdapter adapter;
    private View searchingView;
    private TextView hintView;
    /**
     * Starts as Wi-Fi, so no Wi-Fi hint shows until setNetworkType reports another type.
     */
    private int networkType = NETWORK_WIFI;
    private boolean searching = false;

    public DevicePopup(Activity activity) {
        super(activity, LayoutInflater.from(activity).inflate(R.layout.popup_dlna_devices, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come before init, because bindViews attaches this adapter to the list view.
        adapter = new DeviceListAdapter(activity);
        init();
    }

    @Override
    protected void bindViews(View contentView) {
        ((ListView) contentView.findViewById(R.id.device_list)).setAdapter(adapter);
        searchingView = contentView.findViewById(R.id.device_searching);
        hintView = (TextView) contentView.findViewById(R.id.device_hint);
    }

    @Override
    protected void refreshContent() {
        searchingView.setVisibility(searching ? View.VISIBLE : View.GONE);
        // Checked first, so a non-Wi-Fi network with an empty list shows the Wi-Fi hint, not the
        // no-device one.
        if (networkType != NETWORK_WIFI) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.dlna_need_wifi);
        } else if (!searching && adapter.getCount() == 0) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.dlna_no_device);
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    public void setOnDeviceSelectedListener(DeviceListAdapter.OnDeviceSelectedListener listener) {
        adapter.setOnDeviceSelectedListener(listener);
    }

    public void setNetworkType(int type) {
        networkType = type;
        refreshContent();
    }

    public void setDevices(List<DeviceItem> devices) {
        adapter.setDevices(devices);
        refreshContent();
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        refreshContent();
    }

    public void show(View parent, int gravity, int x, int y) {
        // When already showing, the popup is not placed again; only its content is refreshed, so
        // gravity and offsets of a repeat call are ignored.
        if (!isShowing()) {
            showAtLocation(parent, gravity, x, y);
        } else {
            refreshContent();
        }
    }
}
