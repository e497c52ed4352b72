/*
 * Test harness shared by every Robolectric test. Its static fields hold the current activity, the
 * two extension contexts and the services it has run, and start must come before call, runApp or
 * events. call routes a function name to whichever context owns it, then runApp handles started
 * and stopped services and drains the main looper, so effects are visible when call returns.
 * Events are read back from the log, where FREContext.dispatchStatusEventAsync writes them.
 */
package com.obvovia.Mecha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.igexin.sdk.GetuiFlashSdkExtension;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.AirRenviniaExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: plays the AIR runtime's part under Robolectric. It builds the host activity,
 * initializes both extensions, creates their contexts, gives them the activity and calls the
 * functions named in the system property "calls", e.g.
 * mvn -q test -Dtest=AirHostExample -Dcalls="RenviniaInitFunction,true;ffiGetVersion"
 * The tests start and call the extensions through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	/**
	 * Set anew by every start; tests that import these statically always read the current ones.
	 */
	public static Activity activity;
	public static FREContext renvinia;
	public static FREContext getui;
	/** The services that run, by class name. */
	public static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

	/**
	 * Starts the app as a new process would: the extensions' static state is fresh, the user has
	 * granted the manifest's permissions and the device is on Wi-Fi.
	 */
	public static void start() throws Exception {
		// These static fields survive from test to test in one JVM, so any new static state in
		// AirRenviniaContext must be reset here too.
		AirRenviniaContext.airContext = null;
		AirRenviniaContext.applicationContext = null;
		AirRenviniaContext.netListener = null;
		AirRenviniaContext.pushListener = null;
		// Controllers left from an earlier test are dropped without being destroyed.
		services.clear();

		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// Grants every permission the manifest requests, so no function fails a permission check
		// under test.
		shadowOf((android.app.Application) app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
		// Wi-Fi is the default; individual tests switch with setNetwork.
		setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI");

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup drives the activity through create, start and resume, like a launched app.
		activity = Robolectric.buildActivity(Activity.class, launch).setup().get();
		// The renvinia context is created first and call searches it first, so a name present in
		// both maps goes to renvinia.
		renvinia = createContext(new AirRenviniaExtension());
		getui = createContext(new GetuiFlashSdkExtension());
	}

	private static FREContext createContext(FREExtension extension) {
		// initialize is called before createContext, and the context type passed is empty.
		extension.initialize();
		FREContext context = extension.createContext("");
		// Functions get the activity from their context, so it must be set before any call.
		context.setActivity(activity);
		return context;
	}

	/** The device's active network: connected, of the given type, or none when typeName is null. */
	@SuppressWarnings("deprecation")
	public static void setNetwork(int type, String typeName) {
		ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		if (typeName != null) {
			// A connected and available network of the given type, with subtype 0.
			info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
			// Robolectric's network has no type name of its own
			ReflectionHelpers.setField(info, "mTypeName", typeName);
		}
		// A null info makes getActiveNetworkInfo return null, which Util.getNetWorkType reports as
		// "NONE".
		shadowOf(cm).setActiveNetworkInfo(info);
	}

	/** Calls a function by its name in the contexts' function maps, then lets the app run. */
	public static FREObject call(String name, FREObject... args) {
		// A name found in neither map falls to getui, whose lookup gives null, and the next line
		// then throws NullPointerException.
		FREContext context = renvinia.getFunctions().containsKey(name) ? renvinia : getui;
		FREObject result = context.getFunctions().get(name).call(context, args);
		// Runs after every call, so services the function started or stopped already exist, or are
		// already gone, when the caller checks.
		runApp();
		return result;
	}

	/**
	 * Lets the main looper run, so that events and broadcasts arrive. Robolectric only records the
	 * services that the app starts and stops; here they are run and destroyed as Android would.
	 */
	@SuppressWarnings("unchecked")
	public static void runApp() {
		ShadowApplication app = shadowOf(activity.getApplication());
		// The first start of a class builds and creates its service; later starts only send
		// another start command to the same controller, so each class has a single running
		// instance.
		for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
			String name = intent.getComponent().getClassName();
			if (!services.containsKey(name)) {
				try {
					// The class is loaded by the component's name, so started intents must name an
					// explicit component; a class that cannot be found is treated as a setup
					// error.
					services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
			// Every start is given flags 0 and start id 1.
			services.get(name).startCommand(0, 1);
		}
		// Stops are handled after starts, so a start followed by a stop within one call leaves no
		// service in the map.
		for (Intent intent; (intent = app.getNextStoppedService()) != null; ) {
			ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
			// A stop for a service never run here is ignored.
			if (service != null) {
				service.destroy();
			}
		}
		// Runs only the tasks due now, so delayed tasks such as PushService's next check wait
		// until a test advances the looper clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The status events that went to ActionScript, each as "code level". */
	public static List<String> events() {
		List<String> events = new ArrayList<>();
		// Each item's msg is the code and the level joined by a space, as dispatchStatusEventAsync
		// logs them.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FREContext.TAG)) {
			events.add(item.msg);
		}
		return events;
	}

	/** true/false become booleans, whole numbers ints, the rest strings. */
	static FREObject[] arguments(String[] parts) {
		List<FREObject> args = new ArrayList<>();
		// parts[0] is the function name, so arguments start at index 1. For example,
		// "RenviniaInitFunction,true,5,abc" gives boolean true, int 5 and string "abc"; a number
		// too large for an int makes parseInt throw.
		for (int i = 1; i < parts.length; i++) {
			String part = parts[i];
			if (part.equals("true") || part.equals("false")) {
				args.add(FREObject.newObject(Boolean.parseBoolean(part)));
			} else if (part.matches("-?\\d+")) {
				args.add(FREObject.newObject(Integer.parseInt(part)));
			} else {
				args.add(FREObject.newObject(part));
			}
		}
		return args.toArray(new FREObject[0]);
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		start();
		// With no calls property, split gives a single empty entry, which is skipped, so the test
		// only starts the app.
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.trim().isEmpty()) {
				continue;
			}
			// Commas and semicolons separate arguments and calls, so arguments cannot contain
			// them. Parts are not trimmed, so a space after a comma stays in the string.
			String[] parts = call.trim().split(",");
			// String concatenation prints a null result as "null", and an FREObject through its
			// toString.
			System.out.println(parts[0] + " -> " + call(parts[0], arguments(parts)));
		}
	}
}
