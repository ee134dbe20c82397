/*
 * Builds a Cling local media-server device and starts an HTTP server in the background. The
 * constructor binds MediaBrowseService as the device's only service and derives a device id from
 * the wlan0 MAC. It then hands HTTP startup to a ServerStarter thread. That thread writes
 * httpServer and the shared static baseUrl. The volatile stopped flag lets stopServer act before
 * or after that thread finishes.
 */
package com.melnodex.child.story.dlna.server;

import android.content.Context;

import java.util.UUID;

import org.fourthline.cling.binding.annotations.AnnotationLocalServiceBinder;
import org.fourthline.cling.model.DefaultServiceManager;
import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.LocalService;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDN;

@SuppressWarnings("rawtypes")
public class DlnaServer {

	public static final String LOGO = "app_logo.png";
	public static final String DMS_DESC = "MSI MediaServer";

	private static final String deviceType = "MediaServer";
	private static final int deviceVersion = 1;
	private static final String serviceType = "MediaServer";

	private UDN udn;
	private LocalDevice localDevice;
	/**
	 * Volatile because ServerStarter assigns it on its own thread.
	 */
	volatile HttpServer httpServer = null;
	/**
	 * Set before httpServer is checked. ServerStarter checks it after assigning, so one of the two
	 * sides always stops the server.
	 */
	volatile boolean stopped = false;
	Context context;

	/**
	 * Filled in by ServerStarter with the Wi-Fi host and port; null until then.
	 */
	static String baseUrl;

	public DlnaServer(Context context) {
		this.context = context;

		LocalService dmsService = new AnnotationLocalServiceBinder()
				.read(MediaBrowseService.class);
		dmsService.setManager(new DefaultServiceManager(dmsService, MediaBrowseService.class));

		// A name-based UUID from the MAC text gives the same UDN on every run on one device.
		udn = UDN.valueOf(UUID
				.nameUUIDFromBytes(
						com.melnodex.child.story.dlna.net.NetUtils
								.getMacAddress(com.melnodex.child.story.dlna.net.NetUtils.WLAN0)
								.getBytes()).toString());
		try {
			localDevice = new LocalDevice(new DeviceIdentity(udn),
					new UDADeviceType(deviceType, deviceVersion),
					new DeviceDetails("Local Media Server"),
					new LocalService[] { dmsService });
		} catch (ValidationException e) {
			// Leaves localDevice null, so getLocalDevice can return null.
			e.printStackTrace();
		}
		
		// Started last, so the device is built before the HTTP server exists.
		new Thread(new ServerStarter(this)).start();
	}

	public LocalDevice getLocalDevice() {
		return localDevice;
	}

	public void stopServer() {
		stopped = true;
		if (httpServer != null) {
			httpServer.stop();
		}
	}

	public String resolveUrl(final String path) {
		return baseUrl + path;
	}
}
