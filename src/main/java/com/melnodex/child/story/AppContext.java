/*
 * Holds process-wide static state for the app: device identifiers, package version, channel
 * metadata, screen metrics and an application Context. init must run first, because it stores
 * CONTEXT, prepares the data directories, opens the log files and fills the identifier and version
 * fields that later readers use. initDisplayMetrics fills screen sizes lazily from an Activity,
 * and initModules starts the image loader once. Fields read before init returns still hold their
 * declared defaults.
 */
package com.melnodex.child.story;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.melnodex.core.file.PathUtil;
import com.melnodex.base.log.Logger;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.UUID;

public class AppContext {

	private static final String TAG = "AppContext";
	private static final String ID_FILE_SUFFIX = ".id";

	/**
	 * Every successful first init sets this to false, whatever BuildConfig.DEBUG holds.
	 */
	public static boolean IS_DEBUG = BuildConfig.DEBUG;
	public static int TARGET_SDK_VER = 22;
	public static String UMENG_CHANNEL = "melnodex";
	public static String UMENG_KEY = "";

	public static String CLIENT_NET_IP;
	public static Context CONTEXT = null;

	private static boolean initialized = false;
	public static String PACKAGE_NAME = null;
	public static String VERSION_CODE = null;
	public static int VERSION = 0;
	public static String VERSION_NAME = null;
	public static int WIDTH = 0;
	public static int HEIGHT = 0;
	public static float DENSITY = 0;
	public static int DENSITY_DPI = 0;

	public static String ANDROID_ID;

	public static boolean BUILD_IN = false;
	public static String IMEI;
	public static String DEVICE_ID;
	public static String MAC_ADDR = null;
	public static String INSTALL_SOURCE;
	public static String SYSTEM_NAME = "unknown";

	/**
	 * Guards initModules so that ImageLoaderUtils.init runs at most once per process.
	 */
	private static boolean systemChecked = false;

	/**
	 * Returns the Wi-Fi MAC address, or a placeholder when it is unavailable.
	 */
	public static String getMacAddress2() {
		// MAC_ADDR doubles as a cache: once it is set, including to the placeholder, the Wi-Fi
		// service is not asked again.
		if (AppContext.MAC_ADDR == null) {
			if (CONTEXT != null) {
				WifiManager wifiMgr = (WifiManager) (WifiManager) CONTEXT
						.getSystemService(Context.WIFI_SERVICE);
				if (wifiMgr != null) {
					WifiInfo info = wifiMgr.getConnectionInfo();
					AppContext.MAC_ADDR = info.getMacAddress();
				}
			}
			if (AppContext.MAC_ADDR == null) {
				AppContext.MAC_ADDR = "MAC_ADDR_UNAVAILABLE"; 
			}
		}

		return AppContext.MAC_ADDR;
	}

