/*
 * Relaunches the app from its package launch intent with CLEAR_TOP, finishing activities above the
 * launch activity in its task.
 */
package com.renvinia.func;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.BaseFunction;

public class RenviniaRestartAppFunction extends BaseFunction {

	public RenviniaRestartAppFunction() {
		super("RenviniaRestartAppFunction");
	}
	
	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		// getLaunchIntentForPackage returns null when the package has no launcher activity;
		// addFlags then throws, and nothing here catches it.
		Intent i = arg0.getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(arg0.getActivity().getBaseContext().getPackageName() );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		arg0.getActivity().getBaseContext().startActivity(i);
	}
}
