/*
 * End-to-end Robolectric tests of local notifications. RenviniaNewNotification stores one,
 * RenviniaLocalPushListenerManagerFunction starts PushService through AirHostExample, and the
 * shadow NotificationManager shows what PushService posts.
 */
package com.renvinia;

import static com.obvovia.Mecha.AirHostExample.activity;
import static com.obvovia.Mecha.AirHostExample.call;
import static com.obvovia.Mecha.AirHostExample.services;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.adobe.fre.FREObject;
import com.obvovia.Mecha.AirHostExample;
import com.renvinia.ane.AirRenviniaContext;
import com.renvinia.service.PushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AirRenviniaNotificationTest {

	@Before
	public void start() throws Exception {
		AirHostExample.start();
	}

	@Test
	public void aNotificationIsPostedOnceItIsDueWhileTheServiceRuns() throws Exception {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Due one second after now, so the first check, which runs when the service is created,
		// finds it not yet due and posts nothing.
		call("RenviniaNewNotification", FREObject.newObject("Mecha"), FREObject.newObject("Your base is ready"), FREObject.newObject(1));
		call("RenviniaLocalPushListenerManagerFunction", FREObject.newObject(true));
		assertEquals(0, shadowOf(manager).size());

		// The due time comes from the real clock, so the test sleeps past it: started at T, due T
		// + 1000, and now at least T + 1100. idleFor then advances the looper one second so the
		// rescheduled check runs.
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, shadowOf(manager).size());
		Notification posted = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Mecha", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your base is ready", posted.extras.getString(Notification.EXTRA_TEXT));
		// Posting removes the entry, so the preferences file is empty afterwards.
		assertTrue(activity.getSharedPreferences(PushService.PREFS, Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void theListenerStartsAndStopsThePushService() {
		call("RenviniaLocalPushListenerManagerFunction", FREObject.newObject(true));
		assertTrue(services.containsKey(PushService.class.getName()));
		// false must destroy the service and clear pushListener.
		call("RenviniaLocalPushListenerManagerFunction", FREObject.newObject(false));
		assertFalse(services.containsKey(PushService.class.getName()));
		assertNull(AirRenviniaContext.pushListener);
	}
}
