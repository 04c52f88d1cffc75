package listeners

import com.evrizo.mobile.android.TypedMarker
import com.evrizo.mobile.android.chat.data.RoomDataWrapper

/**
 * An "open chat" request: the activity to open the chat in, the contact's id and its ContactDTO.
 * StartChatBlock releases the contact id and opens the room through it.
 */
class OpenChatListener(val activity: Any?, val contactId: Any?, val contactDTO: Any?) : TypedMarker<RoomDataWrapper>
