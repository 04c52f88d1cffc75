/*
 * Shows call recordings in a list, plus an optional dashboard menu entry that opens an analytics
 * link. onCreateView builds the list and, when the links feature flag is on, queues a request for
 * link ids. onResume clears the list and subscribes to the recordings manager; each update passes
 * through updateRecordings, which pushes a computed diff into the adapter. The menu provider reads
 * config to decide whether the dashboard item shows. When the item is tapped, it either opens the
 * legacy portal URL directly or requests a link whose result reaches RecordingLinkHandler on the
 * main thread.
 */
package com.evrizo.mobile.android.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import callbacks.RecordingsCallback
import com.android.volley.Request
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLink
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLinksIds
import com.evrizo.mobile.android.tele2.R
import app.links.LinksApiListener
import app.links.LinksUrlBuilder
import app.network3.GsonBodyRequest
import app.calls.ui.CallDiffCallback
import recordings.CallRecordingsManager
import app.calls.ui.CallsAdapter
import java.lang.ref.WeakReference
import java.util.Collections

class CallRecordingFragment : BaseFragment(), RecordingsCallback {

    /**
     * Scoped to this fragment by ViewModelProvider in onCreateView and passed to the adapter.
     */
    lateinit var viewModel: RetryingDiversionViewModel
    private var rootView: View? = null
    /**
     * Set in onCreateView along with the views, so updateRecordings must not run before then. Its
     * callList is edited in place when the list changes.
     */
    lateinit var adapter: CallsAdapter
    lateinit var emptyView: TextView
    lateinit var mRecordingsRecyclerView: RecyclerView
    /**
     * Created with the fragment and shared by every links request, so all their results arrive at
     * this one handler on the main thread.
     */
    private val handler = RecordingLinkHandler(this)



    /**
     * A null or empty input empties the list and shows the empty view. Otherwise the items are
     * copied, sorted and given a header row at index 0.
     */
    fun updateRecordings(recordings: ArrayList<CTICallStateDTO>?) {
        val newItems = ArrayList<CTICallStateDTO>()

        if (recordings != null && recordings.size > 0) {
            // The arguments to compareValues are swapped to sort newest first. For start times 5,
            // 9 and null the order becomes 9, 5, null, because compareValues ranks null below any
            // value.
            newItems.addAll(recordings)
            // sort from newest to oldest
            Collections.sort(newItems) { first: CTICallStateDTO, second: CTICallStateDTO ->
                compareValues(second.personalRecordingStartedAt, first.personalRecordingStartedAt)
            }
            emptyView.visibility = View.GONE

            // add header
            val headerItem = CTICallStateDTO(
                "",
                "header",
                "",
                null,
                null,
                false,
                "",
                null,
                false,
                false,
                CTICallStateDTO.Status.TERMINATED,
                null,
                false,
                null,
                0,
                false,
                false,
                0,
                false,
                0,
                false,
                null,
                null
            )
            // The check uses the DTO's equality, so an equal header already present is not added
            // twice. It goes in at index 0 because sorting is already done.
            if (!newItems.contains(headerItem)) {
                newItems.add(0, headerItem)
            }
        } else {
            // The list is still cleared below, so a null update both empties the adapter and
            // reveals the empty view.
            emptyView.visibility = View.VISIBLE
        }

        // This is the adapter's own list. The diff must be computed while it still holds the
        // previous items.
        val oldCall: MutableList<CTICallStateDTO> = adapter.callList

        // notifyDataSetChanged alternative implementation
        val diffUtilCallback = CallDiffCallback(
            oldCall,
            ArrayList<CTICallStateDTO?>(newItems)
        )
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(diffUtilCallback)
        // Refilled only after calculateDiff. Clearing it earlier would leave no old items to
        // compare against.
        oldCall.clear()
        oldCall.addAll(newItems)
        // Dispatching after the list is replaced makes the adapter's insert, remove and change
        // notifications match the data it now reads.
        diffResult.dispatchUpdatesTo(adapter)
    }


