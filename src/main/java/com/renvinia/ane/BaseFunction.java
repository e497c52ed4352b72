/*
 * Base for extension functions. call logs NAME, records the calling context for later events, then
 * runs execute, which subclasses override. Any Throwable is logged rather than thrown, and null is
 * always returned.
 */
package com.renvinia.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BaseFunction implements FREFunction{
    public String NAME;

    public BaseFunction() {
        super();
    }
    public BaseFunction(String NAME) {
        super();
        this.NAME = NAME;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.i(AirRenviniaContext.TAG, NAME + " called");
        try {
            // Stored before execute so that events it dispatches reach this context.
            AirRenviniaContext.airContext = context;
            execute(context, args);
        } catch (Throwable e) {
            Log.e(AirRenviniaContext.TAG, NAME + " call error：" + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    protected void execute(FREContext context, FREObject[] args) {
    }
}
