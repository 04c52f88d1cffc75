/*
 * A RecyclerView adapter for the contact list, which is also the RxJava observer of that list.
 * Each ContactsDTO emission is filtered when chatsOnly is set and passed to updateContacts. That
 * method replaces items either by a full reset or by a DiffUtil diff, then sets the fragment's
 * empty-state text. Rows whose type is "header" become HeaderViewHolder with a title chosen by id,
 * and all other rows bind through ContactViewHolder. query is lateinit and must be assigned before
 * the first emission.
 */
package app.calls

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.EvrizoChatsManager
import com.evrizo.mobile.android.rx.services.contacts.ContactDiffCallback
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.ContactFragment

import app.databinding.ContactAvatarBinding

import io.reactivex.rxjava3.core.Observer

import io.reactivex.rxjava3.disposables.Disposable

class ContactsAdapter(context: Context, fragment: ContactFragment, chatsOnly: Boolean) :
        RecyclerView.Adapter<ContactViewHolder>(),
        Observer<Any> {

    /**
     * The inflater's context also supplies the header strings.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items = ArrayList<ContactDTO>()
    /**
     * View type for header rows; regular rows fall back to the default type from super.
     */
    val headerViewType = 1
    val fragment: ContactFragment
    val chatsOnly: Boolean
    /**
     * Read on every updateContacts call, so an unassigned query throws
     * UninitializedPropertyAccessException; an empty query means the unfiltered list.
     */
    lateinit var query: String

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        if (getItemViewType(position) != headerViewType) {
            holder.bind(items[position])
        } else if (getItemViewType(position) == headerViewType) {
            val viewHolder: HeaderViewHolder = holder as HeaderViewHolder
            // Id "header_one" gets the service-contacts title with the vendor name, and any other
            // header id gets the generic contacts title.
            val headerText: String = if ("header_one" == items[position].id) {
                val companyName: String = inflater.context.resources.getString(R.string.vendor)
                inflater.context.getString(R.string.contacts_list_service_contacts,
                        companyName)
            } else {
                inflater.context.getString(R.string.contacts_list_contacts)
            }
            // The list_header layout must contain TextView01.
            val headerTextView: TextView =
                    viewHolder.itemView.findViewById<View>(R.id.TextView01) as TextView
            headerTextView.text = headerText
        }
    }

    fun updateContacts(contactsList: List<ContactDTO>) {
        // An empty query clears items so the new list is added with a full refresh. With a query
        // and existing rows, only a diff is dispatched. Example: query "" with 5 rows and 6 new
        // gives a clear and a full refresh. Query "an" with 5 rows and 2 new goes through
        // DiffUtil.
        if (TextUtils.isEmpty(query)) {
            items.clear()
        }
        if (items.size == 0) {
            items.addAll(contactsList)
            notifyDataSetChanged()
        } else {
            // Dispatch only the changes against the current list
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ContactDiffCallback(items, contactsList))
            diffResult.dispatchUpdatesTo(this)
            items.clear()
            items.addAll(contactsList)
        }

        val isEmpty = items.isEmpty()
        // An empty query shows the search prompt; otherwise the no-result message includes the
        // query.
        val emptyText: String = if (TextUtils.isEmpty(query)) {
            EvrizoApplication.MainThread.getInstance().getString(R.string.search_contacts)
        } else {
            EvrizoApplication.MainThread.getInstance().getString(R.string.search_no_result, query)
        }
        (fragment.binding!!.emptyText as TextView).text = emptyText
        if (isEmpty) {
            (fragment.binding!!.emptyText as TextView).visibility = View.VISIBLE
            return
        }
        (fragment.binding!!.emptyText as TextView).visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun getItemViewType(position: Int): Int {
        // A null type compares false, so the row is treated as a regular contact.
        if (items[position].type.equals("header")) {
            return headerViewType;
        }
        return super.getItemViewType(position);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        if (viewType == headerViewType) {
            // Inflated without a parent, so the root's layout_ attributes are not resolved against
            // the RecyclerView.
            val view = inflater.inflate(R.layout.list_header, null);
            return HeaderViewHolder(view, fragment);
        }
        val binding = ContactAvatarBinding.inflate(inflater, parent, false);
        return ContactViewHolder(binding, fragment);
    }

    init {
        this.fragment = fragment
        this.chatsOnly = chatsOnly
    }

    /**
     * The disposable is not kept, so the adapter cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(obj: Any) {
        val response: ContactsDTO = obj as ContactsDTO
        // In chats-only mode, contacts for which chat is not available are dropped.
        val contacs = if (chatsOnly) {
            response.contact.filter { EvrizoChatsManager.isChatAvailableFor(it) }
        } else {
            response.contact
        }
        updateContacts(contacs);
    }

    override fun onError(e: Throwable) {
        // If the fragment's view binding is gone, the error is dropped; otherwise its message
        // replaces the empty-state text.
        val binding = fragment.binding ?: return
        (binding.emptyText as TextView).text = e.localizedMessage
        (binding.emptyText as TextView).visibility = View.VISIBLE
    }

    override fun onComplete() {
    }

    override fun onBindViewHolder(
            holder: ContactViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // With no payload, the row gets a full bind.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Partial update: rebind with the contact carried in the payload
        val payloadsBundle: Bundle = payloads.get(0) as Bundle
        if (payloadsBundle.containsKey("contactObj")) {
            val parcelContactObj: ContactDTO? = payloadsBundle.getParcelable<ContactDTO>("contactObj")
            holder.bind(parcelContactObj!!)
        }
    }

    /**
     * Reuses the View-based ContactViewHolder constructor; its text is set in onBindViewHolder.
     */
    class HeaderViewHolder(view: View, fragment: ContactFragment) : ContactViewHolder(view, fragment)
}
