/*
 * Writes a string passed from ActionScript to the Android info log under the shared tag, prefixed
 * with "flash log = ".
 */
package com.renvinia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaFlashTraceFunction extends BaseFunction {

	public RenviniaFlashTraceFunction() {
		super("RenviniaFlashTraceFunction");
	}

	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		try {
			// A missing first argument throws and is caught below, so nothing is logged.
			String log = arg1[0].getAsString();
			Log.i(AirRenviniaContext.TAG, "flash log = "+ log);
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}

}
