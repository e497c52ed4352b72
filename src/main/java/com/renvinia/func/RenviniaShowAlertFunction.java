/*
 * Shows a one-button alert dialog whose button label and message come from the first two
 * ActionScript arguments.
 */
package com.renvinia.func;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.BaseFunction;

public class RenviniaShowAlertFunction extends BaseFunction {

	public RenviniaShowAlertFunction() {
		super("RenviniaShowAlertFunction");
	}

	/**
	 * Click handler with no action; the alert dialog dismisses itself when the button is pressed.
	 */
	class MyClick implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
    	
    }

	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		try {
			String label = arg1[0].getAsString();
			String text = arg1[1].getAsString();
			 AlertDialog alert = new AlertDialog.Builder(arg0.getActivity()).create();  
			 // This setButton overload, with no button index, sets the positive button.
			 alert.setButton(label, new MyClick());
			 alert.setMessage(text);  
		     alert.show();  
			 
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}

}
