/*
 * Entry point the runtime uses to get the extension context: each createContext call returns the
 * one shared context and marks it created, which the receiver checks before dispatching events.
 */
package com.igexin.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GetuiFlashSdkExtension implements FREExtension {

	@Override
	public FREContext createContext(String arg0) {

		GetuiFlashSdkExtensionContext.getInstance().setCreated(true);
		return GetuiFlashSdkExtensionContext.getInstance();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

}
