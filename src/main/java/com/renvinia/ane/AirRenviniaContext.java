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

/**
 * AIR context for this extension. Its static fields are shared by every instance and read by the
 * function classes.
 */
public class AirRenviniaContext extends FREContext {

	public static Context applicationContext;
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

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		RenviniaMoveToBack stb = new RenviniaMoveToBack();
		RenviniaMoveToFront smt = new RenviniaMoveToFront();
		RenviniaNewNotification snn = new RenviniaNewNotification();
		RenviniaInitFunction sif = new RenviniaInitFunction();
		RenviniaAppOnForegroundFunction saff = new RenviniaAppOnForegroundFunction();
		RenviniaGetIMEIFunction imei = new RenviniaGetIMEIFunction();

		RenviniaVibrateFunction svf = new RenviniaVibrateFunction();
		RenviniaGetNetTypeFunction sgt = new RenviniaGetNetTypeFunction();
		RenviniaRestartAppFunction sraf = new RenviniaRestartAppFunction();
		RenviniaNetWorkListenerManagerFunction swm = new RenviniaNetWorkListenerManagerFunction();
		RenviniaDestoryFunction sdf = new RenviniaDestoryFunction();
		RenviniaGetClientIPFunction sgcf = new RenviniaGetClientIPFunction();
		RenviniaFlashTraceFunction sft = new RenviniaFlashTraceFunction();
		RenviniaShowAlertFunction ssf = new RenviniaShowAlertFunction();

		RenviniaLocalPushListenerManagerFunction slpf = new RenviniaLocalPushListenerManagerFunction();
		
		RenviniaGetMetaDataFunction sgmf = new RenviniaGetMetaDataFunction();
		
		RenviniaGetDeviceMacFunction sgm = new RenviniaGetDeviceMacFunction();
		RenviniaGetDeviceSerialFunction sgsf = new RenviniaGetDeviceSerialFunction();
		RenviniaGetSystemVersionFunction sgvf = new RenviniaGetSystemVersionFunction();
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		// Each function is keyed by its NAME. A repeated NAME replaces the earlier entry, leaving
		// only the later function callable.
		functionMap.put(stb.NAME, stb);
		functionMap.put(smt.NAME, smt);
		functionMap.put(snn.NAME, snn);
		functionMap.put(sif.NAME, sif);
		functionMap.put(saff.NAME, saff);
		functionMap.put(imei.NAME, imei);

		functionMap.put(sgt.NAME, sgt);
		functionMap.put(sraf.NAME, sraf);
		functionMap.put(swm.NAME, swm);
		functionMap.put(svf.NAME, svf);
		functionMap.put(sdf.NAME, sdf);
		functionMap.put(sgcf.NAME, sgcf);
		functionMap.put(sft.NAME, sft);
		functionMap.put(ssf.NAME, ssf);
		functionMap.put(slpf.NAME, slpf);
		functionMap.put(sgmf.NAME, sgmf);
		functionMap.put(sgm.NAME, sgm);
		functionMap.put(sgsf.NAME, sgsf);
		functionMap.put(sgvf.NAME, sgvf);

		return functionMap;
	}

	/**
	 * Drops the event while airContext is null. BaseFunction.call sets it on every call, so
	 * nothing is sent before ActionScript has called some function, and events go to the most
	 * recent calling context.
	 */
	public static void dispatchEvent(String code, String msg) {
		if (airContext != null) {
			airContext.dispatchStatusEventAsync(code, msg);
		}
	}

}
