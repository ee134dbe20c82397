/*
 * Stand-in for the cling UPnP SDK, which is not served: holds the known devices and tells the
 * listeners when one is added.
 */
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

public class Registry {
    private final List<DefaultRegistryListener> listeners = new ArrayList<DefaultRegistryListener>();
    private final List<RemoteDevice> remoteDevices = new ArrayList<RemoteDevice>();
    private final List<LocalDevice> localDevices = new ArrayList<LocalDevice>();

    public synchronized void addListener(DefaultRegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(DefaultRegistryListener listener) {
        listeners.remove(listener);
    }

    /**
     * Forgets the remote devices, so the next search announces each of them again.
     */
    public synchronized void removeAllRemoteDevices() {
        remoteDevices.clear();
    }

    public void addDevice(LocalDevice device) {
        List<DefaultRegistryListener> targets;
        synchronized (this) {
            localDevices.add(device);
            targets = new ArrayList<DefaultRegistryListener>(listeners);
        }
        for (DefaultRegistryListener listener : targets) {
            listener.localDeviceAdded(this, device);
        }
    }

    /**
     * Announces a device found by a search, unless it is already known.
     */
    public void addDevice(RemoteDevice device) {
        List<DefaultRegistryListener> targets;
        synchronized (this) {
            if (remoteDevices.contains(device)) {
                return;
            }
            remoteDevices.add(device);
            targets = new ArrayList<DefaultRegistryListener>(listeners);
        }
        for (DefaultRegistryListener listener : targets) {
            listener.remoteDeviceAdded(this, device);
        }
    }
}
