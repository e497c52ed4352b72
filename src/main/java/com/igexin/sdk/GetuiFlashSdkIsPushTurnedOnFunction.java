/*
 * Reports PushManager's push-enabled state for the context's activity as a boolean FREObject, or
 * null if the query or conversion throws.
 */
package com.igexin.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkIsPushTurnedOnFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject object = null;
		try {
			object = FREObject.newObject(PushManager.getInstance().isPushTurnedOn(context.getActivity()));
		} catch (Exception e) {
			
		}
		
		return object;
	}

}
