// Stand-in for the AIR runtime's FREFunction: the AIR runtime can't be had here.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
