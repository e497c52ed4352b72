/*
 * An AIR extension function that reads every ActionScript argument as a string and passes the
 * whole array, together with the host activity, to the push SDK's setTag in a single call.
 */
package com.igexin.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Arrays;

public class GetuiFlashSdkSetTagFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Each argument is one tag name. Without arguments nothing is set, failures are only
		// printed, and null is always returned.
		if (args == null || args.length == 0)
		{
			
		}
		else
		{
			// If any argument cannot be read as a string, the exception is thrown before setTag
			// runs, so none of the tags are set, not only the bad one.
			try {
				String[] tags = new String[args.length];
				for (int i = 0; i < args.length; i++) {
					tags[i] = args[i].getAsString();
				}
				Log.d("GetuiSdkNative", "setTag:" + Arrays.toString(tags));
				PushManager.getInstance().setTag(context.getActivity(), tags);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
