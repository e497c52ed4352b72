// Stand-in for the AIR runtime's FREContext: the AIR runtime can't be had here. Status events go
// to the Android log under TAG instead of to ActionScript.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public abstract class FREContext {

	public static final String TAG = "FREStatusEvent";

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/**
	 * Returns only what setActivity stored, null before that, unlike AIR, whose runtime supplies
	 * the activity itself.
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * The host gives the context the activity that the AIR app runs in.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		Log.i(TAG, code + " " + level);
	}
}
