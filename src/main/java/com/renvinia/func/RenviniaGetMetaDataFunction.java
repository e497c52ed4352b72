/*
 * Looks up a string value in the application's manifest meta-data, using a key passed from
 * ActionScript, and returns it as an FREObject.
 */
package com.renvinia.func;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.ane.BaseFunction;

public class RenviniaGetMetaDataFunction extends BaseFunction {

	public RenviniaGetMetaDataFunction() {
		super("RenviniaGetMetaDataFunction");

	}
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		AirRenviniaContext.airContext = arg0;
		
		Log.i(AirRenviniaContext.TAG, NAME + " called");
		FREObject ret = null;
		try {
			String key = arg1[0].getAsString();
			// A null or empty key skips the lookup, so the method returns null.
			if(key != null && !"".equals(key)){
				ret = FREObject.newObject(readXmlMeta(arg0.getActivity(),key));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} 
		return ret;
	}
	/**
	 * 读取xml文件中的meta
	 * @param ctx
	 * @param metaName
	 * @return
	 */
	public String readXmlMeta(Activity ctx, String metaName) {
		String value = null;
		try {
			// GET_META_DATA fills appInfo.metaData; with no meta-data declared it is null,
			// getString throws, and the catch in call returns null.
			ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// getString returns null when the key is missing or its value is not a string.
			value = appInfo.metaData.getString(metaName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
}
