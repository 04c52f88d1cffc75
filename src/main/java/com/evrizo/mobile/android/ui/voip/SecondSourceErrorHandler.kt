/*
 * Used with onErrorReturn on the local contact load, turning any error into a newly constructed
 * ContactsDTO so zipping still emits.
 */
package com.evrizo.mobile.android.ui.voip

import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO
import io.reactivex.rxjava3.functions.Function

class SecondSourceErrorHandler : Function<Throwable, ContactsDTO> {

    @Throws(Throwable::class)
    override fun apply(throwable: Throwable): ContactsDTO {
        return ContactsDTO()  // Return default value in case of error
    }
}
