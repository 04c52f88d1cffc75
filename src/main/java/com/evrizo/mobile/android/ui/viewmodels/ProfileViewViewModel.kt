/*
 * Loads and refreshes the profile of the user identity held by MobileConfig. On creation it reads
 * the combined contact through an RxJava loader on the IO scheduler into combinedContactInfo. When
 * the feature flag is on, it also fetches directory fields through ProfileViewModelListener. It
 * registers a content observer on the personal presence URI whose changes are posted to the main
 * handler as DeferredActionRunnable. directoryFields is mapped into ContactDataListItem rows;
 * refreshData reruns both loads behind the refreshing flag, and uploadPhoto sends a JPEG with
 * Volley and reloads on success. onCleared undoes the registration and drops pending handler work.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.database.ContentObserver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.DefaultRetryPolicy
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.DirectoryField
import com.evrizo.mobile.android.DirectoryFields
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.providers.ContactsProvider
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.tele2.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.network3.RawByteRequest

class ProfileViewViewModel : ViewModel() {

    /**
     * A main-looper handler serves as the observer's delivery thread and also runs the posted
     * work, so all of it happens on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in init, before registration uses it, and kept as the same object so onCleared can
     * unregister it.
     */
    private val contentObserver: ContentObserver
    val combinedContactInfo: MutableLiveData<CombinedContactInfo> = MutableLiveData()
    val directoryFields: MutableLiveData<ArrayList<DirectoryField>> = MutableLiveData()
    /**
     * True only during refreshData's fixed window.
     */
    val refreshing = MutableStateFlow(false)

    /**
     * One profile row per directory field: the id is the key, the label is shown, the current
     * value is the value, editable fields can be tapped, and a requested value still waiting for
     * approval is marked.
     */
    val contactDataListItems: LiveData<List<ContactDataListItem>> = directoryFields.map { fields ->
        fields.map { field ->
            ContactDataListItem(
                key = field.title.orEmpty(),
                label = field.subtitle ?: DirectoryFields.formatFieldTitle(field.title.orEmpty()),
                value = field.number.orEmpty(),
                isClickable = field.enabled,
                canWrite = field.enabled,
                isRole = false,
                awaitingApproval = !field.location.isNullOrEmpty()
            )
        }
    }

    /**
     * The loads start right away, so data begins arriving without the UI having to call anything
     * first.
     */
    init {
        contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // Posting, instead of acting inside onChange, defers the work to a later main-loop
                // pass; onCleared removes any runnable still pending.
                handler.post(DeferredActionRunnable(
                    this@ProfileViewViewModel,
                    0
                ))
            }
        }
        loadContactInfo()
        // The flag defaults to false, so directory fields are fetched only when the config enables
        // them; otherwise directoryFields, and therefore contactDataListItems, never get a value.
        if (MobileConfig.getInstance()
                .getBoolean(MobileConfig.Keys.FeatureDirectoryFields, false)
        ) {
            DirectoryFields.getInstance().fetchFields(ProfileViewModelListener(this))
        }

        // notifyForDescendants is true, so changes to any URI below the personal presence URI also
        // trigger onChange.
        EvrizoApplication.AppContextProvider.getInstance()
            .getContentResolver()
            .registerContentObserver(
                ContactsProvider.personalPresenceUri,
                true,
                contentObserver
            )
    }

    /**
     * Each call starts a new subscription. Results are observed on the main thread, which
     * assigning LiveData.value requires, and errors leave the previous value in place.
     */
    fun loadContactInfo() {
        CombinedContactLoader.loadCombinedContact(
            EvrizoApplication.AppContextProvider.getInstance().getApplicationContext(),
            MobileConfig.getInstance().userIdentity, true
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CombinedContactInfo> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(combinedContactInfo: CombinedContactInfo) {
                    this@ProfileViewViewModel.combinedContactInfo.value = combinedContactInfo
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Both loads return at once and finish on their own, so the indicator turns off after a fixed
     * 1.5 s rather than when data arrives.
     */
    fun refreshData() {
        viewModelScope.launch {
            refreshing.value = true
            loadContactInfo()
            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDirectoryFields, false)) {
                DirectoryFields.getInstance().fetchFields(ProfileViewModelListener(this@ProfileViewViewModel))
            }
            delay(1500)
            refreshing.value = false
        }
    }

    fun uploadPhoto(bmp: Bitmap) {
        // Base URL of the user's info resource; null when the account data is incomplete
        val url: Uri? = if (TextUtils.isEmpty(ApiUrls.userDomain()) || TextUtils.isEmpty(ApiUrls.serverAddress())
            || TextUtils.isEmpty(
                ApiUrls.ticket()
            )
        ) {
            null
        } else {
            // Example: with domain d and user u this yields serverAddress/api/user/info/d/u, and
            // the photo URL built below becomes serverAddress/api/user/info/d/u/photo?jsonver=2,
            // because the builder keeps the query apart from the path.
            Uri.parse(ApiUrls.serverAddress() + "/api/user/info/").buildUpon()
                .appendPath(ApiUrls.userDomain())
                .appendPath(ApiUrls.userName())
                .appendQueryParameter("jsonver", "2")
                .build()
        }

        // No URL means the server address, user domain or ticket is empty, so the failure toast is
        // shown and nothing is sent.
        val photoUrl = url?.buildUpon()?.appendPath("photo")?.build()?.toString()
            ?: return EvrizoAlertsManager.showResourceToast(R.string.failed_to_change_cover_image, Toast.LENGTH_SHORT)
        val outputStream = ByteArrayOutputStream()
        // A full-quality JPEG is held entirely in memory before sending, matching the image/jpeg
        // content type set below.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val bytes = outputStream.toByteArray()
        val request = RawByteRequest(
            photoUrl,
            bytes,
            // On success the contact is read again so the header shows the new photo; a failed
            // upload is reported with the cover image toast.
            { loadContactInfo() },
            { EvrizoAlertsManager.showResourceToast(R.string.failed_to_change_cover_image, Toast.LENGTH_SHORT) }
        )
        // Volley's timeout, retry count and backoff values: one attempt with a 30 s timeout and no
        // retry.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                TimeUnit.SECONDS.toMillis(30).toInt(), 0, 1f
            )
        )
        // Every upload goes to the network; no cached response is reused.
        request.setShouldCache(false)
        request.contentType = "image/jpeg"
        EvrizoApplication.AppContextProvider.getInstance().volleyManager.requestQueue
            .add(request)
    }

    /**
     * Unregistering stops the resolver from calling an observer that refers to this cleared
     * ViewModel, and removing handler messages drops any DeferredActionRunnable not yet run.
     */
    override fun onCleared() {
        EvrizoApplication.AppContextProvider.getInstance()
            .getContentResolver()
            .unregisterContentObserver(contentObserver)
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Supplied to ProfileViewModelProviderFactory, which calls create for every request it
     * handles.
     */
    interface ProfileViewModelFactory {
        fun create(): ProfileViewViewModel
    }
}

/** One row of the profile list. */
data class ContactDataListItem(
    val key: String,
    val label: String,
    val value: String,
    val isClickable: Boolean,
    val canWrite: Boolean,
    val isRole: Boolean,
    val awaitingApproval: Boolean
)
