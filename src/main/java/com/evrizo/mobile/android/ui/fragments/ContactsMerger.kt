/*
 * Merges two contact lists for a search query, and also reacts to a received diversion number. As
 * a BiFunction, apply takes the server result and the local result and returns the server list,
 * with a header placed before each non-empty part. As an Observer, only onNext acts: it treats
 * query as a SetPresenceEndTimeFragment and updates that fragment's diversion widgets.
 */
package com.evrizo.mobile.android.ui.fragments

import android.text.TextUtils
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

// Merges server and local contacts under section headers, or, as an observer,
// applies a received diversion number to a SetPresenceEndTimeFragment
class ContactsMerger(@JvmField val query: Any?) : Observer<Any>, BiFunction<Any, Any, Any> {

    constructor(query: String?, fragment: ContactsListFragmentRx?) : this(query)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        // The value is cast without a check, so a non-String item throws ClassCastException. After
        // the cast on the next line, query is used as a SetPresenceEndTimeFragment.
        var number = o as String
        query as SetPresenceEndTimeFragment?
        if (TextUtils.isEmpty(number) || number == "null") {
            number = ""
        }
        query!!.diversionNumber = number
        // When a number is present, the spinner selects option 2 and the field shows the number.
        // Otherwise the spinner goes back to option 0 and the edit field keeps its old text.
        if (!TextUtils.isEmpty(query.diversionNumber)) {
            query.diversionOptionsSpinner.setSelection(2)
            query.diversionNumberEdit.setText(query.diversionNumber)
        } else {
            query.diversionOptionsSpinner.setSelection(0)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun apply(apiResult: Any, localContacts: Any): Any {
        val apiResultList = apiResult as ContactsDTO
        val localList = localContacts as ContactsDTO
        // Headers and local contacts are added only when the query is non-empty. With an empty or
        // null query, the server list comes back unchanged and local contacts are dropped.
        if (!TextUtils.isEmpty(query as String?)) {
            if (apiResultList.contact.isNotEmpty()) {
                //only if there is api results add header
                val extensionHeaderBegin = ContactDTO()
                extensionHeaderBegin.id = "header_one"
                extensionHeaderBegin.type = "header"
                // The contains check stops a second header from being inserted when the same list
                // is merged again.
                if (!apiResultList.contact.contains(extensionHeaderBegin)) {
                    apiResultList.contact.add(0, extensionHeaderBegin)
                }
            }
            if (localList.contact.size > 0) {
                //only if there are local results add header
                val extensionHeaderEnd = ContactDTO()
                extensionHeaderEnd.id = "header_two"
                extensionHeaderEnd.type = "header"
                if (!apiResultList.contact.contains(extensionHeaderEnd)) {
                    apiResultList.contact.add(extensionHeaderEnd)
                }
                // For example, 3 server and 2 local contacts give [header_one, s1, s2, s3,
                // header_two, l1, l2], which is 7 items.
                apiResultList.contact.addAll(localList.contact)
            }
        }
        // The server result's own list is changed in place and returned, not a new list.
        return apiResultList
    }
}
