/*
 * Appends the second argument's contacts onto the first argument's list and returns that same
 * first object, now changed in place.
 */
package com.evrizo.mobile.android.ui.voip

import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO
import io.reactivex.rxjava3.functions.BiFunction

class ContactsMerger : BiFunction<ContactsDTO, ContactsDTO, ContactsDTO> {
    override fun apply(local: ContactsDTO, remote: ContactsDTO): ContactsDTO {
        local.contact.addAll(remote.contact)
        return local
    }
}
