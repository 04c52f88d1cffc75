package com.evrizo.mobile.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import logging.Logger2
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.rx.services.token.JwtTokenManager
import com.evrizo.mobile.android.MobileConfig

/**
 * A [BroadcastReceiver] that handles the JWT token update.
 */
class JwtTokenReceiver : BroadcastReceiver() {
	private val logTag = JwtTokenReceiver::class.java.simpleName

	override fun onReceive(context: Context?, intent: Intent?) {
		Logger2.log(Log.DEBUG, logTag, "jwtTokenObserver broadcast receiver")

		// From Android 13 the token is read with the typed getParcelableExtra; earlier versions use
		// the deprecated untyped one.
		val tokenResult: JwtTokenManager.TokenResult? =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent?.getParcelableExtra("jwt_updated_access_token", JwtTokenManager.TokenResult::class.java)
			}
			else {
				@Suppress("DEPRECATION")
				intent?.getParcelableExtra("jwt_updated_access_token")
			}

		// Matrix is initialised only when a token was found and a chat user id is set; otherwise
		// the broadcast is ignored.
		tokenResult?.let {
			if (MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixUserId, "").isNotEmpty()) {
				MatrixConfigManager.initMatrix(it)
			}
		}
	}
}
