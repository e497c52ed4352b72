/*
 * Stores a local notification request for PushService to post later. The title, the text and an
 * absolute due time are packed into a JSON string. That string is saved under a fresh random key
 * in the shared preferences file that PushService polls.
 */
package com.renvinia.func;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.renvinia.ane.BaseFunction;
import com.renvinia.service.PushService;

import org.json.JSONObject;

import java.util.UUID;

public class RenviniaNewNotification extends BaseFunction {

	public RenviniaNewNotification() {
		super("RenviniaNewNotification");
	}

	/**
	 * Arguments: title, text and the seconds from now after which it is due. It is kept in the
	 * app's SharedPreferences, where PushService finds it even after the process has ended.
	 */
	@Override
	protected void execute(FREContext arg0, FREObject[] arg1) {
		// A missing argument or a wrong argument type is caught here, and the notification is then
		// silently not stored.
		try {
			JSONObject notification = new JSONObject();
			notification.put(PushService.TITLE, arg1[0].getAsString());
			notification.put(PushService.TEXT, arg1[1].getAsString());
			// The delay in seconds becomes an absolute time in milliseconds, for example now T
			// plus 60 seconds gives T + 60000. The 1000L makes the product a long, so a large int
			// value does not overflow.
			notification.put(PushService.DUE, System.currentTimeMillis() + arg1[2].getAsInt() * 1000L);
			// A new random key per call means each call adds an entry and never replaces an
			// earlier one; PushService later uses the key's hash as the notification id.
			arg0.getActivity().getSharedPreferences(PushService.PREFS, Context.MODE_PRIVATE).edit()
					.putString(UUID.randomUUID().toString(), notification.toString()).apply();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
