package app.calls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactAvatarBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import com.evrizo.mobile.android.rx.services.contacts.ContactDetailSource
import com.evrizo.mobile.android.rx.services.contacts.ContactInfoManager
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.ui.fragments.ContactFragment

/**
 * Row of the contact picker. Built from a ContactAvatarBinding it shows the contact through the
 * binding, which also handles the row click, and loads its avatar (a directory contact's by id, a
 * phone contact's by number); built from a bare view (the section header) bind does nothing.
 */
open class ContactViewHolder : RecyclerView.ViewHolder {
    val fragment: ContactFragment
    var binding: ContactAvatarBinding? = null
    /** The running avatar load, dropped when the row is bound again. */
    val disposables = CompositeDisposable()

    constructor(binding: ContactAvatarBinding, fragment: ContactFragment) : this(binding.root, fragment) {
        this.binding = binding
        binding.setFragment(fragment)
    }

    constructor(view: View, fragment: ContactFragment) : super(view) {
        this.fragment = fragment
    }

    fun bind(dto: ContactDTO) {
        val b = binding ?: return
        disposables.clear()
        b.setContact(dto)
        if (dto.id != null && !dto.id!!.contains("internal") && dto.image > 0) {
            ContactInfoManager.getInstance(itemView.context).getAvatar(dto.id, "" + dto.image)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AvatarImageObserver(this))
        } else if ("LOCAL".equals(dto.type, true)) {
            ObservableCreate(ContactDetailSource(itemView.context, dto.preferredNumber, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AvatarErrorObserver(this))
        }
        b.executePendingBindings()
    }
}
