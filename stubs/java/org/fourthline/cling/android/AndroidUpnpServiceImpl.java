/*
 * Stand-in for the cling UPnP SDK, which is not served: the bindable UPnP service. Its binder is
 * the AndroidUpnpService, and the network it searches holds one stand-in renderer.
 */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry, StandInRenderer.create());
    private final IBinder binder = new UpnpBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    class UpnpBinder extends Binder implements AndroidUpnpService {

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
