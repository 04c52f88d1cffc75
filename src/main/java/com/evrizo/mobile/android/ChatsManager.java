/*
 * Connects the app to an event channel subscribed to "im" events and stores incoming chat messages
 * in the ContactsProvider tables. setup builds the channel from a payload, sends the subscribe
 * message and registers this object as a listener. replaceMessage is the callback for an incoming
 * message. It matches the message to a stored session by sender address or conversation tag and
 * creates or refreshes that session. It then makes sure a contact row exists, inserts the message
 * and may show a notification. currentChatId, set by a local ACTIVE_CHAT broadcast, says which
 * chat is open. The conversations cursor over all sessions is shared by setup and replaceMessage.
 * When the app runs as the autotest package, state changes and messages are also broadcast to it.
 */
package com.evrizo.mobile.android;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import android.util.Log;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import events.channel.EventChannelListener;
import events.channel.EventContainer;
import events.channel.MessageFilter;
import logging.Logger2;
import app.network.RetryUrl;

import com.evrizo.mobile.android.eventchannel.EventChannel;
import com.evrizo.mobile.android.eventchannel.EventMessage;
import com.evrizo.mobile.android.eventchannel.PublishResponseListener;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.tele2.R;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

public final class ChatsManager
	implements EventChannelListener
{
	//=============================================================================================
	//	Defines
	//=============================================================================================

	private final static class ImMessageParams
	{
		/**
		 * Column names of the messages table; the sender address is stored under "cid", the same
		 * column name the sessions table uses.
		 */
		public final static String cpt = "cid";
		public final static String type = "mType";
		public final static String data = "mData";
		public final static String messageId = "mId";
		public final static String session = "session";
		public final static String time = "time";
		public final static String isRead = "isRead";
	}

	private final static class ImSessionParams
	{
		/**
		 * Column names of the sessions table: cid holds the sender address without "sip:" and
		 * parameters, and lcpt holds the local tag that messages refer to through their session
		 * column.
		 */
		public final static String time = "time";
		public final static String cid = "cid";
		public final static String replyTo = "replyTo";
		public final static String displayName = "dispName";
		public final static String rcpt = "remoteCpt";
		public final static String lcpt = "localCpt";
		public final static String active = "active";
	}

	public enum MessageType
	{
		INCOMING_MESSAGE, OUTGOING_MESSAGE, INFORMATION_MESSAGE
	}

	//=============================================================================================
	//	Fields
	//=============================================================================================

	public final ContentResolver contentResolver = EvrizoApplication.Companion.getInstance().getContentResolver();
	/**
	 * Cursor over all session rows, first opened by setup and reopened by replaceMessage before
	 * each scan.
	 */
	public Cursor conversations;
	public EventChannel eventChannel;
	public EventContainer eventChannelConfig;
	/**
	 * Session tag of the chat on screen; it stays null until an ACTIVE_CHAT broadcast carries a
	 * CHAT_ID.
	 */
	public String currentChatId;

	public static ChatsManager instance;

	//=============================================================================================
	//	Constructor
	//=============================================================================================

	public ChatsManager()
	{
		// The receiver updates currentChatId on every local ACTIVE_CHAT broadcast; an intent
		// without CHAT_ID resets it to null.
		LocalBroadcastManager.getInstance(EvrizoApplication.Companion.getInstance()).registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				currentChatId = intent.getStringExtra("CHAT_ID");
			}
		}, new IntentFilter("ACTIVE_CHAT"));
	}

	//=============================================================================================
	//  Getters and Setters
	//=============================================================================================

	public static ChatsManager getInstance()
	{
		if ( instance == null )
		{
			instance = new ChatsManager();
		}
		return instance;
	}

	public static boolean isLegacyChatEnabled()
	{
		// True only when the legacy-chat flag is on, counted as true when it is missing, and the
		// "menu_chats" item is visible.
		return MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLegacyChat, true) &&
				MenuSettingsLoader.getInstance().isMenuItemVisible(EvrizoApplication.Companion.getInstance(), "menu_chats");
	}

	//=============================================================================================
	//	Setup Chatsession...
	//=============================================================================================

	/**
	 * Create EventChannel connection
	 */
	public final void setup(final EventContainer.EventPayload payload)
	{
		// A null payload does nothing and leaves any current channel running.
		if (null == payload)
		{
			return;
		}

		// Once a channel exists, a call with the same ticket only resubscribes and returns, keeping
		// the earlier config and channel; a changed ticket stops it and builds a new one.
		if (null != this.eventChannel) {
			if (TextUtils.equals(MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""),
					this.eventChannel.ticket)) {

				//do a resent of the subscription if it went lost.
				this.eventChannel.resubscribe();
				return;
			}
			this.eventChannel.stop(false);
		}

		eventChannelConfig = payload;

		// The channel URL is the payload type followed by "/mcc/eventchannel"; the ticket read now
		// is kept on the channel so a later setup can tell whether it changed.
		EventChannel channel = new EventChannel(
				payload.type + "/mcc/eventchannel", payload.body,
				MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""),
				Collections.singleton("im")
		);

		//  Subscribe for IM
		Set<String> events = Collections.singleton("im");
		HashSet listeners = channel.listeners;
		// Subscribing is skipped when channel.subscriptions already contains "im".
		if (events != null && !channel.subscriptions.containsAll(events))
		{
			LinkedBlockingDeque<RetryUrl> connections = channel.connections;
			// For example, ticket T, channel id C and no device give url + "?t=T&id=C"; id and
			// device are added only when set.
			String url = channel.url + "?t=" + channel.ticket
					+ (channel.channelId != null ? "&id=" + channel.channelId : "")
					+ (channel.device != null ? "&device=" + channel.device : "");
			String messageId = null;
			try
			{
				RetryUrl request = new RetryUrl(url, 10000);
				EventMessage message = events != null
						? channel.buildSubscribeMessage(events.toArray(new String[events.size()]))
						: channel.buildPublishMessage(null);
				// A null subscribe message stops the channel and leaves messageId null, which
				// leads to the exception below.
				if (message == null)
				{
					if (!channel.stopped)
					{
						channel.stop(true);
					}
				}
				else
				{
					// The subscribe message goes to the head of pendingMessages before it is sent.
					channel.pendingMessages.addFirst(message);
					String body = message.toString();
					try
					{
						Logger2.log(Log.DEBUG, "eventchannel", "SENDING:\r\n" + body);
						// The request is queued only into an empty queue; otherwise the existing
						// entries stay and the request is sent without being queued.
						if (connections.isEmpty())
						{
							connections.addLast(request);
						}
						channel.send(request, body);
						// messageId is set only after send returns; any exception while logging or
						// sending leaves it null.
						messageId = message.sessionId;
					}
					catch (Exception ex)
					{
						messageId = null;
					}
				}
			}
			catch (MalformedURLException ex)
			{
				ex.printStackTrace();
			}

			if (messageId == null)
			{
				// A failed subscribe, including a malformed URL, aborts setup before the channel
				// is stored, so eventChannel still points to the old channel, which was already
				// stopped if the ticket changed.
				throw new NullPointerException("Failed to publish caps or setup subscriptions");
			}
			// wait for the server's answer to the subscription request
			listeners.add(new PublishResponseListener(messageId));
		}

		// Stored only after the subscription was sent or found unnecessary.
		this.eventChannel = channel;

		//Add listener for incoming messages & connected listener
		listeners.add(this);

		conversations = contentResolver.query(ContactsProvider.imsessionsUri, null, null, null, null);
	}

	// EventChannelListener hookups
	// =================================================================================

	@Override
	public void send(final EventMessage message)
	{
		Logger2.log(Log.DEBUG, "eventchannel", "receivedEvent: " + message.body);
	}

	@Override
	public void onMessage(EventMessage message)
	{
		Logger2.log(Log.DEBUG, "eventchannel", "receivedResponse: " + message.body);
	}

	@Override
	public MessageFilter getMessageFilter()
	{
		return MessageFilter.MESSAGE_FILTER;
	}

	@Override
	public void onConnected()
	{
		// Connection state is reported only when running as the autotest package, and the
		// broadcast is limited to that package.
		if ("com.evrizo.mobile.android.autotest".equals(EvrizoApplication.Companion.getInstance().getPackageName()))
		{
			Intent state = new Intent("event_channel_state");
			state.setPackage("com.evrizo.mobile.android.autotest");

			state.putExtra("state", "CONNECTED");
			EvrizoApplication.Companion.getInstance().sendBroadcast(state);
		}
	}

	@Override
	public void disconnect()
	{
		if ("com.evrizo.mobile.android.autotest".equals(EvrizoApplication.Companion.getInstance().getPackageName()))
		{
			Intent state = new Intent("event_channel_state");
			state.setPackage("com.evrizo.mobile.android.autotest");

			state.putExtra("state", "DISCONNECTED");
			EvrizoApplication.Companion.getInstance().sendBroadcast(state);
		}
	}

	@Override
	public boolean isConnected()
	{
		// Always reports not connected, whatever the channel's state.
		return false;
	}

	@Override
	public synchronized void replaceMessage(EventMessage oldEventMessage, EventMessage newEventMessage)
	{

		// A message whose sessionId already occurs in a stored message id counts as a duplicate
		// and is ignored; LIKE with % on both sides also matches ids that merely contain it, so
		// "ab" matches a stored "xaby".
		Cursor cursor = contentResolver.query(ContactsProvider.immessagesUri, null, ImMessageParams.messageId + " LIKE ? ", new String[]{"%" + oldEventMessage.sessionId + "%"}, null);
		if (cursor != null)
		{
			try
			{
				if (cursor.getCount() > 0)
				{
					return;
				}
			}
			finally
			{
				cursor.close();
			}
		}

		if (conversations != null)
		{
			conversations.close();
		}
		// Reopened so the scan below sees sessions inserted since the last query.
		conversations = contentResolver.query(ContactsProvider.imsessionsUri, null, null, null, null);

		String from = oldEventMessage.getAddress("From").getUri();
		String from_sip = null;

		// For example, "sip:user@host;tag=1" gives from_sip "user@host"; a From without "sip:"
		// leaves from_sip null, so no session matches by cid and a new session is inserted.
		if (from.startsWith("sip:"))
		{
			from = from.substring(4);
			int index = from.indexOf(';');
			from_sip = (index != -1) ? from.substring(0, index) : from;
		}
		else
		{
			from_sip = null;
		}

		String cpt = oldEventMessage.headers.get("Conversation-Party-Tag");
		// newChat starts true whenever the message carries a Conversation-Party-Tag and is cleared
		// only if an active session has that tag as its local tag; a tag with no active match gets
		// the message rejected below.
		boolean newChat = (cpt != null) && !TextUtils.isEmpty(cpt);
		boolean restore = true;

		String lCpt = "";
		conversations.moveToPosition(-1);
		while (conversations.moveToNext())
		{
			if (cpt != null && !TextUtils.isEmpty(cpt))
			{
				if (AppUtils.getStringColumn(conversations, ImSessionParams.lcpt).trim().equals(cpt.trim()))
				{
					if (AppUtils.getIntColumn(conversations, ImSessionParams.active) == 1)
						newChat = false;
				}
			}

			// An active session with the same sender address is reused: its local tag becomes the
			// message's session and restore is cleared; with several active matches, the last one
			// scanned wins.
			if (AppUtils.getStringColumn(conversations, ImSessionParams.cid).equals(from_sip))
			{
				if (AppUtils.getIntColumn(conversations, ImSessionParams.active) == 1)
				{
					lCpt = AppUtils.getStringColumn(conversations, ImSessionParams.lcpt);
					restore = false;
				}
			}
		}

		if (newChat)
		{
			// A rejected message writes no session, contact or message row.
			newEventMessage.reject();
			return;
		}
		else if (restore)
		{
			// restore means the sender has no active session, so a new active session with a fresh
			// random local tag is inserted.
			lCpt = UUID.randomUUID().toString();
			ContentValues newImData = new ContentValues();
			newImData.put(ImSessionParams.time, System.currentTimeMillis());
			newImData.put(ImSessionParams.cid, from_sip);
			if (oldEventMessage.getAddress("Reply-To") != null)
			{
				newImData.put(ImSessionParams.replyTo, oldEventMessage.getAddress("Reply-To").getUri());
				newImData.put(ImSessionParams.rcpt, oldEventMessage.getAddress("Reply-To").getTag());
			}
			newImData.put(ImSessionParams.displayName, oldEventMessage.getAddress("From").getDisplayName());
			newImData.put(ImSessionParams.lcpt, lCpt);
			newImData.put(ImSessionParams.active, true);
			contentResolver.insert(ContactsProvider.imsessionsUri, newImData);
		}
		else
		{
			// For an existing session, the reply address, display name and time are refreshed; the
			// update covers every session row with this cid, not only the active one.
			ContentValues imSessionData = new ContentValues();
			// Reply-To is stored only when present, as on the insert path above.
			if (oldEventMessage.getAddress("Reply-To") != null)
			{
				imSessionData.put(ImSessionParams.replyTo, oldEventMessage.getAddress("Reply-To").getUri());
				imSessionData.put(ImSessionParams.rcpt, oldEventMessage.getAddress("Reply-To").getTag());
			}
			imSessionData.put(ImSessionParams.displayName, oldEventMessage.getAddress("From").getDisplayName());
			imSessionData.put(ImSessionParams.time, System.currentTimeMillis());
			contentResolver.update(ContactsProvider.imsessionsUri, imSessionData, ImSessionParams.cid + " = ?", new String[]{from_sip});
		}

		String id = from_sip;

		// make sure a contact exists for the sender
		cursor = contentResolver.query(ContactsProvider.rawContactsUri, new String[]{"id"}, "id = ?", new String[]{id}, null);
		if (cursor != null)
		{
			try
			{
				// A missing contact gets a row with image and vCard versions of 1 and both syncs
				// marked UPDATING; an existing contact is left unchanged.
				if (cursor.getCount() < 1)
				{
					ContentValues contact = new ContentValues();
					contact.put("id", id);
					contact.put("imgver", "1");
					contact.put("vcaver", "1");
					contact.put("imgSync", ContactsProvider.SyncState.UPDATING.name());
					contact.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());

					contentResolver.insert(Uri.withAppendedPath(ContactsProvider.contactsUri, id), contact);
				}
			}
			finally
			{
				cursor.close();
			}
		}

		//insert message data in provider
		ContentValues newMessageData = new ContentValues();
		newMessageData.put(ImMessageParams.cpt, from_sip);
		MessageType messageType = MessageType.INCOMING_MESSAGE;
		// Bodies containing "Could not be delivered:" are stored as information messages rather
		// than incoming ones.
		if ( oldEventMessage.body.contains("Could not be delivered:"))
			messageType = MessageType.INFORMATION_MESSAGE;

		newMessageData.put(ImMessageParams.type, messageType.name());
		newMessageData.put(ImMessageParams.data, oldEventMessage.body);
		newMessageData.put(ImMessageParams.messageId, oldEventMessage.sessionId);
		newMessageData.put(ImMessageParams.session, lCpt);
		newMessageData.put(ImMessageParams.time, System.currentTimeMillis());
		// Stored as already read; the user is alerted only when the session is new or is not the
		// one in currentChatId.
		newMessageData.put(ImMessageParams.isRead, true);
		Uri uri = contentResolver.insert(ContactsProvider.immessagesUri, newMessageData);
		if (uri != null)
		{
			contentResolver.notifyChange(uri,null);
		}

		//Check if current chat is active
		if (restore || !lCpt.equals(currentChatId))
		{

			//this is a new message we need to notify user
			showNotification(lCpt, oldEventMessage.getAddress("From").getDisplayName());
		}


		// The stored values are also broadcast to the autotest package under the "message" extra.
		if ("com.evrizo.mobile.android.autotest".equals(EvrizoApplication.Companion.getInstance().getPackageName()))
		{
			Intent state = new Intent("BROADCAST_CHAT_MESSAGE");
			state.setPackage("com.evrizo.mobile.android.autotest");

			state.putExtra("state", "MESSAGE_RECEIVED");
			state.putExtra("message", newMessageData);
			EvrizoApplication.Companion.getInstance().sendBroadcast(state);
		}
	}

	//=============================================================================================
	// Notification Builder
	//=============================================================================================

	public final void showNotification(String cpt, String displayName)
	{
		// The body and time come from the newest stored message of session cpt; with no message,
		// the body is empty and the time is now.
		String messageBody = "";
		long time = System.currentTimeMillis();

		String title = EvrizoApplication.Companion.getInstance().getString(R.string.notification_im, displayName);

		// The LIMIT rides on the sort clause, so the provider receives "time DESC LIMIT 1" as the
		// order.
		Cursor cursor = contentResolver.query(ContactsProvider.immessagesUri, null, ImMessageParams.session + " = ? ", new String[]{cpt}, ImMessageParams.time + " DESC LIMIT 1");
		if (cursor != null)
		{
			try
			{
				if (cursor.getCount() > 0 && cursor.moveToFirst())
				{
					messageBody = AppUtils.getStringColumn(cursor, ImMessageParams.data);
					// For example, "Hi\nthere" gives "there", while "a\nb\n" gives "" because the
					// last line break is at the end.
					if (messageBody.contains("\n"))
					{
						// only the last line of a multi-line message is shown
						messageBody = messageBody.substring(messageBody.lastIndexOf("\n")).trim();
					}
					time = AppUtils.getTimeColumn(cursor);
				}
			}
			finally
			{
				cursor.close();
			}
		}

		NotificationHandler.showNotification(1, EvrizoApplication.Companion.getInstance().getString(R.string.notification_im, displayName), title, messageBody, time, cpt);
		// Sets the "chats" flag in the "menu_notifications" preferences on every call; apply
		// writes it asynchronously.
		SharedPreferences prefs = EvrizoApplication.Companion.getInstance().getSharedPreferences("menu_notifications", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("chats", true);
		editor.apply();
	}

}
