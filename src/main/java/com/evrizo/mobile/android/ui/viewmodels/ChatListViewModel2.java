/*
 * Keeps the chat messages of one session in LiveData. The constructor registers a content observer
 * on the IM messages URI, including its descendant URIs, and every change reruns loadChats.
 * loadChats queries that session's rows, converts each row to a ChatMessage and posts the list.
 * sessionId is the only selection argument, so it must be set before a load, and onCleared removes
 * the observer.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import android.util.Log;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ChatsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.ui.fragments.ChatFragment;

import java.util.ArrayList;
import java.util.Date;

import logging.Logger2;

public class ChatListViewModel2 extends AndroidViewModel {
    /**
     * Columns requested from the messages provider; loadChats reads cid, mData and mType by name.
     */
    public static final String[] PROJECTION = {
            "_id",
            "cid",
            "mId",
            "mData",
            "time",
            "mType",
            "isRead",

    };
    /**
     * Bound to the "session = ?" selection on each load.
     */
    public String sessionId;
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {

            Logger2.log(Log.DEBUG, "ChatFragmentViewModel", "onChange Called for contentresolver URI" );
            // Every change triggers a full reload, whatever its uri or selfChange value.
            EvrizoApplication.Companion.runOnMainThread(ChatListViewModel2.this::loadChats);
        }
    };

    public final MutableLiveData<ArrayList<ChatFragment.ChatMessage>> chats = new MutableLiveData<>();

    public ChatListViewModel2(Application app) {
        super(app);
        ContentResolver contentResolver = EvrizoApplication.Companion.getInstance2().getContentResolver();
        contentResolver.registerContentObserver(ContactsProvider.immessagesUri, true, observer);
    }


    public final void loadChats() {
        ArrayList<ChatFragment.ChatMessage> chatMessages;

        ContentResolver contentResolver = EvrizoApplication.Companion.getInstance2().getContentResolver();

        // Asks only for rows of the current session and passes "time" as the sort order.
        Cursor cursor = contentResolver.query(ContactsProvider.immessagesUri, PROJECTION,
                "session = ?", new String[]{sessionId}, "time");

        // A null cursor passes this test, skips its single pass through continue and posts an
        // empty list. A non-null cursor with no rows is closed in the else branch and also posts
        // an empty list.
        if (cursor == null || cursor.moveToFirst()) {
            chatMessages = new ArrayList<>();
            try {
                do {
                    if (cursor == null) {
                        continue;
                    }
                    ChatFragment.ChatMessage msg = new ChatFragment.ChatMessage();
                    msg.id = AppUtils.getStringColumn(cursor, "mData");
                    String type = AppUtils.getStringColumn(cursor, "mType");
                    // Matches the mType text against the enum names; a value that matches none
                    // leaves msg.type as ChatMessage set it.
                    if (ChatsManager.MessageType.OUTGOING_MESSAGE.name().equals(type)) {
                        msg.type = ChatsManager.MessageType.OUTGOING_MESSAGE;
                    } else if (ChatsManager.MessageType.INCOMING_MESSAGE.name().equals(type)) {
                        msg.type = ChatsManager.MessageType.INCOMING_MESSAGE;
                    } else if (ChatsManager.MessageType.INFORMATION_MESSAGE.name().equals(type)) {
                        msg.type = ChatsManager.MessageType.INFORMATION_MESSAGE;
                    }
                    // Information rows get no sender or text. Every other row gets the cid as
                    // sender and, as text, the timestamp formatted for display, while id always
                    // comes from mData.
                    if (msg.type != ChatsManager.MessageType.INFORMATION_MESSAGE) {
                        msg.sender = AppUtils.getStringColumn(cursor, "cid");
                        Date date = new Date(AppUtils.getTimeColumn(cursor));
                        msg.text = AppUtils.formatShortDateTime(date, EvrizoApplication.Companion.getInstance2());
                    }
                    chatMessages.add(msg);
                } while (cursor != null && cursor.moveToNext());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            chatMessages = new ArrayList<>();
            cursor.close();
        }
        // postValue lets loadChats be called from any thread, and observers receive the latest
        // list on the main thread.
        chats.postValue(chatMessages);
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        ContentResolver contentResolver = EvrizoApplication.Companion.getInstance2().getContentResolver();
        contentResolver.unregisterContentObserver(observer);
    }
}
