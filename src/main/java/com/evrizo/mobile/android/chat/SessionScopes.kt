/*
 * Hands out one IO-dispatched coroutine scope per session id from a shared map; the SessionScopes
 * object simply forwards to the extension function.
 */
package com.evrizo.mobile.android.chat

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.gallarel.android.sdk.api.session.Session

val scopesBySessionId: HashMap<String, CoroutineScope> = HashMap<String, CoroutineScope>(1)

// One coroutine scope per session id, created on first request.
fun Session.getSessionScope(): CoroutineScope {
    // Locking the map makes the lookup and insert one step, so two threads asking for the same id
    // get the same scope.
    synchronized(scopesBySessionId) {
        val key = sessionId
        return scopesBySessionId[key] ?: run {
            val scope = CoroutineScope(Dispatchers.IO)
            scopesBySessionId[key] = scope
            scope
        }
    }
}

object SessionScopes {
    fun getSessionScope(session: Session): CoroutineScope = session.getSessionScope()
}
