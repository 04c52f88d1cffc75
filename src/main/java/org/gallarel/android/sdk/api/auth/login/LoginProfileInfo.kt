package org.gallarel.android.sdk.api.auth.login

/**
 * This data class returns basic login information for a given user id.
 *
 * @property matrixId id of the user
 * @property displayName actual username of the user, or null
 * @property fullAvatarUrl down-loadable matrix content uri for user's avatar, or null
 */
data class LoginProfileInfo(
    val matrixId: String,
    val displayName: String?,
    val fullAvatarUrl: String?
)
