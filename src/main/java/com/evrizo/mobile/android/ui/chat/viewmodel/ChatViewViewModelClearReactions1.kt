package com.evrizo.mobile.android.ui.chat.viewmodel

/**
 * Bound to one view model, so every invoke clears reactions on that same model.
 */
private class ChatViewViewModelClearReactions1(
  private val model: ChatViewViewModel,
) {
  // Re-enters the suspended call; its arguments are kept in the saved state.
  suspend fun invoke() = model.clearReactions(null, null)
}
