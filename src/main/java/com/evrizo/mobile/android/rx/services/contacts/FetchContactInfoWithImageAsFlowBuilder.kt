package com.evrizo.mobile.android.rx.services.contacts

import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.rx.services.contacts.model.ContactInfoWithImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Builder for the fetchContactInfoWithImageAsFlow flow.
 * Turns the contact DTO flow into a flow of contacts with their image;
 * the last value is emitted again when the source flow completes.
 */
class FetchContactInfoWithImageAsFlowBuilder {
    fun build(
        contactId: String,
        force: Boolean,
        applyRefreshLimit: Boolean
    ): Flow<ContactInfoWithImage?> {
        return flow {
            var lastEmitted: ContactInfoWithImage? = null
            EvrizoCoreContactInfoManager.fetchEvrizoContactAsFlow(
                contactId,
                force,
                applyRefreshLimit
            ).onEach { dto ->
                val info = dto?.let { contactDTO ->
                    val imageVersion = contactDTO.image
                    // An image version of zero or below means the contact has no image; it is
                    // emitted with a null bitmap and nothing is loaded.
                    val bitmap = if (imageVersion <= 0) null
                    else ChatUtil.loadImageBitmap(
                        EvrizoCoreContactInfoManager.ContactUris.getImageUri(contactId, imageVersion.toString()).toString(),
                        false
                    )
                    ContactInfoWithImage(contactDTO, bitmap)
                }
                lastEmitted = info
                emit(lastEmitted)
            }.onCompletion {
                // Runs on normal completion and on failure alike, so the last value, possibly
                // null, is emitted a second time; not once the collector has stopped (first()),
                // where a further emit throws.
                if (it !is CancellationException) this@flow.emit(lastEmitted)
            }.collect()
        }
    }
}
