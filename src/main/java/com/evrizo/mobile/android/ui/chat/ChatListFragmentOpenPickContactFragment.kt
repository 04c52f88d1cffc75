package com.evrizo.mobile.android.ui.chat

import com.evrizo.mobile.android.MobileConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens a direct chat with a directory contact. On the IO dispatcher it fetches the contact by
 * contactId and joins its uepId with the MatrixHomeServer setting into a Matrix user id. It then
 * asks the repository for a direct room and, if one is returned, opens it on the main thread with
 * the contact info from getContactInfo. A null contactId, an unknown contact, an empty uepId or a
 * null room opens nothing. The final main-thread block always runs after the IO block, so
 * loadingLiveData ends false in every case and is set twice on success.
 */
internal suspend fun ChatListFragment.openPickContactFragment(contactId: String?) {
    withContext(Dispatchers.IO) {
        if (contactId == null) {
            return@withContext
        }
        val contact = viewModel.directoryRepository.getDirectoryContact(contactId)
        if (contact != null) {
            val uepId = contact.uepId
            if (uepId?.isNotEmpty() == true) {
                val contactInfo = viewModel.repository.getContactInfo(contactId, false)
                val uepId2 = contact.uepId!!
                // Matrix user id in the form @localpart:homeserver
                val matrixId = if (uepId2.isNotEmpty()) {
                    "@" + uepId2 + ":" + MobileConfig.getInstance()
                        .getString(MobileConfig.Keys.MatrixHomeServer, "")
                } else null
                if (matrixId != null && matrixId.isNotEmpty()) {
                    viewModel.repository.createDirectRoom(matrixId)?.let {
                        withContext(Dispatchers.Main) {
                            openChatFragment(it, contactInfo)
                            viewModel.loadingLiveData.setValue(false)
                        }
                    }
                }
            }
        }
    }
    // LiveData.setValue must run on the main thread.
    withContext(Dispatchers.Main) {
        viewModel.loadingLiveData.setValue(false)
    }
}
