package com.renvinia.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AirRenviniaExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {

		// Ignores contextType, so every requested context is a new AirRenviniaContext.
		return new AirRenviniaContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

}
