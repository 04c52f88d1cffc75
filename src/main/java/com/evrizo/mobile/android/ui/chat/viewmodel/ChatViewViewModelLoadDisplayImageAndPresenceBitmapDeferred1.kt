/*
 * Loads the room contact's image URL as a bitmap through ChatUtil with logging off; contactInfo
 * must be non-null or this throws.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.graphics.Bitmap
import com.evrizo.mobile.android.chat.util.ChatUtil

private class ChatViewViewModelLoadDisplayImageAndPresenceBitmapDeferred1(
  private val model: ChatViewViewModel,
) {
  suspend fun invoke(): Bitmap = ChatUtil.loadImageBitmap(
    picUrl = model.roomDataWrapper.contactInfo!!.getImageUrl(),
    loggingPermission = false,
  )
}
