/*
 * Reports whether this app's process is in the foreground, returning a boolean FREObject to
 * ActionScript.
 */
package com.renvinia.func;

import android.app.ActivityManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

import java.util.List;

public class RenviniaAppOnForegroundFunction extends BaseFunction {

	public RenviniaAppOnForegroundFunction() {
		super("RenviniaAppOnForegroundFunction");
	}

	//判断当前应用程序是否在前台运行
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Stores the passed context in the shared static field, which isAppOnForeground reads, so
		// this must run before that call.
		AirRenviniaContext.airContext = context;
		FREObject ret = null;
		try {
			ret = FREObject.newObject(isAppOnForeground());
		} catch (Throwable e) {
			// On any failure ret stays null, so the caller gets null rather than false.
			e.printStackTrace();
		} 
		return ret;
	}	

	private boolean isAppOnForeground() {
	    ActivityManager activityManager = (ActivityManager) AirRenviniaContext.airContext.getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	    String packageName = AirRenviniaContext.airContext.getActivity().getApplicationContext().getPackageName();
	    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
	    // getRunningAppProcesses can return null, which counts as not in the foreground.
	    if (appProcesses == null) return false;
	    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
	        // A match needs both the package name as process name and foreground importance; the
	        // app's process at visible or service importance yields false.
	        if (appProcess.processName.equals(packageName)
	                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            return true;
	        }
	    }  
	    return false;  

	}
}
