package com.evrizo.mobile.android.ui.chat

import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates a group room from groupData on the IO dispatcher. When the repository returns a room,
 * the code switches to the main thread, opens the room through openChatFragment with no contact
 * info and clears the loading flag.
 */
internal suspend fun ChatListFragment.onCreateGroup(groupData: GroupDataWrapper) {
    withContext(Dispatchers.IO) {
        // When createRoom returns null, no chat opens and loadingLiveData is reset to false.
        viewModel.repository.createRoom(groupData)?.let {
            withContext(Dispatchers.Main) {
                openChatFragment(it, null)
                viewModel.loadingLiveData.setValue(false)
            }
        } ?: withContext(Dispatchers.Main) {
            viewModel.loadingLiveData.setValue(false)
        }
    }
}
