/*
 * Brings the app's task to the front by restarting the current activity's intent as a launcher
 * intent, then dispatches RENVINIA_MOVE_TO_FRONT.
 */
package com.renvinia.func;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaMoveToFront extends BaseFunction {

	public RenviniaMoveToFront() {
		super("RenviniaMoveToFront");
	}
	
	@Override
	protected void execute(FREContext context, FREObject[] arg1) {
		// applicationContext is cached on the first call and reused on later calls.
		if(AirRenviniaContext.applicationContext == null){
			AirRenviniaContext.applicationContext = context.getActivity().getBaseContext();
		}			
		// The activity's own intent is changed in place, so the added category and flags stay on
		// it.
		Intent backIntent = AirRenviniaContext.airContext.getActivity().getIntent();
		backIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK is needed to start an activity from a non-activity context;
		// RESET_TASK_IF_NEEDED brings the existing task forward.
		backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		AirRenviniaContext.applicationContext.startActivity(backIntent);
		AirRenviniaContext.dispatchEvent("RENVINIA_MOVE_TO_FRONT","RENVINIA_MOVE_TO_FRONT");
	}

}
