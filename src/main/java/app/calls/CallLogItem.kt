/*
 * Holds one call-log entry as mutable properties and flattens it into an Android Bundle with
 * toBundle. Every field has a default, so an item can be built empty and filled in later; name
 * starts as "Unknown" and the capability and seen/played flags start false. toBundle writes each
 * property under a string key. The enum type is stored by its constant name, and the two nullable
 * Booleans are written only when they are set.
 */
package app.calls

import android.os.Bundle
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider

data class CallLogItem(
        var contactId: String? = null,
        var id: String? = null,
        var type: CommunicationHistoryProvider.LOG_TYPES? = null,
        var callItemId: String? = null,
        var click2CallUri: String? = null,
        var seen: Boolean = false,
        var name: String? = "Unknown",
        var number: String? = null,
        var presenceActId: String? = null,
        var inCall: Boolean? = null,
        var isPresenceAvailable: Boolean? = null,
        var startTime: String? = null,
        var url: String? = null,
        var capChat: Boolean = false,
        var capSms: Boolean = false,
        var capCollaboration: Boolean = false,
        var capPartialCollaboration: Boolean = false,
        var licenseCollaboration: Boolean = false,
        var isPlayed: Boolean = false,
        var lookup: String? = null

) {
    /**
     * Builds a new Bundle on each call, so changing the item afterwards does not change a Bundle
     * already returned.
     */
    fun toBundle():Bundle {
        val b = Bundle()

        b.putString("contactId",contactId)
        b.putString("id",id)
        // Stores the enum by its name, so a reader has to look the constant up by that string; a
        // null type is stored as a null string.
        b.putString("type",type?.name)
        b.putString("callItemId",callItemId)
        b.putString("click2CallUri",click2CallUri)
        // The key is "isSeen" even though the property is seen, so readers must use this key.
        b.putBoolean("isSeen",seen)
        b.putString("name",name)
        b.putString("number",number)
        b.putString("presenceActId",presenceActId)
        // A null inCall leaves the key absent rather than writing false, so a reader can tell "not
        // set" apart from false; isPresenceAvailable is handled the same way.
        inCall?.let{b.putBoolean("inCall",it)}
        isPresenceAvailable?.let{b.putBoolean("isPresenceAvailable",it)}
        b.putString("startTime",startTime)
        b.putString("url",url)
        b.putBoolean("capChat",capChat)
        b.putBoolean("capSms",capSms)
        b.putBoolean("capCollaboration",capCollaboration)
        b.putBoolean("capPartialCollaboration",capPartialCollaboration)
        b.putBoolean("licenseCollaboration",licenseCollaboration)
        b.putBoolean("isPlayed",isPlayed)
        b.putString("lookup",lookup)
        return b
    }
}
