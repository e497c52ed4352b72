/*
 * Turns push off through PushManager for the context's activity; arguments are ignored, nothing is
 * logged and null is returned.
 */
package com.igexin.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkTurnOffPushFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		PushManager.getInstance().turnOffPush(context.getActivity());
		
		return null;
	}

}
