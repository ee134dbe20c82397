/*
 * Puts a newly found renderer into the manager's shared device list. It runs on the UI thread
 * after DeviceDiscoveryListener.addDevice posts it. It returns early once release has cleared the
 * list, popup or activity, then refreshes the popup and moves back the end of the searching state.
 */
package com.melnodex.child.story.dlna;

import com.melnodex.child.story.data.DeviceItem;
import com.melnodex.child.story.dlna.DLNAManager.DeviceDiscoveryListener;

class AddDeviceTask implements Runnable {
    final DeviceDiscoveryListener listener;
    final DeviceItem device;

    AddDeviceTask(DeviceDiscoveryListener deviceDiscoveryListener,
                  DeviceItem deviceItem) {
        this.listener = deviceDiscoveryListener;
        this.device = deviceItem;
    }

    @Override
    public void run() {
        if (listener.manager.devices == null || listener.manager.popup == null
                || listener.manager.activity == null) {
            return;
        }
        // Lookup uses DeviceItem.equals, because each discovery event wraps the device in a new
        // DeviceItem; -1 means the device is not listed yet.
        int position = listener.manager.devices.indexOf(device);
        // A new item equal to the selected one takes its place as selectedDevice, so the selection
        // mark stays on the object the list now holds.
        if (device.equals(listener.manager.selectedDevice)) {
            device.setSelected(true);
            listener.manager.selectedDevice = device;
        }
        // A device already listed is swapped in at its old index, so rediscovery never reorders
        // the popup.
        if (position >= 0) {
            listener.manager.devices.remove(device);
            listener.manager.devices.add(position, device);
        } else {
            listener.manager.devices.add(device);
        }
        listener.manager.popup.setDevices(listener.manager.devices);
        // Cancelling and reposting moves the deadline, so searching ends 3000 ms after the latest
        // device arrives rather than after the first.
        listener.manager.activity.getWindow().getDecorView()
                .removeCallbacks(listener.manager.hidePopupTask);
        listener.manager.activity.getWindow().getDecorView()
                .postDelayed(listener.manager.hidePopupTask, (long) 3E3);
    }
}
