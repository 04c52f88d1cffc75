package com.evrizo.mobile.android.rx.services.contacts

import android.util.Log
import com.android.volley.Response
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import kotlin.coroutines.Continuation
import logging.Logger2
import kotlin.coroutines.resume

// Listener for uncached fetch
class UncachedContactListener(
    private val contactId: String,
    private val continuation: Continuation<ContactDTO?>
) : Response.Listener<ContactDTO?> {

    override fun onResponse(response: ContactDTO?) {
        val uncachedContact = response as? ContactDTO

        Logger2.log(Log.DEBUG, "EvrizoCoreContactInfoManager", "$contactId -> getContact without cache response : $uncachedContact")

        // A ContactDTO response resumes with the contact. Any other response resumes the continuation
        // with null.
        if(uncachedContact != null){
            continuation.resume(uncachedContact)
        } else {
            continuation.resume(null)
        }
    }
}
