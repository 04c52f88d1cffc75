/*
 * Keeps the user's own presence data, contact details and call-forwarding numbers in LiveData for
 * the presence screen. A ContentObserver registered at construction on the personal presence URI
 * calls fetchPresenceData whenever the provider changes; that method re-queries on the IO
 * dispatcher and posts the Cursor into cursorLiveData. fetchActiveDiversionNumber builds a new
 * LiveData on each call. presenceStatus and getContactBitmap read whatever contactInfoLiveData
 * holds at that moment. onCleared unregisters the observer registered in init, and the companion
 * builds the ordered row list for the presence list.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.app.Application
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.providers.ContactsProvider
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import com.evrizo.mobile.android.rx.services.shortcuts.model.PresenceListViewType
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO
import com.evrizo.mobile.android.tele2.R
import app.diversion.findLineRuleValue
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.network2.AppLogger
import app.network3.GsonBodyRequest
import app.ui.dispatch.ActionRunnable

class PresenceFragmentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until a caller assigns it, and fetchPresenceData does nothing while it is null,
     * so provider changes before that point produce no query.
     */
    var cursorLiveData: MutableLiveData<Cursor>? = null
    /**
     * The source for presenceStatus and getContactBitmap; both go by the value held when they are
     * called.
     */
    val contactInfoLiveData: MutableLiveData<CombinedContactInfo> = MutableLiveData()
    /**
     * Must be the same instance in init and onCleared so that unregistering removes exactly the
     * registration made at construction.
     */
    val contentObserver: ContentObserver

    init {
        // Mylooper() with !! throws if the view model is built on a thread without a Looper, so
        // construction must happen on a Looper thread such as the main thread.
        contentObserver = object : ContentObserver(Handler(Looper.myLooper()!!)) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                Logger2.log(Log.DEBUG, TAG, "onChange Called for content resolver URI")

                // Provider notifications may arrive for descendant URIs too, because registration
                // passes notifyForDescendants as true; each one leads to a full re-query.
                EvrizoApplication.MainThread.runOnMainThread(Runnable { fetchPresenceData() })
            }
        }

        // Loads the primary diversion once; the resulting LiveData is not kept
        liveData<Diversion> {
            val service = AppLogger
            // The success listener resumes with the parsed Diversion and the error listener
            // resumes with null, so the coroutine is resumed exactly once whichever way the
            // request ends.
            val diversion = suspendCoroutine<Diversion?> { continuation ->
                val url = AppLogger.buildUrl("PRIMARY").toString()
                val request = GsonBodyRequest(
                    Request.Method.GET, url, Diversion::class.java,
                    { continuation.resume(it) }, { continuation.resume(null) }
                )
                request.setRetryPolicy(AppLogger.retryPolicy())
                service.apiClient.requestQueue.add(request)
            }
            if (diversion != null) {
                // A failed request emits nothing, so observers keep whatever they had rather than
                // receiving null.
                emit(diversion)
            }
        }

        // First time register Content observer
        EvrizoApplication.MainThread.getInstance2().contentResolver.registerContentObserver(ContactsProvider.personalPresenceUri, true, contentObserver)
    }

    fun fetchActiveDiversionNumber(): LiveData<CallDiversionViewObject> {
        return liveData(viewModelScope.coroutineContext) {
            val callDiversionViewObject =
                CallDiversionViewObject(UserDiversionRules.RuleType.CFWD_ALL)
            // Without a non-empty user name the default object is emitted unchanged, with no
            // numbers filled in.
            if (MobileConfig.getInstance().hasNonEmptyValue(MobileConfig.Keys.UserName)) {
                val forwardingStatus = suspendCoroutine<String?> { continuation ->
                    // The forwarding status address (AppLogger.urls.forwardingStatusUrl) and its
                    // listeners are not in the first commit, so this takes the empty-URL path.
                    continuation.resume(null)
                }

                // LatestValue is what this LiveData last held, or null if it has emitted nothing,
                // so on a first run the bare default object is emitted.
                if (forwardingStatus == null) {
                    // no status: restore the most recently emitted value
                    val latest = latestValue
                    if (latest != null) {
                        callDiversionViewObject.multipleLines = latest.multipleLines
                        callDiversionViewObject.phoneNumberPrimary = latest.phoneNumberPrimary
                        callDiversionViewObject.phoneNumberSecondary = latest.phoneNumberSecondary
                    }
                    emit(callDiversionViewObject)
                } else if (TextUtils.isEmpty(forwardingStatus) || TextUtils.equals(forwardingStatus, "null")) {
                    val diversion: Diversion? = AppLogger.fetchDiversion()

                    if (diversion != null) {
                        // For example two line rules give true, while one or zero give false.
                        callDiversionViewObject.multipleLines = diversion.userDiversionLineRules.size > 1
                        // Both lookups use the CFWD_ALL rule type set in the constructor, once for
                        // the PRIMARY line and once for the SECONDARY line.
                        callDiversionViewObject.phoneNumberPrimary = findLineRuleValue(
                            diversion.userDiversionLineRules, UserDiversionLineRules.LineType.PRIMARY, callDiversionViewObject.diversionRoutingRulesType
                        )
                        callDiversionViewObject.phoneNumberSecondary = findLineRuleValue(
                            diversion.userDiversionLineRules, UserDiversionLineRules.LineType.SECONDARY, callDiversionViewObject.diversionRoutingRulesType
                        )
                        emit(callDiversionViewObject)
                    } else if (latestValue != null) {
                        emit(latestValue!!)
                    } else {
                        emit(callDiversionViewObject)
                    }
                } else {
                    // Any other status text is taken as the single forwarding number, and clearing
                    // the secondary keeps it from showing next to the primary.
                    callDiversionViewObject.phoneNumberPrimary = forwardingStatus
                    callDiversionViewObject.phoneNumberSecondary = null
                    emit(callDiversionViewObject)
                }
            } else {
                emit(callDiversionViewObject)
            }
        }
    }

    fun fetchPresenceData() {
        if (cursorLiveData == null) {
            return
        }
        // My contact (note and avatar for the header) is loaded again with the presence.
        ActionRunnable(this, 0).run()

        viewModelScope.launch(Dispatchers.IO) {
            // The query runs off the main thread and may return null; postValue is needed here
            // because setValue may only be called on the main thread.
            val cursor = EvrizoApplication.MainThread.getInstance2().contentResolver.query(ContactsProvider.personalPresenceUri, null, null, null, null)
            cursorLiveData!!.postValue(cursor)
        }
    }

    /**
     * Gives three distinct results: an empty string when no contact info is loaded, null when the
     * info has no contact or no presence, and otherwise the presence note.
     */
    val presenceStatus: String?
        // null-safe access to the presence note of the current contact info
        get() {
            if (contactInfoLiveData.value != null) {
                val info: CombinedContactInfo? = contactInfoLiveData.value
                if (info != null && info.contactDTO != null) {
                    val presenceDTO = info.contactDTO!!.presence
                    if (presenceDTO != null) {
                        return presenceDTO.note
                    }
                }
                return null
            }
            return ""
        }

    /**
     * Returns null when no info is loaded or when the contact's image field is -1 or 0, even if a
     * bitmap is held; otherwise it returns the stored bitmap, which may itself be null.
     */
    fun getContactBitmap(): Bitmap? {
        if (contactInfoLiveData.value != null) {
            if (contactInfoLiveData.value != null && contactInfoLiveData.value!!.contactDTO
                    != null && contactInfoLiveData.value!!.contactDTO!!.image == -1
            ) {
                return null
            }
            if (contactInfoLiveData.value != null && contactInfoLiveData.value!!.contactDTO
                    != null && contactInfoLiveData.value!!.contactDTO!!.image == 0
            ) {
                return null
            }
            if (contactInfoLiveData.value != null && contactInfoLiveData.value!!.bitmap != null) {
                return contactInfoLiveData.value!!.bitmap
            }
        }
        return null
    }

    override fun onCleared() {
        super.onCleared()
        EvrizoApplication.MainThread.getInstance2().contentResolver.unregisterContentObserver(contentObserver)
    }

    companion object {
        private const val TAG = "PresenceFragmentViewModel"

        @JvmStatic
        fun buildShortcutList(list: ArrayList<ShortcutDTO>?): ArrayList<ShortcutDTO> {
            val shortcutList: ArrayList<ShortcutDTO> = ArrayList<ShortcutDTO>()
            val pshdto = ShortcutDTO()
            pshdto.viewType = PresenceListViewType.Presence
            shortcutList.add(pshdto)

            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceActivity, true)) {
                val htshdto = ShortcutDTO()
                htshdto.name = EvrizoApplication.MainThread.getInstance2().getString(R.string.shortcuts)
                htshdto.viewType = PresenceListViewType.HeaderTitle
                shortcutList.add(htshdto)
                val addshdto = ShortcutDTO()
                addshdto.viewType = PresenceListViewType.AddNewShortcut
                shortcutList.add(addshdto)
                if (list != null && !list.isEmpty()) {
                    // Sorts the caller's list in place by name with compareValues, so null names
                    // come first; for instance names b and a produce Presence, HeaderTitle,
                    // AddNewShortcut, a, b.
                    list.sortWith(Comparator { shortcutdto01: ShortcutDTO?, shortcutdto02: ShortcutDTO? ->
                        compareValues(shortcutdto01?.name, shortcutdto02?.name)
                    })
                    shortcutList.addAll(list)
                }
            }
            return shortcutList
        }
    }
}
