/*
 * Vibrates the device for the number of milliseconds given as the first ActionScript argument.
 */
package com.renvinia.func;

import android.app.Activity;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.BaseFunction;

public class RenviniaVibrateFunction extends BaseFunction {

	public RenviniaVibrateFunction() {
		super("RenviniaVibrateFunction");
	}

	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		try {
			int time = arg1[0].getAsInt();
			// Durations of 1 ms or less, including zero and negatives, are ignored; for example
			// 500 vibrates for half a second.
			if(time > 1){
				Vibrator vibrator = (Vibrator) arg0.getActivity().getSystemService(Activity.VIBRATOR_SERVICE);
				vibrator.vibrate(time);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}

}
