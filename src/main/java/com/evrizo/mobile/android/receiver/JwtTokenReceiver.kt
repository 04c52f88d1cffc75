package com.evrizo.mobile.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import logging.Logger2
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.rx.services.token.JwtTokenManager
import ee.ChatNotificationHandler
import ne.ChatAccount

/**
 * A [BroadcastReceiver] that handles the JWT token update.
 */
class JwtTokenReceiver : BroadcastReceiver() {
	private val logTag = JwtTokenReceiver::class.java.simpleName

	override fun onReceive(context: Context?, intent: Intent?) {
		Logger2.log(Log.DEBUG, logTag, "jwtTokenObserver broadcast receiver")

		// From Android 13 the token is read through ChatNotificationHandler; earlier versions use
		// the deprecated untyped getParcelableExtra.
		val tokenResult: JwtTokenManager.TokenResult? =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent?.let { ChatNotificationHandler.getTokenResult(it) }
			}
			else {
				@Suppress("DEPRECATION")
				intent?.getParcelableExtra("jwt_updated_access_token")
			}

		// Matrix is initialised only when a token was found and a chat user id is set; otherwise
		// the broadcast is ignored.
		tokenResult?.let {
			if (ChatAccount.getUserId().isNotEmpty()) {
				MatrixConfigManager.initMatrix(it)
			}
		}
	}
}
