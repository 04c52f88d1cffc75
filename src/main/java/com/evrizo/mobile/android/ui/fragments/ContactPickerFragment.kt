/*
 * Shows a dialog for searching contacts and returns the chosen phone number to the parent fragment
 * manager as a fragment result. Each text change in the toolbar's SearchView is queued on
 * SearchHandler with a 700 ms delay, and each new change replaces the one still waiting. When a
 * message runs, it searches ContactsRepository. In chat mode it uses only server contacts.
 * Otherwise it zips server results with locally loaded contacts through ContactsMerger, and in
 * both cases it feeds the result to the adapter on the main thread. Subscriptions go into
 * disposables, which onPause clears and onResume refills by re-running the current query.
 * handleVcard and returnContactNumber turn a chosen vCard into one number, post it under
 * contactRequestCode and close the dialog.
 */
package com.evrizo.mobile.android.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.calls.ContactsAdapter
import app.databinding.ListLayoutViews
import com.google.android.material.appbar.AppBarLayout
import com.evrizo.mobile.android.rx.services.contacts.LocalContactsLoader
import com.evrizo.mobile.android.rx.services.contacts.LocalContactsLoaderScope
import com.evrizo.mobile.android.rx.services.contacts.ContactsRepository
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO
import com.evrizo.mobile.android.tele2.R
import io.reactivex.rxjava3.core.Observable

class ContactFragment : ThemedDialogFragment(), SearchView.OnQueryTextListener {
    /**
     * Set once in onCreateView. The handler, the listeners and findSearchItem all dereference it
     * with !!, so none of them may run before the view exists.
     */
    var binding: ListLayoutViews? = null
    private lateinit var adapter: ContactsAdapter
    private lateinit var searchView: SearchView

    /**
     * Defaults to false and is overwritten only when the arguments contain "is_for_chat". It
     * chooses the search path and is also passed to the adapter.
     */
    var isForChat: Boolean = false
    /**
     * Built when the fragment is constructed. Looper.myLooper()!! throws if the constructing
     * thread has no looper, and messages run on that looper.
     */
    private val searchHandler = SearchHandler()
    /**
     * CompositeDisposable.clear disposes the held subscriptions but leaves the container usable,
     * so onPause can clear it and later searches can keep adding to it.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Stays empty unless the arguments supply "contact_request_code". While it is empty,
     * returnContactNumber posts no result and only dismisses.
     */
    private var contactRequestCode: String = ""

