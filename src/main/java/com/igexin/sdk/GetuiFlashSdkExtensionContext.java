/*
 * Holds the single extension context and the name-to-function table the script side calls through.
 * getInstance builds the instance on first use. The isCreated flag is set by the extension's
 * createContext and tells the broadcast receiver whether events may be dispatched to script.
 */
package com.igexin.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GetuiFlashSdkExtensionContext extends FREContext {

	private static GetuiFlashSdkExtensionContext context;
	/**
	 * Stays false until createContext runs, so broadcasts that arrive before the script side has a
	 * context are dropped.
	 */
	private boolean isCreated = false;

	private GetuiFlashSdkExtensionContext() {
	}
	
	public static GetuiFlashSdkExtensionContext getInstance()
	{
		if (context == null)
		{
			context = new GetuiFlashSdkExtensionContext();
		}
		return context;
	}

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// A fresh map with new function objects is built on each call; its keys are the exact
		// names the script side must call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("ffiInitialize", new GetuiFlashSdkInitializeFunction());
		functionMap.put("ffiStopService", new GetuiFlashSdkStopServiceFunction());
		functionMap.put("ffiBindAlias", new GetuiFlashSdkBindAliasFunction());
		functionMap.put("ffiUnbindAlias", new GetuiFlashSdkUnbindAliasFunction());
		functionMap.put("ffiSetTag", new GetuiFlashSdkSetTagFunction());
		functionMap.put("ffiSetSilentTime", new GetuiFlashSdkSetSilentTimeFunction());
		functionMap.put("ffiTurnOnPush", new GetuiFlashSdkTurnOnPushFunction());
		functionMap.put("ffiTurnOffPush", new GetuiFlashSdkTurnOffPushFunction());
		functionMap.put("ffiIsPushTurnedOn", new GetuiFlashSdkIsPushTurnedOnFunction());
		
		functionMap.put("ffiGetVersion", new GetuiFlashSdkGetVersionFunction());
		
		return functionMap;
	}
	
	public boolean isCreated() {
		return isCreated;
	}

	public void setCreated(boolean isCreated) {
		this.isCreated = isCreated;
	}

}
