/*
 * Returns PushManager's version for the context's activity as an FREObject; if the lookup or
 * conversion throws, the exception is ignored and null is returned.
 */
package com.igexin.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkGetVersionFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject object = null;
		try {
			object = FREObject.newObject(PushManager.getInstance().getVersion(context.getActivity()));
		} catch (Exception e) {
			
		}
		
		return object;
	}

}