    override fun onRecordingsCleared() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.cti_call_recording_fragment,
            container,
            false
        )

        // With the fragment as owner, the view model lives as long as this fragment, not the
        // activity.
        viewModel = ViewModelProvider(this).get(
            RetryingDiversionViewModel::class.java
        )

        emptyView = rootView!!.findViewById<TextView>(R.id.empty_view)!!
        mRecordingsRecyclerView = rootView!!.findViewById<RecyclerView>(R.id.cti_calls_recyclerview)!!

        // `context as Context` throws if the fragment is not attached when the view is created.
        adapter = CallsAdapter(context as Context, viewModel, this)
        mRecordingsRecyclerView.setAdapter(adapter)
        val mLayoutManager: LinearLayoutManager =
            LinearLayoutManager(activity)
        mRecordingsRecyclerView.setLayoutManager(mLayoutManager)
        // The animator is then cast to SimpleItemAnimator to turn off change animations, so rows
        // the diff marks as changed are rebound without the default cross-fade.
        mRecordingsRecyclerView.setItemAnimator(DefaultItemAnimator())

        (mRecordingsRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        // Stays visible until an update with at least one recording hides it.
        emptyView.visibility = View.VISIBLE
        // Only with the links feature on is a request sent. Both its listeners post to the shared
        // handler.
        if (MobileConfig.getInstance()
                .getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)
        ) {
            val url: String = LinksUrlBuilder.linksApiUri
                .toString()
            EvrizoApplication.instance
                .volleyManager.requestQueue.add(
                    GsonBodyRequest(
                        Request.Method.GET,
                        url, ExternalLinksIds::class.java,
                        LinksApiListener(
                            1,
                            handler
                        ),
                        LinksApiListener<Any>(
                            2,
                            handler
                        )
                    )
                )
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()

        // clear recordings first to apply old ones fast
        updateRecordings(null)
        // Removing this fragment's observers first stops each resume from adding another one,
        // which would run updateRecordings more than once per change.
        CallRecordingsManager.getInstance()
            .recordings
            .removeObservers(this)
        CallRecordingsManager.getInstance()
            .recordings
            .observe(this) { recordings: ArrayList<CTICallStateDTO>? -> updateRecordings(recordings) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered below with viewLifecycleOwner and RESUMED, so its items appear only while the
        // view is resumed and are removed when the view is destroyed.
        val menuProvider: MenuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.call_recording_fragment_menu, menu)
            }

            // With the links feature on, the dashboard item shows when either link key is
            // non-empty. For example, a set recording portal key with an empty UC analytics key
            // still shows it. With the feature off, only the legacy portal URL decides.
            override fun onPrepareMenu(menu: Menu) {
                val menupItem: MenuItem =
                    menu.findItem(R.id.menu_dashboard)
                var showDashboard: Boolean = false
                if (MobileConfig.getInstance()
                        .getBoolean(
                            MobileConfig.Keys.FeatureLinksAPI,
                            false
                        )
                ) {
                    val ucAnalyticsLink: String? = MobileConfig.getInstance()
                        .getString(
                            MobileConfig.Keys.LINK_UC_ANALYTICS,
                            null
                        )
                    val recordingAnalyticsLink: String? = MobileConfig.getInstance()
                        .getString(
                            MobileConfig.Keys.LINK_RECORDING_PORTAL,
                            null
                        )
                    if (!TextUtils.isEmpty(ucAnalyticsLink) || !TextUtils.isEmpty(
                            recordingAnalyticsLink
                        )
                    ) {
                        showDashboard = true
                    }
                } else {
                    val analyticsPortalUrl: String? = MobileConfig.getInstance()
                        .getString(
                            MobileConfig.Keys.AnalyticsPortalUrl,
                            null
                        )
                    if (!TextUtils.isEmpty(analyticsPortalUrl)
                    ) {
                        showDashboard = true
                    }
                }
                menupItem.setVisible(showDashboard)
            }

            // Returns true only for the dashboard item, leaving any other item to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                if (menuItem.itemId == R.id.menu_dashboard) {
                    if (MobileConfig.getInstance().getBoolean(
                            MobileConfig.Keys.FeatureLinksAPI,
                            false
                        )
                    ) {
                        val ucAnalyticsLink: String? = MobileConfig.getInstance()
                            .getString(
                                MobileConfig.Keys.LINK_UC_ANALYTICS,
                                null
                            )
                        val recordingAnalyticsLink: String? = MobileConfig.getInstance()
                            .getString(
                                MobileConfig.Keys.LINK_RECORDING_PORTAL,
                                null
                            )
                        //obtain analytics link.
                        if (!TextUtils.isEmpty(recordingAnalyticsLink)) {
                            // The recording portal key wins when both keys are set. Its value is
                            // appended as a path segment to the links API URI. The result goes to
                            // the handler, and errors go to an empty lambda.
                            val url = LinksUrlBuilder.linksApiUri.buildUpon()
                                .appendPath(recordingAnalyticsLink).build()
                            EvrizoApplication.instance.volleyManager.requestQueue.add(
                                GsonBodyRequest(
                                    Request.Method.GET,
                                    url.toString(),
                                    ExternalLink::class.java,
                                    LinksApiListener(
                                        0,
                                        handler
                                    ),
                                    { }
                                )
                            )
                        } else if (!TextUtils.isEmpty(ucAnalyticsLink)) {
                            // Used only when the recording portal key is empty, and built the same
                            // way from the UC analytics key.
                            val url = LinksUrlBuilder.linksApiUri.buildUpon()
                                .appendPath(ucAnalyticsLink).build()
                            EvrizoApplication.instance.volleyManager.requestQueue.add(
                                GsonBodyRequest(
                                    Request.Method.GET,
                                    url.toString(),
                                    ExternalLink::class.java,
                                    LinksApiListener(
                                        0,
                                        handler
                                    ),
                                    { }
                                )
                            )
                        }
                    } else {
                        //obtain legacy analytics portal link.
                        val url = MobileConfig.getInstance()
                            .getString(
                                MobileConfig.Keys.AnalyticsPortalUrl, null
                            )
                        // The legacy path skips the links API and opens the configured URL at once
                        // with a VIEW intent.
                        if (!TextUtils.isEmpty(url)) {
                            val uri = Uri.parse(url)
                            if (uri != null) {
                                startActivity(
                                    Intent(
                                        "android.intent.action.VIEW",
                                        uri
                                    )
                                )
                            }
                        }
                    }
                    return true
                }
                return false
            }
        }

        // Add the menu provider to the activity
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }


    /**
     * Handles link results on the main looper. It holds the fragment through a WeakReference so
     * queued messages do not keep a destroyed fragment in memory, and it ignores messages once the
     * fragment is gone.
     */
    class RecordingLinkHandler(fragment: CallRecordingFragment) :
        Handler(Looper.getMainLooper()) {
        private val fragmentRef: WeakReference<CallRecordingFragment>


        init {
            fragmentRef = WeakReference(fragment)
        }

        override fun handleMessage(msg: Message) {
            if (fragmentRef.get() != null
            ) {
                val fragment: Fragment = fragmentRef.get() ?: return
                when (msg.what) {

                    // link ids loaded: refresh the menu
                    1000 -> {
                        val ext: ExternalLinksIds =
                            msg.obj as ExternalLinksIds
                        // Invalidating the menu makes onPrepareMenu run again, which rereads the
                        // config keys for the dashboard item's visibility. Nothing happens while
                        // the fragment has no activity.
                        val act: Activity? = fragment.activity
                        if (act != null) {
                            act.invalidateOptionsMenu()
                        }
                    }

                    // link loaded: open it
                    1001 -> {
                        val extLink: ExternalLink? =
                            msg.obj as ExternalLink
                        val url = Uri.parse(extLink!!.url)
                        // isAdded is checked because starting an activity from a fragment that is
                        // not attached throws.
                        if (url != null && fragment.isAdded) {
                            fragment.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    url
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
