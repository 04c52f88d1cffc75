/*
 * Calls the SCP directory API over Volley, with the base URL taken from the ScpApiUrl setting and
 * every request tagged "jwtToken". The contact search is a callback-based Flow that emits the
 * collected matches. The versions and sources lookups are suspend functions that listener classes
 * resume with the parsed body, or with null on error. updateDirectorySource chains those two
 * lookups and stores the first source id in MobileConfig.
 */
package com.evrizo.mobile.android.rx.services.directory

import android.net.Uri
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.MultiSourceErrorListener
import com.evrizo.mobile.android.rx.services.directory.contacts.model.DirectoryContact
import com.evrizo.mobile.android.rx.services.directory.model.DirectorySources
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger2
import app.network3.GsonBodyRequest
import scp.ScpVersions

fun getDirectoryContactsAsFlow(
    searchQuery: String,
): Flow<List<DirectoryContact>> = callbackFlow {
    // trySend passes this same list instance to the collector, not a copy.
    val contactList = ArrayList<DirectoryContact>()

    val contactsUrl =
        Uri.parse(MobileConfig.getInstance().getString(MobileConfig.Keys.ScpApiUrl, "")).buildUpon()
            .build()

    // For filter "ann" this is {ScpApiUrl}/v2/directory/contacts/search?filter=ann; Uri.Builder
    // encodes the filter value.
    val directoryContactsUrl =
        contactsUrl.buildUpon()
            .appendPath("v2")
            .appendPath("directory")
            .appendPath("contacts")
            .appendPath("search")
            .appendQueryParameter("filter", searchQuery)
            .build()
            .toString()

    Logger2.log(Log.DEBUG, "DirectoryContactsManager", "getDirectoryContacts requestUrl: $directoryContactsUrl")

    // Marks any cached response for this URL as needing a refresh; fullExpire false keeps the
    // entry stored.
    EvrizoApplication
        .MainThread
        .getInstance().volleyManager
        .createRequestQueue()
        .cache
        .invalidate(directoryContactsUrl, false)

    val token = "jwtToken"
    val jwtRequest = GsonBodyRequest(
        Request.Method.GET,
        directoryContactsUrl,
        DirectoryContact::class.java,
        Response.Listener<DirectoryContact> { response ->
            // The search answers one DirectoryContact whose "contacts" holds the matches.
            contactList.addAll(response.contacts)
            // trySend never suspends; if the channel is closed or its buffer is full, the list is
            // not delivered and the result is ignored.
            trySend(contactList)
        },
        MultiSourceErrorListener(this, 1)
    )
    jwtRequest.setTag(token)
    EvrizoApplication
        .MainThread
        .getInstance()
        .volleyManager
        .createRequestQueue()
        .add(jwtRequest)
    // Keeps the producer suspended so the flow stays active for the Volley callback until the
    // channel closes or the collector cancels.
    awaitClose()
}

/** The SCP directory's sources ({ScpApiUrl}/v2/directory/sources, with the JWT); null when the request fails. */
suspend fun getDirectorySources(): DirectorySources? = suspendCoroutine { continuation ->
    val url = Uri.parse(MobileConfig.getInstance().getString(MobileConfig.Keys.ScpApiUrl, "")).buildUpon()
        .appendPath("v2").appendPath("directory").appendPath("sources").build().toString()
    // The coroutine stays suspended until one of these listeners resumes it.
    val request = GsonBodyRequest(Request.Method.GET, url, DirectorySources::class.java,
        DirectorySourcesListener<DirectorySources>(continuation), DirectorySourcesErrorListener(continuation))
    request.setTag("jwtToken")
    EvrizoApplication.instance.volleyManager.requestQueue.add(request)
}

/** The API versions the SCP host serves ({ScpApiUrl}/versions, with the JWT); null when the request fails. */
suspend fun getScpVersions(): ScpVersions? = suspendCoroutine { continuation ->
    val url = Uri.parse(MobileConfig.getInstance().getString(MobileConfig.Keys.ScpApiUrl, "")).buildUpon()
        .appendPath("versions").build().toString()
    val request = GsonBodyRequest(Request.Method.GET, url, ScpVersions::class.java,
        ScpVersionsListener<ScpVersions>(continuation), ScpVersionsErrorListener(continuation))
    request.setTag("jwtToken")
    EvrizoApplication.instance.volleyManager.requestQueue.add(request)
}

/**
 * Stores the directory source that directory contacts are looked up in (DirectorySourceId: the first
 * source the SCP host lists), where the host serves the v2 directory API.
 */
suspend fun updateDirectorySource() {
    // A failed versions call or a list without "v2" leaves the stored DirectorySourceId unchanged.
    if (getScpVersions()?.versions?.contains("v2") != true) return
    // The stored value is also left unchanged when the sources call fails, the list is empty or
    // the first id is null.
    getDirectorySources()?.sources?.firstOrNull()?.id?.let {
        MobileConfig.getInstance().putString(MobileConfig.Keys.DirectorySourceId, it)
    }
}
