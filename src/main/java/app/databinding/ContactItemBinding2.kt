/*
 * Binds a contact to a list row: the row label shows the contact's display name, and the row root
 * gets an IndexClickListener built with this binding as its IndexCallback. The setters store the
 * fragment or the contact, set a dirty bit under the object lock and request a rebind.
 * executeBindings later writes the name and, on a full invalidation, attaches the click listener.
 * onItemSelected either hands the contact id back and dismisses the fragment, or shows the
 * fragment's progress bar and loads a vcard on the io scheduler, delivering results to a
 * VcardSubscriber on the main thread.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.click.IndexClickListener
import com.evrizo.mobile.android.rx.services.contacts.ContactDetailSource
import com.evrizo.mobile.android.rx.services.contacts.ContactInfoManager
import com.evrizo.mobile.android.rx.services.contacts.VcardRequestOnSubscribe
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.ContactFragment
import com.evrizo.mobile.android.ui.fragments.VcardSubscriber
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class ContactItemBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ContactAvatarBinding(bindingComponent, root, bindings[1] as TextView, bindings[2] as CircleImageView), IndexClickListener.IndexCallback {
    /**
     * Bit 2 marks the fragment, bit 4 the contact and bit 8 a full rebind. The initial all-bits
     * value is replaced by 8 as soon as the constructor calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mRootLayout: ConstraintLayout
    @JvmField
    val mCallback: IndexClickListener

    /**
     * mapBindings walks the inflated layout into a 3-slot array. Slot 0 is the root
     * ConstraintLayout, and slot 2 is the photoFrame view from sViewsWithIds. The primary
     * constructor casts slot 1 to a TextView and slot 2 to a CircleImageView for the parent.
     */
    internal constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    /**
     * Clears the view tags, tags the root with this binding, and creates the listener before
     * invalidating. That order ensures mCallback already exists when executeBindings attaches it.
     */
    init {
        this.labelView.setTag(null)
        this.mRootLayout = bindings[0] as ConstraintLayout
        this.mRootLayout.setTag(null)
        setRootTag(root)
        // listeners
        this.mCallback = IndexClickListener(this, 1)
        invalidateAll()
    }

    /**
     * No view reads the fragment, so bit 2 only marks a pending rebind. onItemSelected reads the
     * fragment when the row is clicked.
     */
    override fun setFragment(fragment: ContactFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Bit 4 falls inside the mask 12 that executeBindings checks, so a new contact rewrites the
     * label on the next pass.
     */
    override fun setContact(contact: ContactDTO?) {
        this.contact = contact
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning 8 drops any pending 2 or 4. That loses nothing, because 8 alone passes both the
     * label mask 12 and the listener mask 8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /** The ids are the ones the setters announce: 19 fragment, 13 contact. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // A value of the wrong type throws at the cast; null is accepted for either id.
        when (variableId) {
            19 -> setFragment(variable as ContactFragment?)
            13 -> setContact(variable as ContactDTO?)
            else -> return false
        }
        return true
    }

    /**
     * Does nothing without a fragment. With a fragment set, contact must also be set because of
     * the !!. The index argument is not read.
     */
    override fun onItemSelected(index: Int) {

        val contactFragment = fragment
        if (contactFragment != null) {
            val dto: ContactDTO = contact!!
            // In chat mode, the id is posted under the result key "request_contact_id" as
            // "contact_id" and the fragment closes. A null id posts nothing and leaves the
            // fragment open.
            if (contactFragment.isForChat) {
                val id = dto.id
                if(id!= null){
                    val result = Bundle()
                    result.putString("contact_id", id)
                    contactFragment.parentFragmentManager.setFragmentResult("request_contact_id", result)
                    contactFragment.dismiss()
                }
            } else {
                // Non-LOCAL contacts are fetched by id on the io scheduler. The string
                // concatenation turns a null vcard into the text "null".
                if ("LOCAL" != dto.type) {
                    // A null type also takes this branch, since only the exact text LOCAL goes to
                    // the local lookup. The progress bar is shown before the request starts.
                    val binding = contactFragment.binding!!
                    (binding.fab as ProgressBar).setVisibility(View.VISIBLE)
                    val id = dto.id
                    if(id!= null){
                        val request = VcardRequestOnSubscribe(
                            ContactInfoManager.getInstance(
                                contactFragment.requireContext()
                            ), id, "" + dto.vcard
                        )
                        // The request runs on the io scheduler and results are observed on the
                        // main thread, so the subscriber can update the fragment's views.
                        ObservableCreate(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                VcardSubscriber(
                                    contactFragment,
                                    dto, 0
                                )
                            )
                    }

                } else {
                    // Local contacts are read by lookup key through ContactDetailSource rather
                    // than by id, so this path does not check id.
                    val binding = contactFragment.binding!!
                    (binding.fab as ProgressBar).setVisibility(View.VISIBLE)
                    val request = ContactDetailSource(
                        contactFragment.requireContext(), dto.lookup
                    )
                    // The unchecked cast types the local source's emissions as VcardDTO for the
                    // shared subscriber type.
                    @Suppress("UNCHECKED_CAST")
                    ObservableCreate(request as io.reactivex.rxjava3.core.ObservableOnSubscribe<com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            VcardSubscriber(
                                contactFragment,
                                dto, 1
                            )
                        )
                }

            }
        }
    }

    /**
     * The bits are taken and cleared under the lock. For example, after setContact the flags are
     * 4, and 4 and 12 is non-zero, so the label updates while the listener (mask 8) is left as it
     * is.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val contact = contact
        val contactDisplayName: String? = if ((dirtyFlags and 12L) != 0L && contact != null) contact.displayName else null
        if ((dirtyFlags and 12L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, contactDisplayName)
        }
        // The listener is attached only on a full invalidation, which the constructor triggers.
        // Later contact changes do not reassign it.
        if ((dirtyFlags and 8L) != 0L) {
            this.mRootLayout.setOnClickListener(mCallback)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * photoFrame has no binding expression but is passed to the parent, so mapBindings puts it
         * in slot 2.
         */
        init {
            sViewsWithIds.put(R.id.photoFrame, 2)
        }
    }
}
