/*
 * Robolectric tests that drive the Getui extension's functions through AirHostExample.call, as the
 * AIR runtime would. They check either the fields PushManager records or the status events read
 * back by events(). Each test begins with AirHostExample.start, so the contexts, activity and
 * services are new for it.
 */
package com.igexin.sdk;

import static com.obvovia.Mecha.AirHostExample.activity;
import static com.obvovia.Mecha.AirHostExample.call;
import static com.obvovia.Mecha.AirHostExample.events;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.adobe.fre.FREObject;
import com.obvovia.Mecha.AirHostExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GetuiFlashSdkTest {

	/**
	 * Obtained through getInstance as the functions obtain it, so the assertions read the values
	 * the functions set.
	 */
	private final PushManager push = PushManager.getInstance();

	@Before
	public void start() throws Exception {
		AirHostExample.start();
	}

	private static FREObject string(String value) {
		return FREObject.newObject(value);
	}

	/**
	 * Sends the intent the way the SDK would: the action is the package name plus ACTION_SUFFIX
	 * and delivery is limited to this package. runApp then lets the receiver get it before the
	 * assertions run.
	 */
	private static void broadcast(Intent intent) {
		activity.sendBroadcast(intent.setAction(activity.getPackageName() + PushManager.ACTION_SUFFIX).setPackage(activity.getPackageName()));
		AirHostExample.runApp();
	}

	@Test
	public void initializeHandsTheClientIdBackAsEventCid() {
		call("ffiInitialize");
		// Initializing dispatches exactly one event, code cid with the client id as its level.
		assertEquals(Collections.singletonList("cid " + push.clientId), events());
		assertTrue(call("ffiIsPushTurnedOn").getAsBool());
	}

	@Test
	public void stopServiceAndTurnOffPushTurnItOffAndTurnOnPushOn() {
		call("ffiTurnOnPush");
		call("ffiStopService");
		assertFalse(call("ffiIsPushTurnedOn").getAsBool());
		call("ffiTurnOnPush");
		assertTrue(call("ffiIsPushTurnedOn").getAsBool());
		call("ffiTurnOffPush");
		assertFalse(call("ffiIsPushTurnedOn").getAsBool());
	}

	@Test
	public void aliasIsBoundAndUnboundAndAWrongCountIsIgnored() {
		call("ffiBindAlias", string("pilot"));
		// Two arguments are the wrong count, so this call must leave the alias at pilot.
		call("ffiBindAlias", string("a"), string("b"));
		assertEquals("pilot", push.alias);
		// Unbinding without an argument is ignored in the same way.
		call("ffiUnbindAlias");
		assertEquals("pilot", push.alias);
		call("ffiUnbindAlias", string("pilot"));
		assertNull(push.alias);
	}

	@Test
	public void setTagSetsEachArgumentAndNothingWithoutOne() {
		call("ffiSetTag", string("vip"), string("beta"));
		// The empty call must not clear the tags set by the call before it.
		call("ffiSetTag");
		assertArrayEquals(new String[] {"vip", "beta"}, push.tags);
	}

	@Test
	public void silentTimeIsTheBeginHourAndDuration() {
		// Passed as ints in the order begin hour, then duration.
		call("ffiSetSilentTime", FREObject.newObject(22), FREObject.newObject(8));
		assertEquals(22, push.silentBeginHour);
		assertEquals(8, push.silentDuration);
	}

	@Test
	public void versionIsThePushSdks() {
		assertEquals(push.getVersion(activity), call("ffiGetVersion").getAsString());
	}

	@Test
	public void receiverTurnsPayloadAndFeedbackIntoEvents() {
		// The two broadcasts must give one event each, in order. The payload bytes come back as a
		// string, and the feedback extras are joined with | in the order appid, taskid, actionid,
		// result, timestamp.
		broadcast(new Intent().putExtra("action", 10001).putExtra("payload", "hello".getBytes()));
		broadcast(new Intent().putExtra("action", 10006).putExtra("appid", "a").putExtra("taskid", "t")
				.putExtra("actionid", "x").putExtra("result", "ok").putExtra("timestamp", 42L));
		assertEquals(java.util.Arrays.asList("payload hello", "sendmessage_feedback a|t|x|ok|42"), events());
	}

	@Test
	public void receiverSendsNothingBeforeTheContextIsCreated() {
		// With the context marked as not created, the receiver must drop the broadcast instead of
		// dispatching it.
		GetuiFlashSdkExtensionContext.getInstance().setCreated(false);
		broadcast(new Intent().putExtra("action", 10001).putExtra("payload", "hello".getBytes()));
		assertTrue(events().isEmpty());
	}
}
