package com.evrizo.mobile.android.ui.chat

import com.evrizo.mobile.android.EvrizoCallsManager

/**
 * Fetches the contact for evrizoContactId and starts a call through EvrizoCallsManager only when
 * that contact has a non-empty preferredNumber, so a missing contact or number does nothing.
 */
internal suspend fun ChatListFragment.onCallClicked(evrizoContactId: String) {
    val contactDTO = viewModel.repository.getContactInfo(evrizoContactId, false)
    val preferredNumber = contactDTO?.preferredNumber ?: ""
    if (preferredNumber.isNotEmpty()) {
        EvrizoCallsManager.getInstance()
            .startCall(preferredNumber, activity, contactDTO!!.id, contactDTO)
    }
}
