/*
 * Sends the app's task to the back, then dispatches a RENVINIA_MOVE_TO_BACK event.
 */
package com.renvinia.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaMoveToBack extends BaseFunction {

	public RenviniaMoveToBack() {
		super("RenviniaMoveToBack");
	}
	
	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		// Reads the shared airContext, not arg0, so an earlier call must have stored a context.
		AirRenviniaContext.airContext.getActivity().moveTaskToBack(true);
		AirRenviniaContext.dispatchEvent("RENVINIA_MOVE_TO_BACK","RENVINIA_MOVE_TO_BACK");
	}
}
