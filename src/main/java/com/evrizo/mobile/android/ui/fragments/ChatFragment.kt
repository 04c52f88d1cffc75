/*
 * Shows one chat with a contact and sends typed text as a MESSAGE event over the ChatsManager
 * event channel. When the view is created, the fragment finds the contact's active row in the IM
 * sessions provider or inserts a new one. That row's localCpt becomes sessionId, which keys the
 * view model's message list, the end-chat update, the ACTIVE_CHAT broadcasts and the notification
 * cancel. sendMessage reads the sessions table again to build the SIP headers, then stores the
 * outgoing text in the messages table. onResume announces the active chat and onPause clears it,
 * and onPause also deletes the session row if it holds no messages.
 */
package com.evrizo.mobile.android.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnKeyListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calls.MessageAdapter
import logging.Logger2
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.ChatsManager
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.eventchannel.EventMessage
import com.evrizo.mobile.android.providers.ContactsProvider
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.viewmodels.ChatListViewModel2
import java.util.UUID

class ChatFragment: BaseFragment() {

    /**
     * Assigned in onCreateView; the chat observer and the touch listener set up in onViewCreated
     * both use it, so they rely on onCreateView having run first.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Handed to MessageAdapter in onCreateView; later chat updates reach the adapter through
     * submitList in the observer, not through this list.
     */
    var messages = arrayListOf<ChatMessage>()

    /**
     * Holds the localCpt of this chat's session row and is set in onViewCreated; it stays null
     * when the fragment was given no arguments.
     */
    var sessionId: String? = null
    /**
     * Comes from the "id" argument; sendMessage matches it against the sessions' cid column and
     * uses it as the default SIP target.
     */
    var contactId: String? = null
    var displayName: String? = null

    /**
     * Created in onAttach, so it exists before onViewCreated sets its sessionId and observes its
     * chats.
     */
    lateinit var viewModel: ChatListViewModel2
    lateinit var adapter: MessageAdapter

