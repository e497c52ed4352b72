/*
 * Turns PushManager broadcasts into status events on the shared extension context, which the
 * script side receives as a code string and a level string. Each handled action maps to one code,
 * cid, payload or sendmessage_feedback, and any other action is ignored. Nothing is dispatched
 * until the extension has created its context.
 */
package com.igexin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GetuiFlashSdkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Broadcasts received before createContext are dropped, not queued.
		if (GetuiFlashSdkExtensionContext.getInstance().isCreated())
		{
			switch (bundle.getInt("action")) 
			{
				case 10002: // clientid
					String clientid = bundle.getString("clientid");
					try {
						GetuiFlashSdkExtensionContext.getInstance().dispatchStatusEventAsync("cid", clientid);
					} catch (Exception e) {
						
					}
					break;
				case 10001: // payload data
					byte[] payload = bundle.getByteArray("payload");
					if (payload != null) 
					{
						// Bytes are decoded with the platform default charset.
						String data = new String(payload);
						try {
							GetuiFlashSdkExtensionContext.getInstance().dispatchStatusEventAsync("payload", data);
						} catch (Exception e) {
							
						}
					}
					break;
				case 10006: // sendmessage feedback
					String appid = bundle.getString("appid");
					String taskid = bundle.getString("taskid");
					String actionid = bundle.getString("actionid");
					String result = bundle.getString("result");
					long timestamp = bundle.getLong("timestamp");

					try {
						// Fields are joined with pipes, for example appid a, taskid t, actionid x,
						// result ok and timestamp 5 give a|t|x|ok|5; a missing string shows as
						// null.
						GetuiFlashSdkExtensionContext.getInstance().dispatchStatusEventAsync("sendmessage_feedback", appid + "|" + taskid + "|" + actionid + "|" + result + "|" + timestamp);
					} catch (Exception e) {
						
					}
					break;
				default :
			}
		}
	}
}
