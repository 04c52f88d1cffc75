// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.user

data class User(val userId: String, val displayName: String? = null, val avatarUrl: String? = null)
