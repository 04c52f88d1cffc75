/*
 * Shows a searchable contact list. Each query change starts a remote search through
 * ContactsRepository and a local contacts load, zips their first results into one ContactsDTO, and
 * passes it to the adapter, which is subscribed directly. onCreate must set up the repository and
 * adapter before its initial empty-query call to onQueryTextChange, because both lateinit fields
 * are read there. searchDisposable keeps only the latest search, so a newer query or onDestroy can
 * cancel it.
 */
package com.evrizo.mobile.android.ui.voip

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.rx.services.contacts.ContactsRepository
import com.evrizo.mobile.android.rx.services.contacts.LocalContactsLoader
import com.evrizo.mobile.android.rx.services.contacts.LocalContactsLoaderScope
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.BaseActivity
import com.evrizo.mobile.android.ui.ThemeHelper
import api.DefaultRequestConfig
import app.databinding.ToolbarRecyclerBinding
import app.dialer.ContactSearchAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.network3.VolleyManager

class VoipContactSearchActivity : BaseActivity(), SearchView.OnQueryTextListener {

    lateinit var binding: ToolbarRecyclerBinding
    lateinit var adapter: ContactSearchAdapter
    lateinit var contactsRepository: ContactsRepository
    private var searchDisposable: Disposable? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(ThemeHelper.getDarkModeValue())
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.voip_search,
            null,
            false,
            null
        )
        setContentView(binding.root)
        setInsets(binding.container)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ContactSearchAdapter(this)
        binding.recyclerView.adapter = adapter

        MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "")
        MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "")
        MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "")
        MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "")

        val requestConfig = DefaultRequestConfig()
        val networkController = VolleyManager.getInstance(this.applicationContext)
        val queue = networkController.createRequestQueue()

        contactsRepository = ContactsRepository(requestConfig, queue)

        val toolbar = binding.toolbar
        toolbar.removeAllViews()
        toolbar.setBackgroundResource(R.color.actionbar_color)
        toolbar.inflateMenu(R.menu.agent_select_menu)

        // Iterate through all menu items and apply tint if MenuItem has an icon
        for (i in 0 until  toolbar.menu.size()) {
            // Items without an icon are skipped entirely, so their submenu items are never visited
            // or tinted.
            if (toolbar.menu.getItem(i).icon != null) {
                val icon =  toolbar.menu.getItem(i).icon!!
                icon.setTint(this.getColor(R.color.actionbar_icon_tint_color))

                // Check if the item is a submenu
                if ( toolbar.menu.getItem(i).hasSubMenu()) {
                    val subMenu =  toolbar.menu.getItem(i).subMenu!!

                    // Apply tint to each subMenu item
                    for (j in 0 until subMenu.size()) {
                        if (subMenu.getItem(j).icon != null) {
                            val subIcon = subMenu.getItem(j).icon!!
                            subIcon.setTint(this.getColor(R.color.actionbar_icon_tint_color))
                        }
                    }
                }
            }
        }
        // Index 0 must be the search item, since its actionView is cast to SearchView below and
        // the cast throws otherwise. This icon is set after the tint loop, so the loop does not
        // tint it.
        toolbar.menu.getItem(0).setIcon(R.drawable.ic_navbar_search)

        val searchView: SearchView =
            toolbar.menu.getItem(0).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.setQueryHint(getString(R.string.abc_search_hint))
        // Runs a search with an empty query so the list fills before the user types.
        onQueryTextChange("")

        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a new pipeline on every text change. For example, typing "ab" fires for "a" and then
     * for "ab", and the "a" search is disposed when "ab" starts. Returning true marks the change
     * as handled.
     */
    override fun onQueryTextChange(searchQuery: String): Boolean {
        val remoteContacts = contactsRepository.search(searchQuery, false)
        val handleRemoteError = FirstSourceErrorHandler()
        // Without this, a failed remote search would end the zip with an error instead of showing
        // local results.
        val remoteContactsSafe: Observable<ContactsDTO> = remoteContacts.onErrorReturn(handleRemoteError)

        val localContacts: Observable<ContactsDTO> = Observable.create(
            LocalContactsLoader(LocalContactsLoaderScope(), searchQuery, this)
        )
        val handleLocalError = SecondSourceErrorHandler()
        val localContactsSafe: Observable<ContactsDTO> = localContacts.onErrorReturn(handleLocalError)

        // Combine the remote and local results into one list
        val mergedContacts = remoteContactsSafe.zipWith(
            localContactsSafe,
            ContactsMerger()
        )

        // Cancelling the earlier search first stops a slower, older response from overwriting
        // newer results.
        searchDisposable?.dispose()
        mergedContacts
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { searchDisposable = it }
            .subscribe(adapter)
        return true
    }

    /**
     * Returning false leaves submit to SearchView's default handling, since results already come
     * from text changes.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }


}
