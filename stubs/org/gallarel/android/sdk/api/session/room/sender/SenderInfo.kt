// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.sender

data class SenderInfo(
    val userId: String,
    val displayName: String?,
    val isUniqueDisplayName: Boolean,
    val avatarUrl: String?
) {
    val disambiguatedDisplayName: String
        get() = when {
            displayName.isNullOrBlank() -> userId
            isUniqueDisplayName -> displayName
            else -> "$displayName ($userId)"
        }
}
