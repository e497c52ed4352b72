/*
 * Stops the network listener service when an intent for it is kept in the shared netListener
 * field, then clears that field.
 */
package com.renvinia.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaDestoryFunction extends BaseFunction {

	public RenviniaDestoryFunction() {
		super("RenviniaDestoryFunction");
	}	
	
	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		try {
			//网络监听服务仍存在时将其关闭
			if(AirRenviniaContext.netListener != null){
				AirRenviniaContext.airContext.getActivity().getBaseContext().stopService(AirRenviniaContext.netListener);
				// Cleared only after stopService returns; if that throws, the field keeps its
				// intent.
				AirRenviniaContext.netListener = null;
			}
			
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}

}
