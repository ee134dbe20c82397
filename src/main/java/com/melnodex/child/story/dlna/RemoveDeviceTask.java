/*
 * Runs on the UI thread, posted by DeviceDiscoveryListener.removeDevice, to drop a departed
 * renderer from the shared list and redraw the popup. It does nothing after release, and also when
 * no listed item equals the device.
 */
package com.melnodex.child.story.dlna;

import com.melnodex.child.story.data.DeviceItem;
import com.melnodex.child.story.dlna.DLNAManager.DeviceDiscoveryListener;

class RemoveDeviceTask implements Runnable {
    final DeviceDiscoveryListener listener;
    final DeviceItem device;

    RemoveDeviceTask(DeviceDiscoveryListener deviceDiscoveryListener,
                     DeviceItem deviceItem) {
        this.listener = deviceDiscoveryListener;
        this.device = deviceItem;
    }

    @Override
    public void run() {
        if (listener.manager.devices == null || listener.manager.popup == null) {
            return;
        }
        // Removes the first item equal to the wrapper; selectedDevice is not cleared even if it is
        // the item removed.
        listener.manager.devices.remove(device);
        listener.manager.popup.setDevices(listener.manager.devices);
    }
}
