/*
 * Callback told when a session is set and when it is cleared.
 */
package com.evrizo.mobile.android.chat

import org.gallarel.android.sdk.api.session.Session

interface MatrixSessionListener {
    fun onSessionSet(session: Session)

    fun onSessionCleared()
}
