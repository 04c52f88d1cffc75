/*
 * Loads the back participant's avatar as a bitmap from its avatarUrl through ChatUtil, with
 * logging turned off; the model field goes unused.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.graphics.Bitmap
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.ChatUtil

private class ChatViewViewModelFetchGroupAvatarBitmapsBitmapBack1(
  private val model: ChatViewViewModel,
  private val participantBack: ParticipantsWrapper,
) {
  suspend fun invoke(): Bitmap = ChatUtil.loadImageBitmap(
    picUrl = participantBack.avatarUrl.toString(),
    loggingPermission = false,
  )
}
