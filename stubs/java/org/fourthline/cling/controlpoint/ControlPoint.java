/*
 * Stand-in for the cling UPnP SDK, which is not served. A search finds the devices the service
 * was given; actions are carried out by the target service. Both answer later on the main thread.
 */
package org.fourthline.cling.controlpoint;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Registry registry;
    private final RemoteDevice[] network;

    public ControlPoint(Registry registry, RemoteDevice... network) {
        this.registry = registry;
        this.network = network;
    }

    public void search() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (RemoteDevice device : network) {
                    registry.addDevice(device);
                }
            }
        });
    }

    public void execute(ActionCallback callback) {
        handler.post(callback);
    }
}
