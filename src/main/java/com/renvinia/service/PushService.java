/*
 * Polls the preferences file written by RenviniaNewNotification once per INTERVAL on the main
 * thread. Each entry whose due time has passed is shown as a system notification and then removed,
 * so it is posted only once. The check runnable reposts itself after every pass, so the loop runs
 * from onCreate until onDestroy removes it. PREFS, TITLE, TEXT and DUE are the storage format that
 * writer and reader share.
 */
package com.renvinia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.renvinia.ane.AirRenviniaContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * While it runs, posts each local notification kept by RenviniaNewNotification once it is due.
 */
public class PushService extends Service {

	/**
	 * Public so that the writer uses the same file name and JSON keys; renaming any of them here
	 * leaves stored entries unfound or unreadable.
	 */
	public static final String PREFS = "renvinia_local_push";
	public static final String TITLE = "title";
	public static final String TEXT = "text";
	public static final String DUE = "due";

	private static final String CHANNEL = "renvinia_local_push";
	/**
	 * Polling period in milliseconds; a notification appears up to about this long after it falls
	 * due.
	 */
	private static final long INTERVAL = 1000;

	/**
	 * Bound to the main looper, so every postDue pass, including its preference reads and writes,
	 * runs on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			postDue();
			// Posting after postDue means the next pass starts INTERVAL after this one ends.
			handler.postDelayed(this, INTERVAL);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// The first check runs as soon as the main looper reaches it, without the INTERVAL delay.
		handler.post(check);
	}

	@Override
	public void onDestroy() {
		// Without this, the runnable would keep rescheduling itself on the main looper after the
		// service is gone.
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void postDue() {
		SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			try {
				// An entry that is not valid JSON, or that lacks a key, throws JSONException and
				// is printed but not removed, so it is met again on every pass.
				JSONObject notification = new JSONObject((String) entry.getValue());
				// Due at or before now: for example, due 10000 with now 10000 is posted.
				if (notification.getLong(DUE) <= now) {
					// The key's hashCode serves as the notification id and the pending intent
					// request code, so distinct keys usually give separate notifications; two keys
					// with equal hashes would replace one another.
					post(entry.getKey().hashCode(), notification.getString(TITLE), notification.getString(TEXT));
					// Removed only after a successful post, so each due entry is shown once.
					prefs.edit().remove(entry.getKey()).apply();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void post(int id, String title, String text) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android O a builder must name a channel, so the channel is created before each
		// post.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL);
		} else {
			builder = new Notification.Builder(this);
		}
		// Tapping opens the app's launch activity. The request code id keeps the pending intents
		// of different notifications apart, and FLAG_UPDATE_CURRENT refreshes one whose code
		// matches.
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		builder.setContentTitle(title)
				.setContentText(text)
				.setSmallIcon(getApplicationInfo().icon)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, id, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		manager.notify(id, builder.build());
		Log.i(AirRenviniaContext.TAG, "local notification posted: " + title);
	}
}
