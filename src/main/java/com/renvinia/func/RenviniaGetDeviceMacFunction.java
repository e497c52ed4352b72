/*
 * Returns the value of Util.getMac to ActionScript as an FREObject, storing the passed context in
 * the shared field and logging each call.
 */
package com.renvinia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;
import com.renvinia.util.Util;

public class RenviniaGetDeviceMacFunction extends BaseFunction {
	public RenviniaGetDeviceMacFunction() {
		super("RenviniaGetDeviceMacFunction");
	}
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] args) {
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		FREObject ret = null;
		try {
			AirRenviniaContext.airContext = arg0;
			ret = FREObject.newObject(Util.getMac());
		} catch (Throwable e) {
			// The error message is logged under the shared tag and the method returns null.
			Log.e(AirRenviniaContext.TAG, NAME + " call error：" + e.getMessage());
			e.printStackTrace();
		}
		return ret;
	}
}
