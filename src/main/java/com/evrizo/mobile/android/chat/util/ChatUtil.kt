/*
 * Gathers chat helpers that the UI calls one at a time: sp text measurement, a hashed Matrix user
 * id built from MobileConfig values, Coil bitmap loading turned into a suspend call, date and
 * message-preview text, avatar placeholders, send-state mapping and room titles. The helpers keep
 * no state of their own. They read the MobileConfig singleton, MatrixConfigManager.currentSession
 * and EvrizoApplication.instance. Event lookup runs in a fixed order: getTimelineEvent tries the
 * room's local store first, then hands off to loadTimelineEvent, which starts a timeline, pages
 * backwards and disposes the timeline on every exit.
 */
package com.evrizo.mobile.android.chat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import coil3.SingletonImageLoader
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.AppUtils.formatRelativeDay
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.getTimelineEvent
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.message.MessageType
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import org.gallarel.android.sdk.api.session.room.timeline.getLastMessageContent
import org.gallarel.android.sdk.api.session.room.timeline.getTextEditableContent
import org.gallarel.android.sdk.api.session.room.timeline.isEdition
import org.gallarel.android.sdk.api.session.room.timeline.isReply
import org.gallarel.android.sdk.api.util.ContentUtils

object ChatUtil {
    /**
     * Returns the width of the label prefixed with " - ", in sp, optionally plus a padding given
     * in dp and converted to sp. The conversion multiplies by density and divides by
     * scaledDensity. With density 3 and scaledDensity 3, 8 dp becomes 8 sp; with a 1.3 font scale
     * (scaledDensity 3.9), it becomes about 6.15 sp. A null label is measured as " - null".
     */
    fun measureLabelWidth(
        context: Context,
        label: String?,
        textSize: TextUnit,
        sizeDp: Float,
        withPadding: Boolean,
    ): TextUnit {
        val str = " - $label"
        val paddingTotal = sizeDp * context.resources.displayMetrics.density / context.resources.displayMetrics.scaledDensity
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSize.value,
            context.resources.displayMetrics
        )
        val mTextPaint = Paint()
        // The size is given in sp units so that the width comes out in sp, as returned.
        mTextPaint.textSize = textSize.value
        val width: Float = mTextPaint.measureText(str)
        return if (withPadding) (width + paddingTotal).sp else width.sp
    }

    /**
     * Returns null when no federation id is configured. Otherwise it SHA-1 hashes "f:<federation
     * id>:<userId>" and writes the 20 digest bytes as 40 uppercase hex digits, two per byte (a
     * byte of -1 becomes "FF"). The result is "@<40 hex digits>:<MatrixHomeServer value>", and
     * identical inputs always produce the same id.
     */
    fun buildMatrixUserId(userId: String): String? {
        val federationChatServer =
            MobileConfig.getInstance().getString(MobileConfig.Keys.ChatServerFederationId, "")
        val obfuscatedUserId = if (federationChatServer.isNotEmpty()) {
            val combinedString = "f:$federationChatServer:$userId"
            val digest = MessageDigest.getInstance("SHA-1")
            digest.digest(combinedString.toByteArray())
                .joinToString(separator = "") { b ->
                    "%02x".format(b).uppercase()
                }
        } else {
            ""
        }
        return if (obfuscatedUserId.isNotEmpty()) "@" + obfuscatedUserId + ":" + MobileConfig.getInstance()
            .getString(MobileConfig.Keys.MatrixHomeServer, "")
        else
            null
    }

     /**
      * Suspends until Coil finishes the request; CoilImageListener resumes the continuation with
      * the bitmap on success or null on error. With shouldAuth set, the Authorization header
      * carries the current Matrix session's access token; otherwise it uses
      * ApiUrls.bearerAuthHeader().
      */
     suspend  fun loadImageBitmap( url: String,  shouldAuth: Boolean): Bitmap? =
      suspendCancellableCoroutine { cont ->
         val imageLoader = SingletonImageLoader.get(EvrizoApplication.instance)
        val authHeader = if (shouldAuth) "Bearer ${
            MatrixConfigManager.currentSession?.sessionParams?.credentials
            ?.accessToken
        }" else
            ApiUrls.bearerAuthHeader()
         val target = ImageRequest.Builder(EvrizoApplication.instance ).apply {
             val networkHeaders = NetworkHeaders.Builder().apply {
                 add("Authorization", authHeader)
             }.build()
             httpHeaders(networkHeaders)

            data(url)
            target(CoilImageListener(cont, cont))
            // Hardware bitmaps are turned off so that the returned Bitmap is a software bitmap
            // whose pixels can be read.
            extras[coil3.Extras.Key.allowHardware] = false
        }
        imageLoader.enqueue(target.build())
    }

    /**
     * Compares the date with the current moment. A date on today's calendar day gives its time in
     * the DateFormatter TIME template when isHour is set, or the localized "today" string
     * otherwise. Any other day goes to formatRelativeDay(date, false, true). A null date throws
     * IllegalArgumentException.
     */
    fun formatMessageDate(date: Date?, isHour: Boolean): String {
        val fromDate = date
        val toDate = Calendar.getInstance().time
        if (fromDate == null || toDate == null) {
            throw IllegalArgumentException("Dates must not be null")
        }
        val from = Calendar.getInstance()
        from.time = fromDate
        val to = Calendar.getInstance()
        to.time = toDate
        // Era and year are checked as well as day of year, so 5 March of last year does not count
        // as today on 5 March of this year.
        if (from.get(Calendar.ERA) == to.get(Calendar.ERA) &&
            from.get(Calendar.YEAR) == to.get(Calendar.YEAR) &&
            from.get(Calendar.DAY_OF_YEAR) == to.get(Calendar.DAY_OF_YEAR)
        ) {

            if (isHour) {
                return SimpleDateFormat(
                    DateFormatter.Template.TIME.get(),
                    Locale.getDefault()
                ).format(fromDate)
            } else {
                return EvrizoApplication.instance.getString(R.string.today)
            }
        } else {
            return formatRelativeDay(date, false, true)
        }
    }

    /**
     * Returns "" for a null event or one without message content. For text, image, file and video
     * messages, replies have the quoted fallback stripped from their HTML and are turned into
     * plain text, while non-replies give their body, with a null body becoming "". Any other type
     * returns its body directly, which can be null.
     */
    fun getMessagePreview(event: TimelineEvent?): String? {
        if (event == null || event.getLastMessageContent() == null) return ""
        val preview = if (event.getLastMessageContent()?.msgType in
            listOf(
                MessageType.MSGTYPE_TEXT,
                MessageType.MSGTYPE_IMAGE,
                MessageType.MSGTYPE_FILE,
                MessageType.MSGTYPE_VIDEO
            )
        ) {
            if (event.isReply()) {
                android.text.Html.fromHtml(
                    ContentUtils.extractUsefulTextFromHtmlReply(
                        event.getTextEditableContent(true)
                    ), android.text.Html.FROM_HTML_MODE_LEGACY
                ).toString()
            } else {
                event.getLastMessageContent()?.body
            }
        } else {
            return event.getLastMessageContent()?.body // need to check for other message types???
        }

        return preview ?: ""
    }

    /**
     * Builds a square TextDrawable with white light sans-serif initials on a Material palette
     * color picked from the name's hash, so a given name always gets the same color.
     */
    fun createAvatarPlaceholder(name: String): TextDrawable {
        val key = name.takeIf { it.isNotBlank() } ?: "--" // Ensure color stability

        val colorList = ColorGenerator.MATERIAL.colors

        // Pick a stable color per name
        val color = colorList[Math.abs(key.hashCode()) % colorList.size]


        // Takes the first letter of the first and last space-separated words, uppercased, skipping
        // empty pieces: "ada byron lovelace" gives "AL", "Ada" gives "A", and a blank name gives
        // an empty string.
        val text = name.trim().split(" ")
            .filterIndexed { index, s ->
                (index == 0 || index == name.trim().split(" ").size - 1) &&
                        s.isNotEmpty()
            }
            .joinTo(StringBuffer(), "") { it.first().uppercase() }
            .toString()
        // color and text are reassigned below; only the later values reach the constructor.
        val builder = TextDrawable.Builder()
        builder.text = ""
        builder.color = Color.GRAY
        builder.shape = RectShape()
        builder.font = Typeface.create("sans-serif-light", Typeface.NORMAL)
        builder.textColor = Color.WHITE
        builder.shape = RectShape()
        builder.color = color
        builder.text = text
        val ph = TextDrawable(builder)
        return ph
    }

    /**
     * The checks run in order, so a state matching several predicates takes the first one: sent
     * maps to DELIVERED, sending or in progress to PENDING, and failed to ERROR. A null event, a
     * null send state or any other state also gives PENDING.
     */
    fun getMessageStatus(event: TimelineEvent?): MessageStatus {
        val sendState = event?.root?.sendState
        return when {
            sendState?.isSent() == true -> MessageStatus.DELIVERED
            sendState?.isSending() == true -> MessageStatus.PENDING
            sendState?.isInProgress() == true -> MessageStatus.PENDING
            sendState?.hasFailed() == true -> MessageStatus.ERROR
            else -> MessageStatus.PENDING
        }

    }

    /**
     * In a DM, the title is the contact's display name, else the first member's display name or
     * Matrix user id, else roomName. A group with a non-blank roomName keeps it, and a blank one
     * is named from its members.
     */
    fun getRoomDisplayName(
        roomName: String,
        isDm: Boolean,
        dm: ContactDTO?,
        roomMembers: List<ParticipantsWrapper>?,
        roomId: String
    ): String {

        return if (isDm) {
            dm?.displayName ?: roomMembers?.getOrNull(0)?.let {
                roomMembers?.getOrNull(0)
                    ?.displayName ?: roomMembers?.getOrNull(0)?.matrixUserId
            } ?: roomName

        } else if (roomName.trim().isEmpty()) {
            val context = EvrizoApplication.instance
            // Only members whose membership isActive() count, and the list passes through
            // splitCurrentUserLast before names are picked, so its order decides which names
            // appear.
            val participantsList =
                roomMembers?.filter { it.membership.isActive() }
                    ?.let { splitCurrentUserLast(ArrayList(it)) }
            when {
                // A null member list gives a single space rather than an empty title.
                participantsList == null -> " "
                participantsList.size > 1 -> {
                    // Two participants name only the first one. With five, the n format gets the
                    // first two short names and 5 - 2 = 3 for the rest.
                    when (participantsList.size) {
                        0, 1 -> ""
                        2 -> context.getString(
                            R.string.group_participants_format_two,
                            participantsList.first().getShortName()
                        )
                        // For three or more participants, show the first, second, and the rest count
                        else -> context.getString(
                            R.string.group_participants_format_n,
                            participantsList.first().getShortName(),
                            participantsList[1].getShortName(),
                            participantsList.size - 2
                        )

                    }
                }
                else -> {
                    // With at most one active participant, the title falls back to the last member
                    // in LEAVE state, or "" if nobody has left.
                    val rs = roomMembers.orEmpty().filter {it.membership == Membership.LEAVE }
                    if (rs.isNotEmpty())
                        EvrizoApplication.instance.getString(R.string.group_participants_left, rs.last().getShortName())
                    else ""
                }
            }
        } else {
            roomName
        }


    }

    /**
     * Returns null for a null or empty id, or when there is no session or room. The local store is
     * tried first. Only on a miss is a temporary timeline loaded, starting with 5 events and
     * paging back 5 at a time over "m.room.message" events.
     */
    suspend  fun getTimelineEvent(eventId:String?, roomId:String?): TimelineEvent? {
        if(roomId.isNullOrEmpty() || eventId.isNullOrEmpty())
            return null

        val room = MatrixConfigManager.currentSession?.getRoom(roomId) ?: return null
        // Check the local store first
        val localEvent = room.getTimelineEvent(eventId)
        if(localEvent != null)
            return localEvent
        else {
            // If not found locally, load it with pagination
            return loadTimelineEvent(room, 5, 5, arrayOf("m.room.message"),  eventId)
        }

    }

    /**
     * Creates a timeline around eventId with limit initial events and checks its snapshot. It then
     * pages backwards paginateBy events at a time until a page holds an event whose clear type is
     * in eventTypes. It returns the first such event, or null once a page comes back empty.
     */
    suspend fun loadTimelineEvent(
        room: Room, limit: Int, paginateBy: Int, eventTypes: Array<String>, eventId: String?
    ): TimelineEvent? {
        val timeline = room.timelineService().createTimeline(eventId, TimelineSettings(initialSize = limit))
        // Started before the snapshot read and pagination calls that follow.
        timeline.start()
        try {
        // With no eventId, edit events never match; with one, they can.
        val skipEdits = eventId.isNullOrEmpty()
        fun findMatching(events: List<TimelineEvent>) = events.firstOrNull {
            it.root.getClearType() in eventTypes && !(skipEdits && it.isEdition())
        }

        findMatching(timeline.getSnapshot())?.let { return it }

        // Page backwards until a match is found or no more events come back
        while (true) {
            val events = timeline.awaitPaginate(Timeline.Direction.BACKWARDS, paginateBy)

            findMatching(events)?.let { return it }

            // An empty page means no older events remain, so the search ends with null; a
            // non-empty page without a match loops again.
            if (events.isEmpty()) return null
        }
        } finally {
            // Runs on every exit (a found event, null, an exception or cancellation), so the
            // temporary timeline is always released.
            timeline.dispose()
        }
    }

}
