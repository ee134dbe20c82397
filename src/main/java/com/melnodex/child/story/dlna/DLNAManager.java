/*
 * Runs DLNA casting from one shared manager instance. show binds the UPnP Android service, listens
 * for connectivity changes and creates the popup and device list. DLNAServiceConnection fills in
 * the service, control point, transport controller and media server, then starts a search.
 * DeviceDiscoveryListener posts renderer arrivals and removals to the UI thread, where the tasks
 * edit the shared devices list. A user's pick sets selectedDevice and reaches the callback, and
 * the playback methods send commands to that device through AVTransportController. release undoes
 * the setup from show, and show must run before the other methods.
 */
package com.melnodex.child.story.dlna;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.view.Gravity;

import com.melnodex.child.story.data.DeviceItem;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.dlna.control.AVTransportController;
import com.melnodex.child.story.dlna.control.AVTransportController.TransportListener;
import com.melnodex.child.story.dlna.net.NetUtils;
import com.melnodex.child.story.dlna.server.DlnaServer;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.adapter.DeviceListAdapter;
import com.melnodex.child.story.ui.view.popup.DevicePopup;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * The popup calls back into this class through onDeviceSelected when the user taps a renderer.
 */
public class DLNAManager implements DeviceListAdapter.OnDeviceSelectedListener {

    /**
     * SHOW and DLNA_EVENT form the analytics event logged each time the popup is shown.
     */
    public static final String SHOW = "show";

    public static final String CAST_SCREEN_SUCCESS = "start_successed";

    public static final String CAST_SCREEN_FAILED = "start_failed";

    /**
     * Event name for the renderer-choice analytics logged in onDeviceSelected.
     */
    public static final String DLNA_DEVICE_EVENT = "dlna_devices";

    public static final String DLNA_EVENT = "tv_dlna";

    /**
     * Prefix used in onDeviceSelected to group every renderer whose name starts with it under one
     * analytics value.
     */
    public static final String APP_NAME = "乐宝宝儿歌";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile DLNAManager instance;

    AndroidUpnpService upnpService;
    ControlPoint controlPoint;
    Activity activity;
    AVTransportController avController;

    DlnaServer mediaServer;
    LocalDevice localDevice;

    DevicePopup popup;

    /**
     * Null before the first show and after release; the UI-thread tasks check for that before
     * editing it.
     */
    List<DeviceItem> devices;
    /**
     * Set only by a user's pick or by AddDeviceTask carrying the mark to a rediscovered item;
     * reset clears it.
     */
    DeviceItem selectedDevice;

    private DeviceSelectCallback callback;

    DeviceDiscoveryListener registryListener = new DeviceDiscoveryListener();
    private ServiceConnection serviceConnection = new DLNAServiceConnection(this);
    private NetBroadcastReceiver netReceiver;

    /**
     * Ends the popup's searching state; searchDevices and AddDeviceTask post it with a 3000 ms
     * delay.
     */
    Runnable hidePopupTask = new HidePopupTask(this);

