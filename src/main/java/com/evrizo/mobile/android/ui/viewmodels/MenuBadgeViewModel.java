/*
 * Keeps three cursor-valued LiveData badge sources for a menu and refreshes them whenever the
 * content resolver reports changes. The constructor reads the voicemail menu setting once and
 * registers two observers. The call-history observer requeries missed calls and unread voicemails,
 * and the IM observer requeries grouped incoming messages. Both observers run on the main looper
 * and post their work back onto it, so every query runs on the main thread and its result reaches
 * observers through postValue. onCleared unregisters both observers, which ends the refreshes.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import android.util.Log;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import logging.Logger2;

import com.evrizo.mobile.android.ChatsManager;
import com.evrizo.mobile.android.MenuSettingsLoader;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import com.evrizo.mobile.android.providers.ContactsProvider;
import menu.MenuDataSource;

public class MenuBadgeViewModel extends AndroidViewModel {
    public final MenuDataSource dataSource;
    /**
     * Fixed at construction, so changing the menu setting later does not change which query the
     * observer passes to loadMissedCalls.
     */
    public final boolean voicemailEnabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This class never closes the cursors it posts; each refresh posts a new Cursor, and closing
     * them is left to the observers.
     */
    public MutableLiveData<Cursor> missedCallBadges;
    public MutableLiveData<Cursor> imBadges;
    public MutableLiveData<Cursor> voicemailBadges;

    public final ContentObserver callLogObserver = new ContentObserver(mainHandler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger2.log(Log.DEBUG, "MenuFragmentViewModel", "onChange Called for callLogObserver!!!!!!11");
            // The work is deferred to a later main-loop turn. Both the missed-call and voicemail
            // badges refresh on any history change because both queries read
            // ContactsProvider.historyUri.
            mainHandler.post(() -> {
                loadMissedCalls(voicemailEnabled);
                // A voicemail counts as unread while its data5 column is 'false'.
                Cursor voicemailCursor = EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().query(ContactsProvider.historyUri, new String[]{"itemId"}, "(itemType = 'VOICEMAIL' AND data5 = 'false')", null, null);
                voicemailBadges.postValue(voicemailCursor);
            });
        }
    };
    public final ContentObserver imSessionObserver = new ContentObserver(mainHandler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger2.log(Log.DEBUG, "MenuFragmentViewModel", "onChange Called for imSessionObserver!!!!!!11");
            mainHandler.post(() -> {
                loadImSessionBadges();
            });
        }
    };

    public MenuBadgeViewModel(Application application, MenuDataSource dataSource) {
        super(application);
        this.dataSource = dataSource;
        this.voicemailEnabled = MenuSettingsLoader.getInstance().isMenuItemVisible(EvrizoApplication.AppContextProvider.getInstance2().getApplicationContext(), "menu_voicemail");

        Logger2.log(Log.DEBUG, "MenuFragmentViewModel", "Going to register callLogObserver !!!!!");
        // Passing true for notifyForDescendants means a change on any child URI also triggers
        // onChange.
        EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().registerContentObserver(CommunicationHistoryProvider.historyUri, true, callLogObserver);
        EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().registerContentObserver(ContactsProvider.immessagesUri, true, imSessionObserver);
    }

    /**
     * When voicemail is enabled it has its own badge, so only unseen, unhidden missed calls count.
     * Otherwise the OR branch folds unread voicemails into this count. For example, 2 missed calls
     * and 1 new voicemail give 2 rows with voicemail enabled and 3 rows without.
     */
    public final void loadMissedCalls(boolean voicemailEnabled) {
        Cursor missedCallCursor;
        if (voicemailEnabled)
            missedCallCursor = EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().query(ContactsProvider.historyUri, new String[]{"itemId"}, "(itemType = 'MISSED_CALL' AND isSeen = 'false' AND hidden = 0 )", null, null);
        else {
            missedCallCursor = EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().query(ContactsProvider.historyUri, new String[]{"itemId"}, "(itemType = 'MISSED_CALL' AND isSeen = 'false' AND hidden = 0 ) OR (itemType = 'VOICEMAIL' AND data5 = 'false')", null, null);
        }
        missedCallBadges.postValue(missedCallCursor);
    }

    public final void loadImSessionBadges() {
        Logger2.log(Log.DEBUG, "MenuFragmentViewModel", "fetchImSessionBadges Called");
        // The selection closes its own parenthesis early so that a GROUP BY on cid can be appended
        Cursor imSessionCursor = EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().query(ContactsProvider.immessagesUri, new String[]{"cid"}, "isRead = 1 AND mType = '" + ChatsManager.MessageType.INCOMING_MESSAGE + "' AND cid IN (SELECT cid FROM imsessions WHERE active=1)) GROUP BY ( cid", null, null);
        // Each row is one conversation, so the row count is the number of active sessions with
        // matching messages, not the number of messages.
        imBadges.postValue(imSessionCursor);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Logger2.log(Log.DEBUG, "MenuFragmentViewModel", "Going to unRegister callLogObserver !!!!!");
        // Unregistering stops the resolver from calling the observers after the view model is
        // cleared; the observers hold a reference to this view model.
        EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().unregisterContentObserver(callLogObserver);
        EvrizoApplication.AppContextProvider.getInstance2().getContentResolver().unregisterContentObserver(imSessionObserver);
    }
}
