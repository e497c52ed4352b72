/*
 * Counterpart of the bind-alias function: exactly one string argument is read and passed to
 * PushManager.unBindAlias with the context's activity, and null is returned in every case.
 */
package com.igexin.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkUnbindAliasFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Any other argument count skips the call; conversion or call errors are printed.
		if (args == null || args.length != 1)
		{
			
		}
		else
		{
			try {	
				String alias = args[0].getAsString();
				Log.d("GetuiSdkNative", "unbindAlias:" + alias);
				PushManager.getInstance().unBindAlias(context.getActivity(), alias);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
