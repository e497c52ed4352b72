/*
 * Starts PushManager with the context's activity after a debug log line; arguments are ignored and
 * the result is always null.
 */
package com.igexin.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkInitializeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("GetuiSdkNative", "initialize:");
		PushManager.getInstance().initialize(context.getActivity());
		
		return null;
	}

}
