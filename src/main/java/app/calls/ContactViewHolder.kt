package app.calls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactAvatarBinding
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.ui.fragments.ContactFragment

/**
 * Row of the contact picker. Built from a ContactAvatarBinding it shows the contact through the
 * binding, which also handles the row click; built from a bare view (the section header) bind
 * does nothing.
 */
open class ContactViewHolder : RecyclerView.ViewHolder {
    val fragment: ContactFragment
    var binding: ContactAvatarBinding? = null

    constructor(binding: ContactAvatarBinding, fragment: ContactFragment) : this(binding.root, fragment) {
        this.binding = binding
        binding.setFragment(fragment)
    }

    constructor(view: View, fragment: ContactFragment) : super(view) {
        this.fragment = fragment
    }

    fun bind(dto: ContactDTO) {
        val b = binding ?: return
        b.setContact(dto)
        b.executePendingBindings()
    }
}
