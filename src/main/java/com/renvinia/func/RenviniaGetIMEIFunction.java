/*
 * Reads the device ID from the telephony service and returns it to ActionScript as a string
 * FREObject.
 */
package com.renvinia.func;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaGetIMEIFunction extends BaseFunction {

	public RenviniaGetIMEIFunction() {
		super("RenviniaGetIMEIFunction");
	}
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		AirRenviniaContext.airContext = arg0;
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		FREObject ret = null;
		try {
			// Uses the activity of the passed context directly, not the shared field.
			ret = FREObject.newObject(getIMEI(arg0.getActivity()));
		} catch (Throwable e) {
			e.printStackTrace();
		} 
		return ret;
	}
	
	private String getIMEI(Context ctx){
		TelephonyManager  mTelephonyMgr = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId throws a SecurityException when the app lacks phone-state permission; the
		// catch in call turns that into a null result.
		return mTelephonyMgr.getDeviceId();
	}
}
