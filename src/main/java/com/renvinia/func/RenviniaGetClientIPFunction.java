/*
 * Returns the device's local IP address from Util.getLocalIpAddress to ActionScript as a string
 * FREObject, logging each call.
 */
package com.renvinia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;
import com.renvinia.util.Util;

public class RenviniaGetClientIPFunction extends BaseFunction {

	public RenviniaGetClientIPFunction() {
		super("RenviniaGetClientIPFunction");
	}
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		AirRenviniaContext.airContext = arg0;
		
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		
		FREObject ret = null;
		try {
			ret = FREObject.newObject(Util.getLocalIpAddress());
		} catch (Throwable e) {
			e.printStackTrace();
		} 
		return ret;
	}
}
