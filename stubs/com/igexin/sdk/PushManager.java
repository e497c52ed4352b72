// Stand-in for the push SDK's PushManager: the SDK isn't served here and its server can't be had.
// It keeps its own state and hands the app a client id as the SDK does, by a broadcast to the
// app's package that GetuiFlashSdkReceiver takes; payloads and feedback come from the push server,
// which is not rebuilt.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.UUID;

public class PushManager {

	/**
	 * The broadcast action, after the app's package name, that the manifest's intent-filter for
	 * GetuiFlashSdkReceiver names.
	 */
	public static final String ACTION_SUFFIX = ".PUSH_MESSAGE";

	private static PushManager instance;

	/**
	 * A new random id is made each time the process starts and nothing is stored, whereas the real
	 * SDK keeps one client id per device and app across launches.
	 */
	final String clientId = UUID.randomUUID().toString().replace("-", "");
	boolean pushOn = false;
	String alias;
	String[] tags;
	int silentBeginHour = -1;
	int silentDuration = 0;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
		pushOn = true;
		Intent intent = new Intent(context.getPackageName() + ACTION_SUFFIX);
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", clientId);
		context.sendBroadcast(intent);
	}

	public void stopService(Context context) {
		pushOn = false;
	}

	public void bindAlias(Context context, String alias) {
		this.alias = alias;
	}

	public void unBindAlias(Context context, String alias) {
		if (alias != null && alias.equals(this.alias)) {
			this.alias = null;
		}
	}

	public void setTag(Context context, String[] tags) {
		this.tags = Arrays.copyOf(tags, tags.length);
	}

	public void setSilentTime(Context context, int beginHour, int duration) {
		silentBeginHour = beginHour;
		silentDuration = duration;
	}

	public void turnOnPush(Context context) {
		pushOn = true;
	}

	public void turnOffPush(Context context) {
		pushOn = false;
	}

	public boolean isPushTurnedOn(Context context) {
		return pushOn;
	}

	public String getVersion(Context context) {
		return "stand-in-1.0";
	}
}
