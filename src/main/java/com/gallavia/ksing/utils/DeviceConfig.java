/*
 * Maps the device's video tier from SystemDevice.getMachineVideoLever to fixed preview and picture
 * sizes, and keeps a process-wide flag for face use. Preview and picture sizes are equal at every
 * tier: Super 320x480, High 280x360, Mid 240x300 and Low 180x240.
 */
package com.gallavia.ksing.utils;

import com.gallavia.ksing.bean.SystemDevice;

public class DeviceConfig {

	private static final int WIDTH_320_A = 320;
	private static final int WIDTH_320_B = 320;

	private static final int WIDTH_280_A = 280;
	private static final int WIDTH_280_B = 280;
	
	private static final int WIDTH_240_A = 240;
	private static final int WIDTH_240_B = 240;
	private static final int HEIGHT_240_A = 240;
	private static final int HEIGHT_240_B = 240;

	private static final int HEIGHT_300_A = 300;
	private static final int HEIGHT_300_B = 300;

	private static final int WIDTH_180_A = 180;
	private static final int WIDTH_180_B = 180;

	private static final int HEIGHT_480_A = 480;
	private static final int HEIGHT_480_B = 480;

	private static final int HEIGHT_360_A = 360;
	private static final int HEIGHT_360_B = 360;

	/**
	 * A tier value not listed falls through to 0, and a null tier throws NullPointerException from
	 * the enum switch; the other three getters behave the same way.
	 */
	public static int getPreviewWidth() {
		switch (SystemDevice.getMachineVideoLever()) {
		case Super:
			return WIDTH_320_A;
		case High:
			return WIDTH_280_A;
		case Mid:
			return WIDTH_240_A;
		case Low:
			return WIDTH_180_A;
		}
		return 0;
	}

	public static int getPictureWidth() {
		switch (SystemDevice.getMachineVideoLever()) {
		case Super:
			return WIDTH_320_B;
		case High:
			return WIDTH_280_B;
		case Mid:
			return WIDTH_240_B;
		case Low:
			return WIDTH_180_B;
		}
		return 0;
	}

	public static int getPreviewHeight() {
		switch (SystemDevice.getMachineVideoLever()) {
		case Super:
			return HEIGHT_480_A;
		case High:
			return HEIGHT_360_A;
		case Mid:
			return HEIGHT_300_A;
		case Low:
			return HEIGHT_240_A;
		}
		return 0;
	}

	/**
	 * Always reports support; canUseFace is a separate flag that setCanUseFace changes.
	 */
	public static boolean isFaceSupported() {
		return true;
	}

	public static void setCanUseFace(boolean canUseFace) {
		DeviceConfig.canUseFace = canUseFace;
	}

	/**
	 * Public and static, so it is shared by the whole process. It starts false until
	 * setCanUseFace(true) is called, and writes are not synchronized.
	 */
	public static boolean canUseFace = false;

	public static int getPictureHeight() {
		switch (SystemDevice.getMachineVideoLever()) {
		case Super:
			return HEIGHT_480_B;
		case High:
			return HEIGHT_360_B;
		case Mid:
			return HEIGHT_300_B;
		case Low:
			return HEIGHT_240_B;
		}
		return 0;
	}
}
