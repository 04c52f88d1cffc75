// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api

import android.content.Context
import okhttp3.Interceptor
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.provider.CustomEventTypesProvider
import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider

data class MatrixConfiguration(
    val roomDisplayNameFallbackProvider: RoomDisplayNameFallbackProvider? = null,
    val interceptors: List<Interceptor> = emptyList(),
    val withUiKarereEventFactory: CustomEventTypesProvider? = null
)

class Matrix(context: Context, val matrixConfiguration: MatrixConfiguration) {
    private val authenticationService = AuthenticationService(context.applicationContext ?: context, matrixConfiguration)

    fun authenticationService(): AuthenticationService = authenticationService
}
