/*
 * Forwards a silent period to PushManager: two integer arguments, a begin hour and then a
 * duration, are read in that order and passed with the context's activity.
 */
package com.igexin.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetuiFlashSdkSetSilentTimeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Any other argument count does nothing; conversion or call errors are printed and null is
		// still returned.
		if (args == null || args.length != 2)
		{
			
		}
		else
		{
			try {
				int beginHour = args[0].getAsInt();
				int duration = args[1].getAsInt();
				Log.d("GetuiSdkNative", "setSilentTime:" + beginHour + "," + duration);
				PushManager.getInstance().setSilentTime(context.getActivity(), beginHour, duration); 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
