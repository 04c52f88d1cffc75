package com.evrizo.mobile.android.ui.chat.viewmodel

/**
 * Bound to one view model, so every invoke fetches avatars for that same model.
 */
private class ChatViewViewModelFetchGroupAvatarBitmaps1(
  private val model: ChatViewViewModel,
) {
  // Re-enters the suspended call; its arguments are kept in the saved state.
  suspend fun invoke() = model.fetchGroupAvatarBitmaps(null, null)
}
