/*
 * Turns push on through PushManager for the context's activity after a debug log line; arguments
 * are ignored and null is returned.
 */
package com.igexin.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkTurnOnPushFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("GetuiSdkNative", "turnOnPush:");
		PushManager.getInstance().turnOnPush(context.getActivity());
		return null;
	}

}
