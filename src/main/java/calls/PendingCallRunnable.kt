package calls

import android.content.Context
import android.util.Log

import com.google.firebase.messaging.RemoteMessage
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiver
import logging.Logger2

/**
 * Hands an incoming call push to the engine as a pending incoming call when the Telecom connection
 * service takes the call. pushType is the push notification type passed to the engine;
 * forceResume resumes the engine first.
 */
class PendingCallRunnable(
    @JvmField val context: Context,
    @JvmField val pushType: Int,
    @JvmField val remoteMessage: RemoteMessage,
    @JvmField val forceResume: Boolean
) : Runnable {
    override fun run() {
        val engine = EvrizoApplication.instance.engineManager.engine
        if (forceResume) {
            engine.forceResume()
        }
        val callService = engine.callService ?: return
        val callId = FirebaseMessageReceiver.getDataValue(remoteMessage, "callId")
        Logger2.log(Log.DEBUG, "FirebaseMessageReceiver", "reportPendingIncomingCallFromPushPayload(callId: $callId, type: $pushType)")
        callService.reportPendingIncomingCallFromPushPayload(
            callId,
            FirebaseMessageReceiver.getDataValue(remoteMessage, "X-Evrizo-CTI-Call-ID"),
            FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyDisplayName"),
            FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyDisplayNumber"),
            FirebaseMessageReceiver.getDataValue(remoteMessage, "remotePartyId"),
            pushType
        )
    }
}
