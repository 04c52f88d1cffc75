/*
 * Reports an incoming call that arrived as a push message to the call engine, but only while the
 * app is in the background. The engine calls onComplete as a completion callback. It resumes the
 * engine, checks whether the app is in the foreground, reads the call fields from the message data
 * and asks the engine's call service to register a pending incoming call. That request is skipped
 * if a call with the same callId already exists. Nothing is reported in the foreground, when the
 * engine or its call service is null, when the data map is empty or when callId is empty.
 */
package com.evrizo.mobile.android.firebase

import android.text.TextUtils

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.VoipCallsController
import voip.engine.EngineManager
import logging.Logger2

import java.util.concurrent.TimeUnit

/**
 * Holds the receiver, used here only for its application context, and the push message whose data
 * map supplies every call field.
 */
class PendingCallReporter(
    @JvmField val receiver: FirebaseMessageReceiver,
    @JvmField val remoteMessage: RemoteMessage
) : EngineManager.CompletionCallback {
    /**
     * Runs the whole reporting path when the engine signals completion; the device description at
     * the end is logged on every path, whether or not a call was reported.
     */
    override fun onComplete() {
        Logger2.log(Log.DEBUG, "FirebaseMessageReceiver", "forceResume")

        EvrizoApplication.instance.engineManager.engine.forceResume()
        val isAppForeground = AppUtils.isAppForeground(receiver.applicationContext)

        // Logs the stored AppForeground config flag beside the live check; only the live value
        // decides the branch below.
        Logger2.log(
            Log.DEBUG, "FirebaseMessageReceiver", "isAppForeground : " +
                    "${MobileConfig.getInstance().getBoolean(MobileConfig.Keys.AppForeground, false)} , $isAppForeground"
        )

        // In the foreground this method reports nothing and goes straight to the final log.
        if (!isAppForeground) {
            val engine = EvrizoApplication.instance.engineManager.engine
            if (engine != null && engine.callService != null) {
                if (!remoteMessage.data.isEmpty()) {
                    val callId = FirebaseMessageReceiver.getDataValue(remoteMessage, "callId")
                    val ctiCallId = FirebaseMessageReceiver.getDataValue(remoteMessage, "X-Evrizo-CTI-Call-ID")
                    val remotePartyDisplayName = FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyDisplayName")
                    val remotePartyDisplayNumber = FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyDisplayNumber")
                    val remotePartyId = FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyId")
                    val remotePartyUserId = FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyUserId")

                    // Time allowed for the pending incoming call, in milliseconds
                    val timeout = TimeUnit.SECONDS.toMillis(10L).toInt()

                    if (!TextUtils.isEmpty(callId)) {
                        // A null result means no call with this id is known yet, so a repeated
                        // push for a call that already exists is not reported a second time.
                        val call = VoipCallsController.getCallByCallId(callId)
                        if (call == null) {
                            Logger2.log(
                                Log.DEBUG,
                                "FirebaseMessageReceiver", "reportPendingIncomingCallFromPushPayload(" +
                                        "callId: $callId, " +
                                        "ctiCallId: $ctiCallId, " +
                                        "remotePartyDisplayName: $remotePartyDisplayName, " +
                                        "remotePartyDisplayNumber: $remotePartyDisplayNumber, " +
                                        "remotePartyId: $remotePartyId , " +
                                        "timeOut: $timeout, " +
                                        "remotePartyUserId: $remotePartyUserId" +
                                        ")"
                            )

                            // The remote party argument prefers remotePartyUserId and falls back
                            // to remotePartyId when it is empty, so "" and "42" gives "42".
                            engine.callService.reportPendingIncomingCallFromPushPayload(
                                callId,
                                ctiCallId,
                                remotePartyDisplayName,
                                remotePartyDisplayNumber,
                                if (remotePartyUserId.isEmpty()) remotePartyId else remotePartyUserId,
                                timeout
                            )
                        } else {
                            Logger2.log(
                                Log.DEBUG,
                                "FirebaseMessageReceiver",
                                "not reporting pending call as it already exists : $callId, $ctiCallId, " +
                                        "$remotePartyDisplayName, $remotePartyDisplayNumber, $remotePartyId"
                            )
                        }
                    } else {
                        // Reached when callId is null or empty; no pending call is reported on
                        // this path.
                        Logger2.log(
                            Log.DEBUG,
                            "FirebaseMessageReceiver",
                            "not reporting pending call as it already exists : $callId, $ctiCallId, " +
                                    "$remotePartyDisplayName, $remotePartyDisplayNumber, $remotePartyId"
                        )
                    }
                }
            }
        }

        Logger2.log(Log.DEBUG, "FirebaseMessageReceiver", "deviceInfo -> ${AppUtils.getDeviceDescription()}")
    }
}
