/*
 * Returns the value of Util.getSystemVersion to ActionScript as an FREObject, after storing the
 * passed context in the shared field.
 */
package com.renvinia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;
import com.renvinia.util.Util;

public class RenviniaGetSystemVersionFunction extends BaseFunction {

	public RenviniaGetSystemVersionFunction() {
		super("RenviniaGetSystemVersionFunction");
	}
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		AirRenviniaContext.airContext = arg0;
		
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		
		FREObject ret = null;
		try {
			ret = FREObject.newObject(Util.getSystemVersion());
		} catch (Throwable e) {
			// On failure ret stays null.
			e.printStackTrace();
		} 
		return ret;
	}
}
