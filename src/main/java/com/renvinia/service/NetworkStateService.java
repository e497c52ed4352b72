/*
 * An Android service that exists only to hold a connectivity broadcast receiver. It registers the
 * receiver in onCreate and unregisters it in onDestroy, so events flow exactly while the service
 * instance is alive.
 */
package com.renvinia.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.util.Util;

/**
 * While it runs, each connectivity change goes to ActionScript as RENVINIA_NETWORK_CHANGE with the
 * new network type as level.
 */
public class NetworkStateService extends Service {

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The type is read again at each broadcast, so the level is the network current when
			// the broadcast arrives, or "NONE" when nothing is connected.
			AirRenviniaContext.dispatchEvent("RENVINIA_NETWORK_CHANGE", Util.getNetWorkType(context));
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		// This pairs with the registration in onCreate; a stopped service would otherwise leave
		// its receiver registered.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Not bindable: the service is only ever started and stopped.
		return null;
	}
}
