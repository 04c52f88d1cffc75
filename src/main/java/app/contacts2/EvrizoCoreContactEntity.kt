/*
 * Holds a stored contact that ContactMapper converts. contactId, image, incall, inlist and vcard
 * are non-null, while collaboration and presence may be null and get defaults during mapping.
 */
package app.contacts2

import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTOWithActivityDTOFields

data class CoreContactEntity(
    val contactId: String,
    val collaboration: Boolean?,
    val company: String?,
    val contactStatus: String?,
    val firstname: String?,
    val lastName: String?,
    val image: Int,
    val incall: Boolean,
    val inlist: Boolean,
    val preferredNumber: String?,
    val type: String?,
    val vcard: Int,
    val matrixId: String?,
    val modifiedAt: Long?,
    val presence: PresenceDTOWithActivityDTOFields?
)
