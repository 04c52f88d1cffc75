/*
 * Sends one display name for a contact to the producer channel and then closes it.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import kotlinx.coroutines.channels.ProducerScope

private class ChatViewViewModelGetDisplayNameFromMatrixIdAsFlowContact1(
  private val callbackFlow: ProducerScope<String?>,
) {
  suspend fun invoke(contactDto: ContactDTO?) {
    // The localized "you" string is sent for the current user's own contact. For a null contactDto
    // the id check fails, so null is sent.
    val name = if (contactDto?.id != MobileConfig.getInstance().userIdentity) {
      contactDto?.displayName
    } else {
      EvrizoApplication.appContext().getString(R.string.you)
    }
    callbackFlow.trySend(name)
    callbackFlow.close(cause = null)
  }
}
