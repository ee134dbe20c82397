/*
 * Wraps a UPnP device for selection lists and caches its UDN when built. Equality and hash code
 * use only that UDN, so two wrappers for the same device identity match in sets and maps whatever
 * their selected flag.
 */
package com.melnodex.child.story.data;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.UDN;

public class DeviceItem {

	protected boolean selected;
	private UDN udn;
	private Device device;

	public DeviceItem(Device device) {
		this.device = device;
		// device must be non-null and have an identity, since the UDN is read from it once here.
		this.udn = device.getIdentity().getUdn();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean b) {
		selected = b;
	}

	public Device getDevice() {
		return device;
	}

	public String getFriendlyName2() {
		return device.getDetails().getFriendlyName();
	}

	@Override
	public int hashCode() {
		return udn.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		DeviceItem deviceitem = (DeviceItem) obj;
		return udn.equals(deviceitem.udn);
	}
}
