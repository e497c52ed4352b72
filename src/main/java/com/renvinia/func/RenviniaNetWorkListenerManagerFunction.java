package com.renvinia.func;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;
import com.renvinia.service.NetworkStateService;
import com.renvinia.util.Util;

import java.util.List;

public class RenviniaNetWorkListenerManagerFunction extends BaseFunction {
	private List<ActivityManager.RunningServiceInfo> runningList;
	
	public RenviniaNetWorkListenerManagerFunction() {
		// Registered under the name RenviniaStartNetWorkListenerFunction, not the class name.
		super("RenviniaStartNetWorkListenerFunction");
		
	}
	
	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		try {
			boolean isStart = arg1[0].getAsBool();
			
			Context ctx = arg0.getActivity().getBaseContext();
			ActivityManager mManager= (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			// Only up to 50 running services are checked for the network service.
			runningList =  mManager.getRunningServices(50);
			// Starts only when the service is not running and a start is requested. A stop request
			// stops the running service, even when no intent is kept, and clears the kept intent.
			if(!Util.myServiceIsStart(runningList, NetworkStateService.class.getName())){
				if(isStart){
					AirRenviniaContext.netListener = new Intent(arg0.getActivity().getBaseContext(), NetworkStateService.class);
					arg0.getActivity().getBaseContext().startService(AirRenviniaContext.netListener);
				}else{
					arg0.getActivity().getBaseContext().stopService(AirRenviniaContext.netListener);
					AirRenviniaContext.netListener = null;
				}
			}else{
				if(!isStart){
					arg0.getActivity().getBaseContext().stopService(new Intent(arg0.getActivity().getBaseContext(), NetworkStateService.class));
					AirRenviniaContext.netListener = null;
				}
			}
			
		} catch (Throwable e) {
			e.printStackTrace();
		} 
		
	}

}
