/*
 * Maps a CoreContactEntity to a ContactDTO, building a nested PresenceDTO and ActivityDTO from the
 * entity's optional presence.
 */
package app.contacts2

import com.evrizo.mobile.android.rx.services.contacts.model.ActivityDTO
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO

/**
 * Converts a stored contact into a [ContactDTO]. A missing presence still yields a [PresenceDTO],
 * filled with nulls and false flags.
 */
object ContactMapper {
fun toContactDTO(entity: CoreContactEntity): ContactDTO {
    val presence = entity.presence
    // Each presence field is read with a safe call, so a null presence gives null access values,
    // capabilities, role and note. The three Boolean flags use == true, so null becomes false; for
    // example, a null activityAvailable gives false.
    val presenceDTO = PresenceDTO(
        presence?.activityAccess,
        presence?.futurePresenceAccess,
        presence?.noteAccess,
        presence?.roleAccess,
        ActivityDTO(
            presence?.activityAvailable == true,
            presence?.activityExpiration,
            presence?.activityId
        ),
        presence?.isAvailable == true,
        presence?.capabilities,
        presence?.isIdle == true,
        presence?.role,
        presence?.note
    )

    // A null collaboration likewise becomes false. Other fields copy across unchanged, with
    // contactId becoming id and lastName passed as lastname.
    return ContactDTO(
        id = entity.contactId,
        collaboration = entity.collaboration == true,
        company = entity.company,
        contactStatus = entity.contactStatus,
        firstname = entity.firstname,
        image = entity.image,
        incall = entity.incall,
        inlist = entity.inlist,
        lastname = entity.lastName,
        preferredNumber = entity.preferredNumber,
        presence = presenceDTO,
        type = entity.type,
        vcard = entity.vcard,
        matrixId = entity.matrixId
    )
}
}
