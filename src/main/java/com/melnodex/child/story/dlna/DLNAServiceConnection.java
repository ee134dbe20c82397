/*
 * Wires the bound UPnP service into the manager's shared fields. On connect it registers the
 * discovery listener, builds the transport controller, starts a search and publishes the local
 * media server's device. On disconnect it clears only upnpService, which makes searchDevices and
 * release skip the service calls.
 */
package com.melnodex.child.story.dlna;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melnodex.child.story.dlna.control.AVTransportController;
import com.melnodex.child.story.dlna.server.DlnaServer;

import org.fourthline.cling.android.AndroidUpnpService;

class DLNAServiceConnection implements ServiceConnection {
    final DLNAManager manager;

    DLNAServiceConnection(DLNAManager dlnaManager) {
        this.manager = dlnaManager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager.upnpService = (AndroidUpnpService) service;
        // The listener goes on before the search below so that no renderer replying to that search
        // is missed.
        manager.upnpService.getRegistry().addListener(manager.registryListener);
        manager.controlPoint = manager.upnpService.getControlPoint();
        // avController is null until this point, so playback calls made before the service
        // connects have no controller.
        manager.avController = new AVTransportController(manager.controlPoint);
        // Safe only because show has already created devices and popup before binding.
        manager.searchDevices();
        // Uses the activity stored by show before bindService was called.
        manager.mediaServer = new DlnaServer(manager.activity);
        if (manager.mediaServer != null) {
            manager.localDevice = manager.mediaServer.getLocalDevice();
            // The local device goes through localDeviceAdded, which does nothing, so it never
            // shows up in the renderer list.
            manager.upnpService.getRegistry().addDevice(manager.localDevice);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.upnpService = null;
    }
}
