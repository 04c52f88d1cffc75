/*
 * Supplies room display names for the SDK's fallback provider, with every override returning a
 * single space whatever names, member count, direct flag or invite state it is given, so each room
 * named through it shows as blank.
 */
package com.evrizo.mobile.android.chat.util

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.BlendModeColorFilter
import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider

class BlankRoomDisplayNameFallbackProvider : RoomDisplayNameFallbackProvider {

    companion object {
        /**
         * Exposed to Java as a static field, this holds a ScrollState whose scroll position starts
         * at 22.
         */
        @JvmField
        val placeholder = ScrollState(22)
    }

    override fun getNameFor1member(name: String): String = " "
    override fun getNameFor2members(name1: String, name2: String): String = " "
    override fun getNameFor3members(name1: String, name2: String, name3: String): String = " "
    override fun getNameFor4members(name1: String, name2: String, name3: String, name4: String): String = " "
    override fun getNameFor4membersAndMore(name1: String, name2: String, name3: String, remainingCount: Int): String = " "
    override fun getNameForEmptyRoom(isDirect: Boolean, leftMemberNames: List<String>): String = " "
    override fun getNameForRoomInvite(): String = " "
}
