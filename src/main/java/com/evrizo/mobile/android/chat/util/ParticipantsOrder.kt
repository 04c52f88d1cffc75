package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.Stable
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper

// Moves the signed-in user to the end of the participant list
@Stable
fun splitCurrentUserLast(muc: ArrayList<ParticipantsWrapper>): ArrayList<ParticipantsWrapper> {
    val list = muc.filterTo(ArrayList()) { MobileConfig.getInstance().userIdentity != it.evrizoUserId }
    return (list + muc.filter { MobileConfig.getInstance().userIdentity == it.evrizoUserId }) as ArrayList<ParticipantsWrapper>
}
