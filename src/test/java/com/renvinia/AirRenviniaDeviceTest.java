/*
 * Robolectric tests of the device-information functions and of the network listener, called
 * through AirHostExample. The IP and MAC checks compare against the JVM's own NetworkInterface
 * list instead of fixed values, and accept null when no interface qualifies. The listener tests
 * follow NetworkStateService through AirHostExample.services and the events it dispatches.
 */
package com.renvinia;

import static com.obvovia.Mecha.AirHostExample.activity;
import static com.obvovia.Mecha.AirHostExample.call;
import static com.obvovia.Mecha.AirHostExample.events;
import static com.obvovia.Mecha.AirHostExample.services;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.adobe.fre.FREObject;
import com.obvovia.Mecha.AirHostExample;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.service.NetworkStateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AirRenviniaDeviceTest {

	/**
	 * The key under which AirHostExample.services holds the listener.
	 */
	private static final String NETWORK_SERVICE = NetworkStateService.class.getName();

	@Before
	public void start() throws Exception {
		AirHostExample.start();
	}

	@Test
	public void netTypeIsWifiMobileOrNone() {
		assertEquals("WIFI", call("RenviniaGetNetTypeFunction").getAsString());
		AirHostExample.setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE");
		assertEquals("MOBILE", call("RenviniaGetNetTypeFunction").getAsString());
		// A null type name leaves no active network, which must read as NONE; the type 0 is then
		// not used.
		AirHostExample.setNetwork(0, null);
		assertEquals("NONE", call("RenviniaGetNetTypeFunction").getAsString());
	}

	@Test
	public void clientIpIsAnOwnIpv4AddressThatIsNoLoopback() throws Exception {
		String ip = call("RenviniaGetClientIPFunction").getAsString();
		// null is accepted only when no interface has an IPv4 address that is not loopback, the
		// one case in which Util.getLocalIpAddress returns null.
		if (ip == null) {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					assertTrue(address.isLoopbackAddress() || !(address instanceof Inet4Address));
				}
			}
			return;
		}
		InetAddress address = InetAddress.getByName(ip);
		assertTrue(address instanceof Inet4Address);
		assertFalse(address.isLoopbackAddress());
		// The address must belong to an interface of this machine.
		assertNotNull(NetworkInterface.getByInetAddress(address));
	}

	@Test
	public void macIsAnInterfacesHardwareAddress() throws Exception {
		String mac = call("RenviniaGetDeviceMacFunction").getAsString();
		boolean found = false;
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			byte[] address = ni.getHardwareAddress();
			// Formats each six-byte address as Util.getMac does, lower-case hex joined by colons,
			// and looks for a match.
			if (address != null && address.length == 6) {
				found |= String.format("%02x:%02x:%02x:%02x:%02x:%02x", address[0], address[1], address[2], address[3], address[4], address[5]).equals(mac);
			}
		}
		// A null mac passes, for machines where no interface has a hardware address.
		assertTrue(mac + " is no interface's", found || mac == null);
	}

	@Test
	public void serialAndSystemVersionAreTheDevices() {
		ShadowBuild.setSerial("R58M12ABCDE");
		// The function must return the serial set through the shadow.
		assertEquals("R58M12ABCDE", call("RenviniaGetDeviceSerialFunction").getAsString());
		// Expects the release string of the SDK level Robolectric emulates here.
		assertEquals("15", call("RenviniaGetSystemVersionFunction").getAsString());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void networkListenerSendsChangesWhileItRuns() {
		// runApp creates the service during this call, and its onCreate registers the receiver.
		call("RenviniaStartNetWorkListenerFunction", FREObject.newObject(true));
		assertTrue(services.containsKey(NETWORK_SERVICE));
		AirHostExample.setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE");
		// The network changes before the broadcast, so the event's level must be the new type,
		// MOBILE.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AirHostExample.runApp();
		assertEquals(Collections.singletonList("RENVINIA_NETWORK_CHANGE MOBILE"), events());

		// false must stop the service and clear netListener; the later broadcast then adds no
		// event, and the count stays 1.
		call("RenviniaStartNetWorkListenerFunction", FREObject.newObject(false));
		assertFalse(services.containsKey(NETWORK_SERVICE));
		assertNull(AirRenviniaContext.netListener);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AirHostExample.runApp();
		assertEquals(1, events().size());
	}

	@Test
	public void networkListenerIsNotStartedTwice() {
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(activity, NetworkStateService.class);
		// The running-services list already names NetworkStateService, so the function must see it
		// through Util.myServiceIsStart and not start another.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		call("RenviniaStartNetWorkListenerFunction", FREObject.newObject(true));
		assertFalse(services.containsKey(NETWORK_SERVICE));
	}

	@Test
	public void destroyStopsTheRunningNetworkListener() {
		call("RenviniaStartNetWorkListenerFunction", FREObject.newObject(true));
		// Destroy must stop the listener service and clear netListener, as turning the listener
		// off does.
		call("RenviniaDestoryFunction");
		assertFalse(services.containsKey(NETWORK_SERVICE));
		assertNull(AirRenviniaContext.netListener);
	}
}
