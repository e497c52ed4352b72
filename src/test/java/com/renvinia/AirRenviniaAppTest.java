/*
 * Robolectric tests of the Renvinia extension's app-level functions. Each is called through
 * AirHostExample after a fresh start and checked against Robolectric's shadows of the system
 * services it uses, or against the events it dispatches.
 */
package com.renvinia;

import static com.obvovia.Mecha.AirHostExample.activity;
import static com.obvovia.Mecha.AirHostExample.call;
import static com.obvovia.Mecha.AirHostExample.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREObject;
import com.obvovia.Mecha.AirHostExample;
import com.renvinia.ane.AirRenviniaContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AirRenviniaAppTest {

	@Before
	public void start() throws Exception {
		AirHostExample.start();
	}

	@Test
	public void initSetsTheDebugFlagFromABooleanOnly() {
		// Only a boolean argument changes debug: the string "false" leaves it true from the
		// previous call.
		call("RenviniaInitFunction", FREObject.newObject(true));
		assertTrue(AirRenviniaContext.debug);
		call("RenviniaInitFunction", FREObject.newObject("false"));
		assertTrue(AirRenviniaContext.debug);
		call("RenviniaInitFunction", FREObject.newObject(false));
		assertFalse(AirRenviniaContext.debug);
	}

	@Test
	public void flashTraceWritesTheMessageToTheLog() {
		call("RenviniaFlashTraceFunction", FREObject.newObject("hello"));
		// The trace is expected as the second entry under TAG, after one earlier entry with the
		// same tag.
		assertEquals("flash log = hello", ShadowLog.getLogsForTag(AirRenviniaContext.TAG).get(1).msg);
	}

	@Test
	public void imeiIsThePhonesDeviceId() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", call("RenviniaGetIMEIFunction").getAsString());
	}

	@Test
	public void metaDataIsTheManifestsValueAndNullForAnEmptyKey() {
		// channel must be a meta-data entry of the app's manifest with the value baidu.
		assertEquals("baidu", call("RenviniaGetMetaDataFunction", FREObject.newObject("channel")).getAsString());
		assertNull(call("RenviniaGetMetaDataFunction", FREObject.newObject("")));
	}

	@Test
	public void appOnForegroundAsksTheAppsProcessEvenAsTheFirstCall() {
		// The first call, made before the process list is changed, must already report true.
		assertTrue(call("RenviniaAppOnForegroundFunction").getAsBool());
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(activity.getPackageName(), 1, null);
		// Marks the app's own process as cached, so the same call must now give false.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		assertFalse(call("RenviniaAppOnForegroundFunction").getAsBool());
	}

	@Test
	public void moveToBackAndToFrontMoveTheTaskAndSayso() {
		call("RenviniaMoveToBack");
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		call("RenviniaMoveToFront");
		// Moving to the front must show up as a startActivity of the same activity with
		// FLAG_ACTIVITY_NEW_TASK set.
		Intent front = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(activity.getComponentName(), front.getComponent());
		assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Each move also dispatches one event whose code and level are both the action name, in
		// call order.
		assertEquals(java.util.Arrays.asList("RENVINIA_MOVE_TO_BACK RENVINIA_MOVE_TO_BACK",
				"RENVINIA_MOVE_TO_FRONT RENVINIA_MOVE_TO_FRONT"), events());
	}

	@Test
	public void restartAppStartsTheLaunchActivity() {
		call("RenviniaRestartAppFunction");
		Intent restart = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(activity.getComponentName(), restart.getComponent());
		// The restart must carry CLEAR_TOP along with the launch activity's component.
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void vibrateForTheGivenMillisecondsButNotForOne() {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// A 1 ms request must not vibrate at all, while 300 must be passed on as the duration.
		call("RenviniaVibrateFunction", FREObject.newObject(1));
		assertFalse(shadowOf(vibrator).isVibrating());
		call("RenviniaVibrateFunction", FREObject.newObject(300));
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void showAlertShowsTheLabelAndTheMessage() {
		// The button label comes first, then the message.
		call("RenviniaShowAlertFunction", FREObject.newObject("OK"), FREObject.newObject("Hello there"));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Hello there", shadowOf(alert).getMessage().toString());
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}
}