    private DLNAManager() {
    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager;
     * release sets instance to null, so the next call builds a new one.
     */
    public static DLNAManager getInstance() {
        if (instance == null) {
            synchronized (DLNAManager.class) {
                if (instance == null) {
                    instance = new DLNAManager();
                }
            }
        }
        return instance;
    }

    public DeviceSelectCallback getCallback() {
        return callback;
    }

    public void setCallback(DeviceSelectCallback callback) {
        this.callback = callback;
    }

    public DeviceItem getSelectedDevice() {
        return selectedDevice;
    }

    /**
     * Setup runs only while popup is null, so later calls ignore the activity argument and reuse
     * the one stored on the first call.
     */
    public void show(Activity activity) {
        if (popup == null) {
            this.activity = activity;
            // Binding is asynchronous; upnpService stays null until
            // DLNAServiceConnection.onServiceConnected runs, and until then searchDevices does
            // nothing.
            this.activity.bindService(new Intent(this.activity, AndroidUpnpServiceImpl.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netReceiver = new NetBroadcastReceiver();
            // The popup gets its network type now, and NetBroadcastReceiver updates it on each
            // later connectivity change.
            this.activity.registerReceiver(netReceiver, filter);
            popup = new DevicePopup(activity);
            popup.setOnDeviceSelectedListener(this);
            popup.setNetworkType(NetUtils.getNetworkType());
            devices = new ArrayList<DeviceItem>();
        }
        // Anchored to the stored activity's decor view at the top-right corner.
        popup.show(this.activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        ShareHelper.logEvent(DLNA_EVENT, SHOW);
    }

    public void refreshPopup() {
        if (activity != null && popup != null) {
            popup.show(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * Teardown runs only when show has set an activity, so a second call skips it; clearing
     * instance makes getInstance start over with a new manager.
     */
    public void release() {
        if (activity != null) {
            // The service may not be connected yet, or may have been disconnected.
            if (upnpService != null) {
                upnpService.getRegistry().removeListener(registryListener);
            }
            // Unbinding does not call onServiceDisconnected, so upnpService and controlPoint keep
            // their old values on this instance.
            activity.unbindService(serviceConnection);
            // Cancelling the pending task prevents it from firing after popup has been set to
            // null.
            activity.getWindow().getDecorView().removeCallbacks(hidePopupTask);
            activity.unregisterReceiver(netReceiver);
            activity = null;
            popup = null;
            devices = null;
            avController = null;
            instance = null;
        }
        // This check runs whether or not the activity branch ran.
        if (mediaServer != null) {
            mediaServer.stopServer();
        }
    }

    /**
     * Restarts discovery from an empty list: the popup is cleared, the service's remote devices
     * are dropped so every renderer that replies is reported again, and a new search is sent.
     */
    public void searchDevices() {
        if (upnpService != null) {
            // Restarts the 3000 ms window after which the popup stops showing the searching state.
            activity.getWindow().getDecorView().removeCallbacks(hidePopupTask);
            activity.getWindow().getDecorView().postDelayed(hidePopupTask, (long) 3E3);
            devices.clear();
            popup.setDevices(devices);
            upnpService.getRegistry().removeAllRemoteDevices();
            controlPoint.search();
            popup.setSearching(true);
        }
    }

    @Override
    public void onDeviceSelected(DeviceItem device) {
        if (!device.equals(selectedDevice)) {
            // Renderer names starting with APP_NAME are all logged as APP_NAME itself; any other
            // name is logged as it is.
            if (device.getFriendlyName2().startsWith(APP_NAME)) {
                ShareHelper.logEvent(DLNA_DEVICE_EVENT, APP_NAME);
            } else {
                ShareHelper.logEvent(DLNA_DEVICE_EVENT, device.getFriendlyName2());
            }
            selectedDevice = device;
            // Only items equal to the pick keep the mark, so at most one device appears selected
            // in the popup.
            for (DeviceItem dev : devices) {
                dev.setSelected(dev.equals(device));
            }
            popup.setDevices(devices);
            popup.dismiss();
            if (callback != null) {
                callback.onDeviceSelected(device);
            }
        }
    }

    /**
     * Does nothing if no device is picked; otherwise the service must already be connected so that
     * avController exists. Seconds become milliseconds, e.g. 95 s is sent as 95000.
     */
    public void playMedia(MediaNode media) {
        if (selectedDevice != null) {
            avController.loadMedia(selectedDevice.getDevice(), media.getPlayUrl(),
                    media.tableId, media.title, media.durationSec * 1000);
        }
    }

    /**
     * Same as playMedia, but the URL comes from the local media server for the encoded id instead
     * of from the media item.
     */
    public void playMediaEncoded(MediaNode media, String encodedId) {
        if (selectedDevice != null) {
            avController.loadMedia(selectedDevice.getDevice(),
                    mediaServer.resolveUrl(encodedId),
                    media.tableId, media.title, media.durationSec * 1000);
        }
    }

    /**
     * Reports false before the service connects; afterwards it reflects the controller's flag,
     * which only the action callbacks change.
     */
    public boolean isPlaying() {
        return avController != null ? avController.isPlaying() : false;
    }

    /**
     * Chooses the action from the last result the controller recorded, so two quick taps can both
     * send the same action before the first reply arrives.
     */
    public void togglePlayPause() {
        if (avController.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Needs a selected device and a connected service; the command is sent asynchronously and its
     * result reaches the transport listener.
     */
    public void play() {
        avController.play(selectedDevice.getDevice());
    }

    public void pause() {
        avController.pause(selectedDevice.getDevice());
    }

    public void stop() {
        avController.stop(selectedDevice.getDevice());
    }

    /**
     * Position is in milliseconds; the controller turns it into an h:mm:ss target.
     */
    public void seekTo(int position) {
        avController.seek(selectedDevice.getDevice(), position);
    }

    /**
     * The answer arrives later through TransportListener.onPosition, not as a return value.
     */
    public void queryPosition() {
        avController.queryPosition(selectedDevice.getDevice());
    }

    public void queryTransportState() {
        avController.queryTransportState(selectedDevice.getDevice());
    }

    /**
     * A listener set before the service connects is not stored, so set it again once avController
     * exists.
     */
    public void setTransportListener(TransportListener listener) {
        if (avController != null) {
            avController.setListener(listener);
        }
    }

    /**
     * Clears the selection and the playing flag locally without sending any command to the
     * renderer. It needs show and a connected service, since it uses devices, popup and
     * avController directly.
     */
    public void reset() {
        selectedDevice = null;
        for (DeviceItem dev : devices) {
            dev.setSelected(false);
        }
        popup.setDevices(devices);
        avController.setPlaying(false);
    }

    public interface DeviceSelectCallback {

        void onDeviceSelected(DeviceItem selectedDevice);
    }

    /**
     * Receives registry events from the UPnP service and hands renderer changes to the UI thread.
     * Only the add and remove events for remote devices do any work here.
     */
    protected class DeviceDiscoveryListener extends DefaultRegistryListener {
        // Outer manager, used by the device tasks.
        final DLNAManager manager = DLNAManager.this;

        @Override
        @SuppressWarnings("rawtypes")
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device,
                                                Exception ex) {
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            // Only standard UPnP MediaRenderer devices are listed; other remote devices, and local
            // devices such as the media server this app adds, are ignored.
            if (device.getType().getNamespace().equals("schemas-upnp-org")
                    && device.getType().getType().equals("MediaRenderer")) {
                addDevice(device);
            }
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
            if (device.getType().getNamespace().equals("schemas-upnp-org")
                    && device.getType().getType().equals("MediaRenderer")) {
                removeDevice(device);
            }
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void localDeviceAdded(Registry registry, LocalDevice device) {
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice device) {
        }

        @SuppressWarnings("rawtypes")
        public void addDevice(final Device device) {
            // After release, activity is null and events are dropped, so a late callback never
            // touches a torn-down popup.
            if (activity != null) {
                // A new wrapper is made for each event; AddDeviceTask and RemoveDeviceTask match
                // it to listed items through equals.
                final DeviceItem item = new DeviceItem(device);
                activity.runOnUiThread(new AddDeviceTask(this, item));
            }
        }

        @SuppressWarnings("rawtypes")
        public void removeDevice(final Device device) {
            if (activity != null) {
                final DeviceItem item = new DeviceItem(device);
                activity.runOnUiThread(new RemoveDeviceTask(this, item));
            }
        }
    }

    /**
     * Registered in show and unregistered in release, so popup is set whenever it fires.
     */
    public class NetBroadcastReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int netstate = NetUtils.getNetworkType();
                // The popup is updated for every network type, but a new search runs only when
                // NetUtils reports type 1.
                popup.setNetworkType(netstate);
                if (netstate == 1) {
                    // Does nothing if the service has not connected yet.
                    searchDevices();
                }
            }
        }
    }
}