    inner class SearchHandler : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            // onQueryTextChange always sends arg1 = 0, so every debounced query takes this path.
            // Other messages go straight to the default handling.
            if (msg.arg1 == 0) {
                val query = msg.obj as String

                // The adapter receives the raw query before the length checks, so one-character
                // queries reach it too.
                adapter.query = query

                if (isForChat) {
                    // An empty query clears the list and shows the empty text. A one-character
                    // query matches neither branch, so for "a" the previous results stay on
                    // screen.
                    if (TextUtils.isEmpty(query)) {
                        binding!!.emptyText.visibility = View.VISIBLE
                        adapter.updateContacts(ArrayList())
                    } else if (query.length >= 2) {
                        // The adapter is passed as the Observer, so results go straight to it. The
                        // search runs on the io scheduler, and its results are delivered on the
                        // main thread.
                        ContactsRepository.getInstance(
                            activity
                        )
                            .search(query, true)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe { disposables.add(it) }
                            .subscribe(adapter)
                    }
                } else {
                    if (TextUtils.isEmpty(query)) {
                        binding!!.emptyText.visibility = View.VISIBLE
                        adapter.updateContacts(ArrayList())
                    } else if (query.length >= 2) {
                        // This is the merged path. The server stream is only declared here and is
                        // subscribed at the end of the chain below.
                        val serverContacts = ContactsRepository.getInstance(
                            activity
                        )
                            .search(query, true)
                        // Local contacts are loaded once and start with an empty result
                        val localContacts = Observable.create(
                                LocalContactsLoader(
                                    LocalContactsLoaderScope(),
                                    query,
                                    activity
                                )
                            )
                            .cache()
                            .defaultIfEmpty(ContactsDTO())
                        // For each server emission, zip pairs the one item from Observable.just
                        // with the local result and passes both to ContactsMerger, giving at most
                        // one merged item per server result. Because of cache, the local loader
                        // runs once per query, however many server results arrive. Because of
                        // defaultIfEmpty, a loader that completes without emitting yields an empty
                        // ContactsDTO, so zip still produces output.
                        serverContacts
                            .flatMap { serverContactsDTO: ContactsDTO ->
                                Observable.zip(
                                    Observable.just(serverContactsDTO),
                                    localContacts,
                                    ContactsMerger(query)
                                )
                            }
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe { disposables.add(it) }
                            .subscribe(adapter)
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_NOTHING stops the soft keyboard from resizing or panning the dialog window when
        // the search field takes focus.
        if (dialog != null) {
            if (requireDialog().window != null) {
                val window = requireDialog().window
                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }

        }

        val view = inflater.inflate(R.layout.pick_contact_fragment, container, false)

        // Bind the layout's views, failing on the first one that is missing
        var missingId = R.id.dialog_header_layout
        // missingId is advanced before each lookup, so when run returns null the exception names
        // the first view that was not found. The header layout is only checked for presence and is
        // not kept.
        val views = run {
            if (view.findViewById<AppBarLayout?>(R.id.dialog_header_layout) == null) {
                return@run null
            }
            missingId = R.id.empty_view
            val emptyView = view.findViewById<TextView?>(R.id.empty_view) ?: return@run null
            missingId = R.id.pick_contact_recyclerview
            val recyclerView = view.findViewById<RecyclerView?>(R.id.pick_contact_recyclerview) ?: return@run null
            missingId = R.id.progress_bar
            val progressBar = view.findViewById<ProgressBar?>(R.id.progress_bar) ?: return@run null
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar?>(R.id.toolbar) ?: return@run null
            // The root view must be a RelativeLayout, or this cast throws. The generic holder keeps
            // the progress bar in its fab slot and the toolbar in its refreshLayout slot.
            ListLayoutViews(view as RelativeLayout, emptyView, progressBar, recyclerView, toolbar)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        binding = views

        // The flag must be read here, before the adapter is built, because the adapter takes
        // isForChat as a constructor argument.
        if (arguments != null) {
            val bundle = requireArguments()

            if (bundle.containsKey("is_for_chat")) {
                isForChat = bundle.getBoolean("is_for_chat")
            }

            contactRequestCode = bundle.getString("contact_request_code", "")
        }

        configureSystemBars(dialog)

        adapter = ContactsAdapter(context as Context, this, isForChat)
        (binding!!.recyclerView as RecyclerView?)!!.adapter = adapter

        (binding!!.recyclerView as RecyclerView?)!!.layoutManager = LinearLayoutManager(activity)
        (binding!!.recyclerView as RecyclerView?)!!.itemAnimator = DefaultItemAnimator()
        ((binding!!.recyclerView as RecyclerView?)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Starts visible with an empty list. Tapping it re-expands the search item and re-attaches
        // this fragment as the query listener.
        binding!!.emptyText.visibility = View.VISIBLE

        (binding!!.emptyText).setOnClickListener { view: View? ->
            val item = findSearchItem()
            if (item != null) {
                item.expandActionView()
                searchView = item.actionView as SearchView
                searchView.setOnQueryTextListener(this)
                searchView.queryHint = getString(com.evrizo.mobile.android.tele2.R.string.abc_search_hint)
            }
        }

        (binding!!.refreshLayout as Toolbar).setNavigationOnClickListener { view: View? ->
            dismiss()
        }

        // Expands the search item straight away, so the dialog opens in search mode. searchView is
        // assigned only if the menu has the item, which is why onResume and onBackPressed check
        // isInitialized.
        val item = findSearchItem()
        if (item != null) {
            item.expandActionView()
            searchView = item.actionView as SearchView
            searchView.setOnQueryTextListener(this)
            searchView.queryHint = getString(com.evrizo.mobile.android.tele2.R.string.abc_search_hint)
        }

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // Cancels in-flight searches. Results are restored when onResume replays the current
        // query.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (::searchView.isInitialized) {
            // Re-queues the current query through the same 700 ms delay, so the list reloads after
            // onPause cleared it.
            onQueryTextChange(searchView.query.toString())
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView. Searching is driven only by
        // text changes.
        return false
    }

    /**
     * Debounces typing. If "ab" is followed by "abc" within 700 ms, the "ab" message is removed
     * and only "abc" reaches SearchHandler.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val msg = Message.obtain()

        msg.arg1 = 0
        msg.what = 0
        msg.obj = newText

        if (searchHandler.hasMessages(0)) {
            searchHandler.removeMessages(0)
        }

        searchHandler.sendMessageDelayed(msg, 700)

        return true
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The fade animation is applied in onStart, when the dialog window exists.
        dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A first Back collapses an expanded search action view. Back dismisses the dialog when
        // the search view was never set up, is already iconified, or has no menu item.
        val dialog: Dialog = object : Dialog(requireActivity(), getTheme()) {
            @SuppressLint("RestrictedApi")
            override fun onBackPressed() {
                if (!this@ContactFragment::searchView.isInitialized || searchView.isIconified() || findSearchItem() == null) {
                    dismiss()
                } else {
                    findSearchItem()!!.collapseActionView()
                }
            }
        }

        return dialog
    }

    fun findSearchItem(): MenuItem? {
        // The toolbar is stored in the binding's refreshLayout slot. This returns null when its
        // menu lacks R.id.search_contact.
        return (binding!!.refreshLayout as Toolbar)!!.menu.findItem(R.id.search_contact)
    }

    /**
     * The number is stored under "contact_number". A listener registered on the parent fragment
     * manager with the same request key receives the result.
     */
    fun returnContactNumber(phoneNumber: String) {
        val result = Bundle()
        result.putString("contact_number", phoneNumber)

        if (contactRequestCode.isNotEmpty()) {
            parentFragmentManager.setFragmentResult(
                contactRequestCode,
                result
            )
        }

        // Dismisses even when no result is posted, for example when the request code is empty.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun handleVcard(fragment: ContactFragment, vcard: VcardDTO, phoneNumber: String?) {
            if (vcard.description.tel.size > 1) {
                val phones = vcard.description.tel

                val builder = AlertDialog.Builder(fragment.requireContext())

                builder.setTitle(R.string.pick_number)

                val stringArrayAdapter =
                    ArrayAdapter<String>(fragment.requireContext(), android.R.layout.simple_list_item_1)

                for (phoneEntry in phones) {
                    stringArrayAdapter.add(phoneEntry.value)
                }

                // Dismissing the list without choosing does nothing, so the picker stays open.
                builder.setOnDismissListener(
                    DialogInterface.OnDismissListener { dialog: DialogInterface? ->
                        // do nothing
                    })
                // Entries are added in tel order, so which indexes the same entry. For two
                // numbers, tapping the second row returns phones[1].value.
                builder.setAdapter(
                    stringArrayAdapter,
                    DialogInterface.OnClickListener { listener: DialogInterface, which: Int ->
                        val phone =
                            stringArrayAdapter.getItem(which)

                        fragment.returnContactNumber(phone!!)
                    })

                builder.show()
            } else if (vcard.description.tel.size > 0) {
                val phoneEntry = vcard.description.tel[0]

                val value = phoneEntry.value

                fragment.returnContactNumber(value)
            } else if (!TextUtils.isEmpty(phoneNumber)) {
                fragment.returnContactNumber(phoneNumber!!)
            }
        }
    }
}

/**
 * The picker is also opened under its older name.
 */
typealias ContactPickerFragment = ContactFragment
