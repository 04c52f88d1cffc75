/*
 * Fetches a contact record, its vcard and an optional image as one result by wrapping Volley
 * callbacks in suspending calls, and hands flow-based fetches to builder classes. The contact
 * request must finish first, because the vcard and image URLs use its vcard and image values. An
 * empty URL or a failed request yields null. retryPolicy's TTLs apply to every request made here.
 */
package com.evrizo.mobile.android.rx.services.contacts

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.ContactInfoWithImage
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO
import api.DefaultRequestConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network3.TypedJsonRequest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

object EvrizoCoreContactInfoManager{

    /**
     * 20 seconds in milliseconds, i.e. 20000.
     */
    @JvmField
    val CACHE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20)
    /**
     * Supplies softTtl and hardTtl to each request; CachedContactListener also treats a softTtl of
     * 0 as allowing soft-expired cache entries.
     */
    @JvmField
    val retryPolicy = DefaultRequestConfig()

    /**
     * Returns null only when the contact itself is missing; a missing vcard or image leaves that
     * part null in the result.
     */
    suspend fun fetchCombinedContactInfo(evrizoCoreContactId: String) : CombinedContactInfo? {

        val defaultRetryPolicy = retryPolicy

        // Empty when the base URL is unavailable, in which case the coroutine resumes with null
        // without sending a request.
        val contactUrl = ContactUris.buildContactUri(evrizoCoreContactId, "")?.toString() ?: ""


        val contact: ContactDTO? = suspendCancellableCoroutine { continuation ->
            if (contactUrl.isEmpty()) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            } else {
                val uncachedRequest = TypedJsonRequest(
                    contactUrl,
                    ContactDTO::class.java,
                    CachedContactListener<Any?>(evrizoCoreContactId, contactUrl, continuation),
                    CachedContactErrorListener(continuation),
                    defaultRetryPolicy.softTtl,
                    defaultRetryPolicy.hardTtl
                )

                EvrizoApplication.instance.volleyManager.createRequestQueue().add(uncachedRequest)
            }
        }

        if(contact == null){
            return null
        }

        // If versionName is "7", the vcard URL becomes <base>/<id>/vcard?ver=7; an empty one
        // leaves the query parameter off.
        val versionName = contact.vcard.toString()
        var vcardUri: Uri? = if (!TextUtils.isEmpty(versionName))
            ContactUris.buildContactUri(evrizoCoreContactId, "vcard")?.buildUpon()?.appendQueryParameter("ver", versionName)?.build()
        else
            ContactUris.buildContactUri(evrizoCoreContactId, "vcard")

        val vcardUrl = vcardUri?.toString() ?: ""

        // Suspends until VcardResponseListener or VcardFetchErrorListener resumes the continuation
        // both receive.
        val vcard: VcardDTO? = suspendCancellableCoroutine { continuation ->
            if (vcardUrl.isEmpty()) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            } else {
                val cachedRequest = TypedJsonRequest(
                    vcardUrl,
                    VcardDTO::class.java,
                    VcardResponseListener<Any?>(evrizoCoreContactId, vcardUrl, continuation),
                    VcardFetchErrorListener(continuation),
                    defaultRetryPolicy.softTtl,
                    defaultRetryPolicy.hardTtl
                )

                EvrizoApplication.instance.volleyManager.createRequestQueue().add(cachedRequest)
            }
        }

        // An image value of 0 or less loads no picture; a value of 5 loads
        // <base>/<id>/image?ver=5.
        val bitmap: Bitmap? = if(contact.image > 0) {
            val contactImageUrl = ContactUris.getImageUri(evrizoCoreContactId, contact.image.toString()).toString()
            ChatUtil.loadImageBitmap(contactImageUrl, false)
        } else null

        return CombinedContactInfo(contact, vcard, bitmap)
    }

    fun fetchContactInfoWithImageAsFlow(
        contactId: String,
    ): Flow<ContactInfoWithImage?> {
        return FetchContactInfoWithImageAsFlowBuilder().build(
            contactId = contactId,
            force = false,
            applyRefreshLimit = false
        )
    }

    fun fetchEvrizoContactAsFlow(evrizoContactId: String, fetchImage: Boolean, fetchVcard: Boolean): Flow<ContactDTO> {
        return FetchEvrizoContactAsFlowBuilder().build(evrizoContactId, fetchImage, fetchVcard)
    }


    object ContactUris {

        /**
         * Appends id, then type, as path segments to the contacts base URL, so id 42 and type
         * vcard give <base>/42/vcard; returns null when the base URL is null.
         */
        fun buildContactUri(id: String?, type: String?): Uri? {
            return ApiUrls.contactsInfoUrl()?.buildUpon()?.appendPath(id)?.appendPath(type)?.build()
        }

        fun getImageUri(id: String?, ver: String?): Uri? {
            return if (TextUtils.isEmpty(ver))
                buildContactUri(id, "image")
            else
                buildContactUri(id, "image")?.buildUpon()?.appendQueryParameter("ver", ver)?.build()
        }
    }
    @JvmField
    val fetchTimestamps = HashMap<String, Long>()
}
