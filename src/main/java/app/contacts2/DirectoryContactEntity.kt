/*
 * Holds one directory contact as an immutable data class. Only contactId is non-null, and equality
 * compares all twelve fields.
 */
package app.contacts2

import com.evrizo.mobile.android.rx.services.directory.contacts.model.Permissions
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Presence

data class DirectoryContactEntity(
    val contactId: String,
    val uepId: String?,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val displayName: String?,
    val role: String?,
    val mood: String?,
    val sourceId: String?,
    val uid: String?,
    val permissions: Permissions?,
    val presence: Presence?
)
