/*
 * Returns the network type from Util.getNetWorkType, computed from the activity's base context, to
 * ActionScript as an FREObject.
 */
package com.renvinia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;
import com.renvinia.util.Util;

public class RenviniaGetNetTypeFunction extends BaseFunction {
	public RenviniaGetNetTypeFunction() {
		super("RenviniaGetNetTypeFunction");
	}

	@Override
	public FREObject call(FREContext arg0, FREObject[] args) {
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		FREObject ret = null;
		try {
			AirRenviniaContext.airContext = arg0;
			ret = FREObject.newObject(Util.getNetWorkType(arg0.getActivity().getBaseContext()));
		} catch (Throwable e) {
			// The error message is logged under the shared tag and the method returns null.
			Log.e(AirRenviniaContext.TAG, NAME + " call error：" + e.getMessage());
			e.printStackTrace();
		}
		return ret;
	}
}