    /**
     * Does nothing once the view is gone. Otherwise it reads and trims the input, and sends
     * non-empty text only when the event channel exists and an active session for contactId is
     * found; the input is cleared in every case.
     */
    fun sendMessage() {
        if (view != null) {
            val intent =
                Intent("com.evrizo.mobile.android.immanager.send_message")
                    .apply {
                        putExtra("contact_id", contactId)
                    }

            val imEditText = requireView().findViewById<EditText>(R.id.EditText01)!!

            // After trimming, whitespace-only input counts as empty, so it is neither sent nor
            // stored, though the field is still cleared.
            val text_message = imEditText.text.toString().trim()

            intent.putExtra("message_data", text_message)

            intent.setPackage(EvrizoApplication.AppContextProvider.getInstance().packageName)

            if (text_message.isNotEmpty()) {
                intent.setPackage(EvrizoApplication.AppContextProvider.getInstance().packageName)

                val manager = ChatsManager.getInstance()
                val recipientId = this.contactId
                val contentResolver = manager.contentResolver
                if (manager.eventChannel != null) {
                    // Reads every session row with no selection; the loop below finds the wanted
                    // row by walking the cursor.
                    val sessions = contentResolver.query(ContactsProvider.imsessionsUri, null, null, null, null)!!
                    manager.conversations = sessions
                    if (sessions.moveToFirst()) {
                        // Move to the active session with this contact
                        while ((AppUtils.getStringColumn(sessions, "cid") != recipientId
                                    || AppUtils.getIntColumn(sessions, "active") != 1) && sessions.moveToNext()) {
                        }
                        // The loop stops on the first row whose cid matches and whose active is 1,
                        // or it runs past the end. With rows (A,0),(B,1),(A,1) and contact A it
                        // stops on the third row; with contact C the last moveToNext fails and
                        // isAfterLast becomes true.
                        if (sessions.isAfterLast) {
                            Logger2.log(Log.DEBUG, "evrizo.debug",
                                "ChatsManager active session not found ($recipientId). Message not sent")
                            Logger2.info("eventchannel", "onError: no active session")
                        } else {
                            // The target is the session's replyTo when that is set; with an empty
                            // replyTo and contact 42 it becomes sip:42.
                            val message = EventMessage.create(
                                "MESSAGE",
                                if (TextUtils.isEmpty(AppUtils.getStringColumn(sessions, "replyTo")))
                                    "sip:$recipientId"
                                else AppUtils.getStringColumn(sessions, "replyTo")
                            )
                            // With display name N and identity U this gives "N" <sip:U>; an unset
                            // display name leaves the quotes empty.
                            message.addHeader(
                                "From",
                                "\"" + MobileConfig.getInstance().getString(MobileConfig.Keys.UserDisplayName, "") +
                                    "\" <sip:" + MobileConfig.getInstance().userIdentity + ">"
                            )
                            // Gives <sip:U;gr=D>;conversation-party-tag=L, where D is the
                            // channel's device and L is the session's localCpt, the same value
                            // that is stored below as the message's session.
                            message.addHeader(
                                "Reply-To",
                                "<sip:" + MobileConfig.getInstance().userIdentity + ";gr=" +
                                    manager.eventChannel!!.device + ">;conversation-party-tag=" +
                                    AppUtils.getStringColumn(sessions, "localCpt")
                            )
                            // The Conversation-Party-Tag header is added only when the session
                            // already has a remote tag.
                            if (!TextUtils.isEmpty(AppUtils.getStringColumn(sessions, "remoteCpt"))) {
                                message.addHeader(
                                    "Conversation-Party-Tag",
                                    AppUtils.getStringColumn(sessions, "remoteCpt")
                                )
                            }
                            message.body = text_message
                            val eventChannel = manager.eventChannel!!
                            eventChannel.sendEvent(message)
                            eventChannel.setActive(true)

                            // Store the outgoing message locally
                            val values = ContentValues()
                            // The outgoing row uses the user's own identity as cid and the
                            // session's localCpt as session, which is the key that onPause and
                            // onResume use to find this chat's messages.
                            values.put("cid", MobileConfig.getInstance().userIdentity)
                            values.put("mType", ChatsManager.MessageType.OUTGOING_MESSAGE.name)
                            values.put("mData", text_message)
                            values.put("session", AppUtils.getStringColumn(sessions, "localCpt"))
                            values.put("time", System.currentTimeMillis())
                            values.put("isRead", false)
                            val uri = contentResolver.insert(ContactsProvider.immessagesUri, values)
                            if (uri != null) {
                                // Lets content observers of the new row's uri react to the insert.
                                contentResolver.notifyChange(uri, null)
                            }
                            // Only when the running package is the autotest one is the sent
                            // message echoed as a MESSAGE_SENT broadcast that carries the stored
                            // ContentValues.
                            if ("com.evrizo.mobile.android.autotest" ==
                                EvrizoApplication.AppContextProvider.getInstance().packageName) {
                                val testIntent = Intent("BROADCAST_CHAT_MESSAGE")
                                testIntent.setPackage("com.evrizo.mobile.android.autotest")
                                testIntent.putExtra("state", "MESSAGE_SENT")
                                testIntent.putExtra("message", values)
                                EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(testIntent)
                            }
                        }
                    } else {
                        // An empty sessions table ends up here, with the same logs as a missing
                        // active session.
                        Logger2.log(Log.DEBUG, "evrizo.debug",
                            "ChatsManager active session not found ($recipientId). Message not sent")
                        Logger2.info("eventchannel", "onError: no active session")
                    }
                }
            }

            // This runs whether or not anything was sent, so the input is cleared even when no
            // active session was found.
            imEditText.setText("")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so it survives configuration changes of the
        // fragment but is not shared with other screens.
        viewModel = ViewModelProvider(this)[ChatListViewModel2::class]
    }

    class ChatMessage {
        @JvmField var text: String? = null
        @JvmField var sender: String? = null
        @JvmField var id: String? = null
        @JvmField var type: ChatsManager.MessageType? = null;
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {

        return when (item.getItemId()) {
            // Item 101 copies the text from the item Intent's "message" extra to the clipboard. It
            // returns true, consuming the event, even when that extra is absent.
            101 -> {
                val ch_message = item.getIntent()!!.getExtras()!!.getString("message", null)
                if (ch_message != null) {
                    val cm = EvrizoApplication.AppContextProvider.getInstance()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText(getString(R.string.message), ch_message)
                    cm.setPrimaryClip(clip)
                }
                true
            }
            else -> super.onContextItemSelected(item)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.chat_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.im2, container, false)

        recyclerView = rootView.findViewById<RecyclerView>(R.id.list)!!

        val lm = LinearLayoutManager(activity)

        lm.reverseLayout = false
        // stackFromEnd fills the list from the bottom, so a short chat sits just above the input
        // and the newest items stay in view.
        lm.stackFromEnd = true

        adapter = MessageAdapter(messages)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(lm)

        return rootView
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ending a chat marks the session inactive, pops this fragment and tells the hosting
        // MainFragmentActivity. The call still falls through to super, so the returned value comes
        // from the base class.
        if (item.getItemId() == R.id.menu_end_chat) {
            val values = ContentValues()
            values.put("active", false)
            EvrizoApplication.AppContextProvider.getInstance()
                .getContentResolver()
                .update(
                    ContactsProvider.imsessionsUri,
                    values,
                    "localCpt = ?",
                    arrayOf<String?>(this.sessionId)
                )

            parentFragmentManager.popBackStack()

            if (this.getActivity() != null) {
                (this.getActivity() as MainFragmentActivity).onChatEnded()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        val broadCastStick = Intent("ACTIVE_CHAT")
        // An empty CHAT_ID tells local receivers that no chat is on screen; it is the counterpart
        // of the id sent in onResume.
        broadCastStick.putExtra("CHAT_ID", "")
        LocalBroadcastManager.getInstance(EvrizoApplication.AppContextProvider.getInstance()).sendBroadcast(broadCastStick)

        // A session with no stored messages is deleted when the user leaves, so opening a chat and
        // sending nothing leaves no session row behind. Only the row count is used; the queried
        // isRead column is never read.
        if (sessionId != null) {
            val ctx: Context = EvrizoApplication.AppContextProvider.getInstance()
            ctx
                .getContentResolver()
                .query(
                    ContactsProvider.immessagesUri, arrayOf<String>(
                        "isRead"
                    ),
                    "session = ?",
                    arrayOf(this.sessionId), null
                )!!
                .use { msgCursor ->
                    if (msgCursor.getCount() == 0) {
                        ctx.getContentResolver()
                            .delete(
                                ContactsProvider.imsessionsUri,
                                "localCpt = ?",
                                arrayOf(this.sessionId)
                            )
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        val i = Intent("ACTIVE_CHAT")
        // Announces this session to local receivers as the one now on screen.
        i.putExtra("CHAT_ID", this.sessionId)
        LocalBroadcastManager.getInstance(EvrizoApplication.AppContextProvider.getInstance()).sendBroadcast(i)

        val ctx: Context = EvrizoApplication.AppContextProvider.getInstance()

        // Writes isRead = false on every message of this session, then notifies observers of the
        // whole messages uri instead of individual rows.
        val values = ContentValues()
        values.put("isRead", false)
        val uri = ContactsProvider.immessagesUri
        ctx
            .getContentResolver()
            .update(
                uri,
                values,
                "session = ?",
                arrayOf(this.sessionId)
            )

        ctx
            .getContentResolver()
            .notifyChange(uri, null)

        if (getActivity() != null) {
            // ADJUST_RESIZE lets the keyboard shrink the window so the input stays visible; onStop
            // switches back to ADJUST_NOTHING.
            requireActivity()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            val currentSessionId = this.sessionId
            if (currentSessionId != null) {
                // Cancels the notification posted under tag sessionId with id 1, so a pending
                // notification for this chat goes away once the chat is shown.
                NotificationHandler.getNotificationManager().cancel(currentSessionId, 1)
            }
        }
    }

    override fun onStop() {
        if (getActivity() != null) {
            requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setHasOptionsMenu(true)

        if (arguments != null) {
            val sip_number = arguments!!.getString("id")
            contactId = sip_number
            val dispName = arguments!!.getString("displayname")
            displayName = dispName

            // Looks for an active session with this contact. If there is none and the id is
            // present, a new row is inserted with a random UUID as localCpt and that becomes
            // sessionId; otherwise the first matching row's localCpt is used.
            val cur = EvrizoApplication.AppContextProvider.getInstance()
                .getContentResolver()
                .query(
                    ContactsProvider.imsessionsUri, null,
                    "cid = ? AND active = 1",
                    arrayOf(sip_number), null
                )!!
            if (cur.count < 1) {
                if (sip_number != null) {
                    //Create a new session
                    val context = EvrizoApplication.AppContextProvider.getInstance()
                    val sessionID = UUID.randomUUID().toString()
                    val values = ContentValues()
                    values.put("time", System.currentTimeMillis())
                    values.put("cid", sip_number)
                    values.put("dispName", dispName)
                    values.put("localCpt", sessionID)
                    values.put("active", true)
                    val uri = context.contentResolver.insert(
                        ContactsProvider.imsessionsUri,
                        values
                    )
                    context.contentResolver.notifyChange(uri!!, null)

                    sessionId = sessionID
                }
                Logger2.info("ChatFragment", "No sessions to show in chatfragment")
            } else {
                cur.moveToFirst()
                sessionId = AppUtils.getStringColumn(cur, "localCpt")
            }
            cur.close()

            // sessionId must be on the view model before loadChats. The observer follows the view
            // lifecycle, passes a copy of each list to submitList and scrolls to the last item,
            // and leaves the scroll alone for an empty list.
            viewModel.sessionId = sessionId
            viewModel.chats.observe(viewLifecycleOwner) { allChats ->
                if (allChats != null) {
                    adapter.submitList(allChats.toMutableList())
                    if (adapter.itemCount > 0) {
                        recyclerView.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            }
            viewModel.loadChats()
        }

        view.findViewById<TextView>(R.id.IMTitle)!!.text = getString(R.string.chat_with, displayName)


        val imEditText = view.findViewById<EditText>(R.id.EditText01)!!

        // When Enter arrives as both a down and an up event, the second call finds the field
        // already cleared, and the empty-text check keeps it from sending twice.
        imEditText.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                sendMessage()
                return@OnKeyListener true
            }
            false
        })

        // Touching the list hides the keyboard; returning false leaves the touch to RecyclerView,
        // so scrolling still works.
        recyclerView.setOnTouchListener(OnTouchListener { v, event ->
            val imm =
                getActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(imEditText.getWindowToken(), 0)
            false
        })

        val sendMessageButton = view.findViewById<ImageButton>(R.id.send_im_button)!!
        sendMessageButton.setOnClickListener { sendMessage() }
    }
}
