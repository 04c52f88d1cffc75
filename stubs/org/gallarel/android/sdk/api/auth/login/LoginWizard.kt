// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.auth.login

import org.gallarel.android.sdk.api.session.Session

class LoginWizard internal constructor(private val custom: (Map<String, Any>) -> Session) {
    suspend fun loginCustom(data: Map<String, Any>): Session = custom(data)
}
