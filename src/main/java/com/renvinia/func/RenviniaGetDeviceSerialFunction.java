/*
 * Returns the value of Util.getSerialNumber to ActionScript as an FREObject, storing the passed
 * context in the shared field and logging each call.
 */
package com.renvinia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;
import com.renvinia.util.Util;

public class RenviniaGetDeviceSerialFunction extends BaseFunction {

	public RenviniaGetDeviceSerialFunction() {
		super("RenviniaGetDeviceSerialFunction");
	}
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] args) {
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		FREObject ret = null;
		try {
			AirRenviniaContext.airContext = arg0;
			ret = FREObject.newObject(Util.getSerialNumber());
		} catch (Throwable e) {
			// Logs the error message under the shared tag; ret stays null, so the caller receives
			// null.
			Log.e(AirRenviniaContext.TAG, NAME + " call error：" + e.getMessage());
			e.printStackTrace();
		}
		return ret;
	}

}
