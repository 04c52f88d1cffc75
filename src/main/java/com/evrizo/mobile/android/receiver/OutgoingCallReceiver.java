/*
 * Handles the outgoing call broadcast by first offering the dialed number to the VoIP call
 * manager. If VoIP does not place the call and the CallSetup setting is anything other than
 * "direct" (the value assumed when unset), the native call is cancelled and CallbackCallActivity
 * opens with the number. If VoIP places the call, the broadcast result is left untouched.
 */
package com.evrizo.mobile.android.receiver;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.ui.CallbackCallActivity;

public class OutgoingCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger2.log("OutgoingCallReceiver", intent.getAction());
		EvrizoCallsManager callsManager = EvrizoCallsManager.getInstance();
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		boolean isPlaced = callsManager.placeVoipCall(context, number);
		if(!isPlaced && !MobileConfig.getInstance()
				.getString(MobileConfig.Keys.CallSetup, "direct")
				.equals("direct")) {
			// Null result data cancels the system's outgoing call, leaving the callback screen to
			// handle it.
			setResultData(null);
			Intent callActivityIntent = new Intent(context, CallbackCallActivity.class);
			// This flag is required when starting an activity from a receiver context, which has
			// no task of its own.
			callActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			callActivityIntent.putExtra("number", number);
			context.startActivity(callActivityIntent);
		}
	}
}
