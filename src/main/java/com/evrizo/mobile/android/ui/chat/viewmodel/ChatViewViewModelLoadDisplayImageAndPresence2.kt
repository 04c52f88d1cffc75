/*
 * Decodes the room avatar URI into a bitmap via the content resolver, closes the stream, and
 * applies it without a view; avatarUri must be non-null.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.graphics.BitmapFactory

private class ChatViewViewModelLoadDisplayImageAndPresence2(
  private val model: ChatViewViewModel,
) {
  suspend fun invoke() = model.applyDisplayImage(
    image = model.roomDataWrapper.avatarUri!!.let {
          model.context.contentResolver.openInputStream(it)
        }.use { BitmapFactory.decodeStream(it) },
    view = null,
  )
}
