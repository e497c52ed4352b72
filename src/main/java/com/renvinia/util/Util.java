/*
 * Static helpers that report device facts to the extension functions: network type, IPv4 address,
 * MAC address, serial, Android release, and whether a named service appears in a running-services
 * list. They keep no state. The interface methods walk the network interfaces in the order the
 * platform lists them and return the first match.
 */
package com.renvinia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class Util {

	/**
	 * The active network's type name ("WIFI", "MOBILE", ...), or "NONE" when no network is
	 * connected.
	 */
	public static String getNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that is present but not yet connected also counts as "NONE".
		if (info == null || !info.isConnected()) {
			return "NONE";
		}
		return info.getTypeName();
	}

	/**
	 * The first IPv4 address of the device's network interfaces that is not a loopback one, or
	 * null when there is none.
	 */
	public static String getLocalIpAddress() throws SocketException {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(ni.getInetAddresses())) {
				// IPv6 addresses are skipped even when they are the only ones, in which case the
				// result is null.
				if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
					return address.getHostAddress();
				}
			}
		}
		return null;
	}

	/**
	 * The MAC address of the first network interface that has one, as aa:bb:cc:dd:ee:ff, or null.
	 */
	public static String getMac() throws SocketException {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			// Interfaces whose hardware address is null or empty are skipped.
			byte[] mac = ni.getHardwareAddress();
			if (mac != null && mac.length > 0) {
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					if (sb.length() > 0) {
						sb.append(':');
					}
					// %02x gives two lower-case hex digits and treats a negative byte as unsigned,
					// so (byte) -85 prints as "ab".
					sb.append(String.format("%02x", b));
				}
				return sb.toString();
			}
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	public static String getSerialNumber() {
		// On O and later the serial is read through getSerial; before that it comes from the
		// SERIAL field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return Build.getSerial();
		}
		return Build.SERIAL;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * True when some entry's service component has exactly this fully qualified class name. A null
	 * list or a null component counts as not running, and className must not be null.
	 */
	public static boolean myServiceIsStart(List<ActivityManager.RunningServiceInfo> runningList, String className) {
		if (runningList == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : runningList) {
			if (info.service != null && className.equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
