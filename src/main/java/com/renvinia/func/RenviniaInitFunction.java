/*
 * Sets the shared debug flag from the first ActionScript argument.
 */
package com.renvinia.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaInitFunction extends BaseFunction {

	public RenviniaInitFunction() {
		super("RenviniaInitFunction");
	}
	
	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		try {
			// If the argument is missing or not a boolean, the flag keeps its previous value.
			AirRenviniaContext.debug = arg1[0].getAsBool();
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}
}
