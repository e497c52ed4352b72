// Stand-in for the AIR runtime's FREExtension: the AIR runtime can't be had here.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
