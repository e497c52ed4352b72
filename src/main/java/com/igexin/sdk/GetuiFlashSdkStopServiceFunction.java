/*
 * Stops the PushManager service for the context's activity after a debug log line; arguments are
 * ignored and null is returned.
 */
package com.igexin.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkStopServiceFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("GetuiSdkNative", "stopService:");
		PushManager.getInstance().stopService(context.getActivity());
		return null;
	}

}
