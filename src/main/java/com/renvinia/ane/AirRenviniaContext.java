/*
 * Serves as the extension context that the AIR runtime asks for its native functions. getFunctions
 * maps each function object's NAME to that object. Static fields hold state that every instance
 * and every function share. airContext is the key one: BaseFunction.call sets it, and
 * dispatchEvent needs it to send status events back to ActionScript. Events therefore go back only
 * through the context that made the most recent call.
 */
package com.renvinia.ane;

import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.renvinia.func.RenviniaAppOnForegroundFunction;
import com.renvinia.func.RenviniaDestoryFunction;
import com.renvinia.func.RenviniaFlashTraceFunction;
import com.renvinia.func.RenviniaGetClientIPFunction;
import com.renvinia.func.RenviniaGetDeviceMacFunction;
import com.renvinia.func.RenviniaGetDeviceSerialFunction;
import com.renvinia.func.RenviniaGetIMEIFunction;
import com.renvinia.func.RenviniaGetMetaDataFunction;
import com.renvinia.func.RenviniaGetNetTypeFunction;
import com.renvinia.func.RenviniaGetSystemVersionFunction;
import com.renvinia.func.RenviniaInitFunction;
import com.renvinia.func.RenviniaLocalPushListenerManagerFunction;
import com.renvinia.func.RenviniaMoveToBack;
import com.renvinia.func.RenviniaMoveToFront;
import com.renvinia.func.RenviniaNetWorkListenerManagerFunction;
import com.renvinia.func.RenviniaNewNotification;
import com.renvinia.func.RenviniaRestartAppFunction;
import com.renvinia.func.RenviniaShowAlertFunction;
import com.renvinia.func.RenviniaVibrateFunction;

import java.util.HashMap;
import java.util.Map;

public class AirRenviniaContext extends FREContext {

	/**
	 * Static, so one value is shared by every context instance and by any code that reads it.
	 */
	public static Context applicationContext;
	/**
	 * Holds the context of the most recent function call. It stays null until some function has
	 * been called, so events dispatched before then are dropped.
	 */
	public static FREContext airContext;

	public AirRenviniaContext() {
		super();
	}

	/**
	 * Log tag that every function uses for its calls and errors.
	 */
	public static final String TAG = "air.com.renvinia";

	public static boolean debug = false;
	public static Intent netListener = null;
	public static Intent pushListener = null;

	public static int phone_state = 0;

	/**
	 * Does nothing, so the static fields, airContext among them, keep their values after the
	 * runtime disposes this context.
	 */
	@Override
	public void dispose() {
	}

	/**
	 * Builds a new map on each call. If two function objects share a NAME, the later put replaces
	 * the earlier one, so the runtime can reach only one of them under that name.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		RenviniaMoveToBack moveToBack = new RenviniaMoveToBack();
		RenviniaMoveToFront moveToFront = new RenviniaMoveToFront();
		RenviniaNewNotification newNotification = new RenviniaNewNotification();
		RenviniaInitFunction init = new RenviniaInitFunction();
		RenviniaAppOnForegroundFunction appOnForeground = new RenviniaAppOnForegroundFunction();
		RenviniaGetIMEIFunction imei = new RenviniaGetIMEIFunction();

		RenviniaVibrateFunction vibrate = new RenviniaVibrateFunction();
		RenviniaGetNetTypeFunction getNetType = new RenviniaGetNetTypeFunction();
		RenviniaRestartAppFunction restartApp = new RenviniaRestartAppFunction();
		RenviniaNetWorkListenerManagerFunction netWorkListenerManager = new RenviniaNetWorkListenerManagerFunction();
		RenviniaDestoryFunction destroy = new RenviniaDestoryFunction();
		RenviniaGetClientIPFunction getClientIP = new RenviniaGetClientIPFunction();
		RenviniaFlashTraceFunction flashTrace = new RenviniaFlashTraceFunction();
		RenviniaShowAlertFunction showAlert = new RenviniaShowAlertFunction();

		RenviniaLocalPushListenerManagerFunction localPushListenerManager = new RenviniaLocalPushListenerManagerFunction();
		
		RenviniaGetMetaDataFunction getMetaData = new RenviniaGetMetaDataFunction();
		
		RenviniaGetDeviceMacFunction getDeviceMac = new RenviniaGetDeviceMacFunction();
		RenviniaGetDeviceSerialFunction getDeviceSerial = new RenviniaGetDeviceSerialFunction();
		RenviniaGetSystemVersionFunction getSystemVersion = new RenviniaGetSystemVersionFunction();
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		// The keys come from each object's NAME field, so a null NAME would register that function
		// under a null key.
		functionMap.put(moveToBack.NAME, moveToBack);
		functionMap.put(moveToFront.NAME, moveToFront);
		functionMap.put(newNotification.NAME, newNotification);
		functionMap.put(init.NAME, init);
		functionMap.put(appOnForeground.NAME, appOnForeground);
		functionMap.put(imei.NAME, imei);

		functionMap.put(getNetType.NAME, getNetType);
		functionMap.put(restartApp.NAME, restartApp);
		functionMap.put(netWorkListenerManager.NAME, netWorkListenerManager);
		functionMap.put(vibrate.NAME, vibrate);
		functionMap.put(destroy.NAME, destroy);
		functionMap.put(getClientIP.NAME, getClientIP);
		functionMap.put(flashTrace.NAME, flashTrace);
		functionMap.put(showAlert.NAME, showAlert);
		functionMap.put(localPushListenerManager.NAME, localPushListenerManager);
		functionMap.put(getMetaData.NAME, getMetaData);
		functionMap.put(getDeviceMac.NAME, getDeviceMac);
		functionMap.put(getDeviceSerial.NAME, getDeviceSerial);
		functionMap.put(getSystemVersion.NAME, getSystemVersion);

		return functionMap;
	}

	/**
	 * Sends code and msg as an asynchronous status event through the last calling context, and
	 * does nothing while airContext is null.
	 */
	public static void dispatchEvent(String code, String msg) {
		if (airContext != null) {
			airContext.dispatchStatusEventAsync(code, msg);
		}
	}

}
