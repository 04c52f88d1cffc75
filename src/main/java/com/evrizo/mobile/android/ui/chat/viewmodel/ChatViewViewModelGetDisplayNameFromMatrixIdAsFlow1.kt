/*
 * Turns a contact flow into a single display name sent to the producer channel, which is closed
 * after the first emission.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.tele2.R
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect

private class ChatViewViewModelGetDisplayNameFromMatrixIdAsFlow1(
  private val model: ChatViewViewModel,
  private val matrixId: String,
) {
  suspend fun invoke(callbackFlow: ProducerScope<String?>) {
    model.chatRepository.contactRepository.getContactFlow(matrixId).collect { contactDto ->
      val name =
        if (contactDto?.id != MobileConfig.getInstance().userIdentity) {
          contactDto?.displayName
        } else {
          EvrizoApplication.appContext().getString(R.string.you)
        }
      callbackFlow.trySend(name)
      // Once the channel is closed, any later contact update still reaches this collector, but its
      // trySend fails, so the caller sees one name only.
      callbackFlow.close(cause = null)
    }
  }
}