	/**
	 * The context is stored on every call, but the setup runs only until one call succeeds. A
	 * failure returns false and leaves initialized unset, so the next call retries from the start.
	 */
	public static boolean init(Context context) {
		CONTEXT = context;
		if (!initialized) {
			try {
				// The directories must exist before the log files are opened and before
				// readDeviceId reads or writes its id file under them.
				if (!DataPathProvider.initDirs()) {
					return false;
				}

				// Log path, under the log directory that initDirs has made
				Logger.initLogFile(false,
						PathUtil.combinePath(
								DataPathProvider.getDirPath(10),
								"debug.log"));
				Logger.initTraceFile(false,
						PathUtil.combinePath(
								DataPathProvider.getDirPath(10),
								"trace.log"));

				// Log output type
				Logger.getInstance().setOutputType(2);

				// Reads the id through Settings.System using the Secure key name. Any exception
				// leaves ANDROID_ID null, so the device id below fills it in.
				try {
					ANDROID_ID = Settings.System.getString(
							context.getContentResolver(),
							Settings.Secure.ANDROID_ID);
				} catch (Exception e) {
				}

				DEVICE_ID = readDeviceId(context);
				if (StringUtils.isEmpty(ANDROID_ID)) {
					ANDROID_ID = DEVICE_ID;
				}

				PackageManager pm = context.getPackageManager();
				PACKAGE_NAME = context.getPackageName();
				PackageInfo info = context.getPackageManager().getPackageInfo(
						PACKAGE_NAME, 0);
				VERSION_CODE = info.versionName;
				VERSION = info.versionCode;
				VERSION_NAME = "childstory_ar_" + VERSION_CODE;
				
				try {
					ApplicationInfo appInfo;
					appInfo = pm.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
					if (appInfo != null && appInfo.metaData != null) {
						Object obj = appInfo.metaData.get("UMENG_CHANNEL");
						// A missing key sets an empty string, not the "melnodex" default. The
						// defaults survive only when metaData itself is absent.
						UMENG_CHANNEL = obj == null ? "" : obj.toString();
						obj = appInfo.metaData.get("UMENG_APPKEY");
						UMENG_KEY = obj == null ? "" : obj.toString();
						TARGET_SDK_VER = appInfo.targetSdkVersion;
					}
				} catch (PackageManager.NameNotFoundException e) {
				}

				INSTALL_SOURCE = AppContext.VERSION_NAME + "_"
						+ AppContext.UMENG_CHANNEL;
				Logger.d(TAG, "install source:" + AppContext.INSTALL_SOURCE);

				IS_DEBUG = false;
				// Preinstalled apps and updated preinstalled apps both count as built in. Nothing
				// here resets BUILD_IN to false.
				if (((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
						|| ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
					BUILD_IN = true;
				}

				detectSystemName();

			} catch (Exception e) {
				Logger.logException(e);
				return false;
			}
			initialized = true;
		}
		return true;
	}

	public static void initDisplayMetrics(Activity act) {
		try {
			// Any zero field triggers a full refresh from the default display. Once all four are
			// non-zero, later calls change nothing.
			if (WIDTH == 0 || HEIGHT == 0 || DENSITY == 0 || DENSITY_DPI == 0) {
				DisplayMetrics dm = new DisplayMetrics();
				act.getWindowManager().getDefaultDisplay().getMetrics(dm);
				WIDTH = dm.widthPixels;
				HEIGHT = dm.heightPixels;
				DENSITY = dm.density;
				DENSITY_DPI = dm.densityDpi;
			}

		} catch (Exception e) {

			System.out.println(e);
		}
	}

	public static String getStringById(int id) {
		// Before init stores a context, this returns an empty string instead of throwing.
		if (CONTEXT != null) {
			return CONTEXT.getString(id);
		}
		return "";
	}

	private static void detectSystemName() {
		String miuiPackageName = "miui";
		
		PackageManager pm = CONTEXT.getPackageManager();
		PackageInfo pi;
		try {
			// Only the presence of a package named miui matters, and GET_UNINSTALLED_PACKAGES
			// widens the match. When the package is absent SYSTEM_NAME becomes empty, so unknown
			// survives only if this never runs.
			pi = pm.getPackageInfo("miui", PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			SYSTEM_NAME = "";
			pi = null;
		}
		
		if (pi != null) {
			SYSTEM_NAME = miuiPackageName;
		}
	}

	private static String readDeviceId(Context context) {
		String id = null;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A non-empty telephony id wins and is also kept in IMEI. Otherwise the id comes from a
		// file named .id under getDirPath(1).
		String imei = tm.getDeviceId();
		if (!StringUtils.isEmpty(imei)) {
			AppContext.IMEI = imei;
			id = imei;
		} else {
			File dir = new File(PathUtil.combinePath(
					DataPathProvider.getDirPath(1),
					ID_FILE_SUFFIX));

			if (dir != null && dir.exists()) {

				byte[] buf = new byte[1024];
				int length = 0;
				StringBuilder sb = new StringBuilder();
				FileInputStream fis = null;

				try {
					fis = new FileInputStream(dir);
					// Reads the whole file with the platform default charset. An existing empty
					// file yields an empty id, not a new UUID.
					while ((length = fis.read(buf)) > 0) {
						sb.append(new String(buf, 0, length));
					}
					id = sb.toString();
				} catch (Exception e) {
				} finally {
					try {
						if (fis != null)
							fis.close();
					} catch (IOException e) {
					}
				}
			} else {
				try {
					dir.createNewFile();
				} catch (IOException e) {
				}
			}

			// A missing file or a failed read produces a fresh random UUID. It is written back so
			// later launches can read the same value.
			if (id == null) {
				id = UUID.randomUUID().toString();
				writeFile(dir, id);
			}
		}

		return id;
	}

	/**
	 * Replaces any earlier contents and returns true only when the write went through. Failures
	 * are logged, not thrown.
	 */
	private static boolean writeFile(File file, String data) {
		boolean result = false;
		OutputStreamWriter osw = null;
		try {
			osw = new OutputStreamWriter(new FileOutputStream(file));
			osw.write(data);
			result = true;
		} catch (IOException e) {
			Logger.logException(e);
		} finally {
			try {
				if (osw != null)
					osw.close();
			} catch (IOException e) {
			}
		}
		return result;
	}

	public static void initModules() {
		if (!systemChecked) {
			systemChecked = true;
			// 初始化模块
			ImageLoaderUtils.init(App.getInstance());
		}
	}

	public static boolean isEnabled() {
		return false;
	}
}
