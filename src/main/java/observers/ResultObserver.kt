package observers

import android.util.Log
import com.evrizo.mobile.android.VcardShareHelper
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment
import dialogs.ProgressDialogs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger2

/**
 * Receives one loaded contact. Built with a VcardShareHelper it shares the contact as a vCard;
 * built with a ContactDetailsFragment (kind 8) it shows the contact on the details screen.
 */
class ResultObserver private constructor(
    private val shareHelper: VcardShareHelper?,
    private val fragment: ContactDetailsFragment?,
    private val kind: Int,
    private val contactId: String?,
    private val flag: Boolean
) : Observer<CombinedContactInfo> {

    constructor(shareHelper: VcardShareHelper) : this(shareHelper, null, 0, null, false)

    constructor(fragment: ContactDetailsFragment, kind: Int, contactId: String?, flag: Boolean) :
        this(null, fragment, kind, contactId, flag)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(info: CombinedContactInfo) {
        // The loader's 1x1 stand-in for a missing avatar counts as no picture.
        val bitmap = if (info.bitmap === CombinedContactLoader.placeholderBitmap) null else info.bitmap
        if (shareHelper != null) {
            shareHelper.shareContactVcard(info.contactDTO, info.vcardDTO, bitmap)
            return
        }
        val f = fragment ?: return
        ProgressDialogs.dismiss()
        val root = f.rootView
        // A fragment whose view is gone (closed: rootView stays set), or a result without a contact,
        // leaves the screen as is.
        if (root == null || !f.isAdded || info.contactDTO == null) return
        f.contactInfo.contactDTO = info.contactDTO
        f.contactInfo.vcardDTO = info.vcardDTO
        f.contactInfo.bitmap = bitmap
        // Same order as onCreateView: presence first, because it sets the rights the future events
        // section reads.
        f.bindPresence(root)
        f.populateVcard(root, f.transferAllowed)
        f.setupTransferButton(root, f.transferAllowed)
        f.bindPhoto(f.photoView)
        f.setupFutureEvents(root)
        val activity = f.activity
        if (activity is MainFragmentActivity) {
            activity.setContactTitle(info.contactDTO.displayName)
        }
    }

    override fun onError(e: Throwable) {
        if (fragment != null) {
            ProgressDialogs.dismiss()
        }
        Logger2.d("ResultObserver", "load of " + contactId + " failed: " + Log.getStackTraceString(e))
    }

    override fun onComplete() {}
}
