/*
 * Reports connectivity and network identity. getNetworkType sorts the connection into one of three
 * codes through NetworkStateUtil. getWifiAddress turns the Wi-Fi manager's packed IPv4 integer
 * into an InetAddress. getMacAddress reads a hardware address from the Java network interfaces.
 */
package com.melnodex.child.story.dlna.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.melnodex.child.story.util.NetworkStateUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

public class NetUtils {

	public static final String WLAN0 = "wlan0";

	/**
	 * Codes returned by getNetworkType; no availability counts as none even if Wi-Fi is the
	 * preferred type.
	 */
	public static final int NETWORK_NONE = 0x00;
	public static final int NETWORK_WIFI = 0x01;
	public static final int NETWORK_MOBILE = 0x02;

	public static int getNetworkType() {
		if (!NetworkStateUtil.isNetworkAvailable())
			return NETWORK_NONE;
		// Checked only after availability, so an unavailable network never reports Wi-Fi; any
		// available non-Wi-Fi link is treated as mobile.
		if (NetworkStateUtil.isWifiConnected())
			return NETWORK_WIFI;
		return NETWORK_MOBILE;
	}

	/**
	 * Gets the wifi address
	 * 
	 * @param context
	 *            the application context
	 * @return the wifi address or null in case of an error
	 */
	public static InetAddress getWifiAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// The address is packed with the first octet in the lowest byte.
		int ipAddress = wifiInfo.getIpAddress();
		InetAddress inetAddress = null;
		try {
			inetAddress = InetAddress.getByName(String.format("%d.%d.%d.%d",
					(ipAddress & 0xff), (ipAddress >> 8 & 0xff),
					(ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff)));
		} catch (UnknownHostException ex) {

		}

		// Null when the conversion throws, since the exception is swallowed.
		return inetAddress;
	}

	/**
	 * With a null name the first listed interface is used; otherwise the name is matched ignoring
	 * case.
	 */
	public static String getMacAddress(String interfaceName) {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (interfaceName != null) {
					if (!intf.getName().equalsIgnoreCase(interfaceName))
						continue;
				}
				byte[] mac = intf.getHardwareAddress();
				// An interface without a hardware address ends the search with "" instead of
				// trying others.
				if (mac == null)
					return "";
				StringBuilder buf = new StringBuilder();
				for (int idx = 0; idx < mac.length; idx++)
					buf.append(String.format("%02X:", mac[idx]));
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {
		}
		// Also reached when no interface matches or enumeration throws.
		return "";
	}
}
