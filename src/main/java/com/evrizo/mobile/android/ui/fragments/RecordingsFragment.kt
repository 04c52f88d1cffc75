/*
 * Lists call recordings and keeps the list fresh while the fragment is resumed. onResume
 * subscribes a chain that loads recordings through RecordingsOnSubscribe and RecordingsMapper and
 * repeats on a schedule from SecondsIntervalMapper. loadRecordings runs one extra load on request,
 * and onPause disposes both. A menu provider shows a dashboard item based on MobileConfig keys.
 * The item either opens a configured URL directly or fetches a link over Volley, whose listeners
 * report to RecordingsHandler. That handler, on the main looper, refreshes the menu or opens a
 * received ExternalLink.
 */
package com.evrizo.mobile.android.ui.fragments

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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.links.LinksApiListener
import app.links.LinksUrlBuilder
import app.network3.GsonBodyRequest
import app.recording.CallRecordingAdapter
import com.android.volley.Request
import recording.CallRecordingListener
import recording.RecordingsOnSubscribe
import recording.RecordingsRepository
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLink
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLinksIds
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.CallRecordingsLoader
import com.evrizo.mobile.android.ui.viewmodels.RecordingsMapper
import com.evrizo.mobile.android.ui.viewmodels.SecondsIntervalMapper
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingsDTO
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableRepeatWhen
import java.lang.ref.WeakReference

/**
 * The fragment passes itself to the adapter as its CallRecordingListener, and loadRecordings is
 * that interface's callback.
 */
open class RecordingsFragment : BaseFragment(), CallRecordingListener {
    private lateinit var viewModel: CallRecordingsLoader
    /**
     * Kept across view recreation, so the layout is inflated only once. The loader and adapter are
     * rebuilt on every onCreateView call.
     */
    private var rootView: View? = null
    private var emptyView: TextView? = null
    private lateinit var adapter: CallRecordingAdapter

    /**
     * The handler holds the fragment only weakly, so messages still queued do not keep it alive.
     */
    private val handler = RecordingsHandler(this)

    /**
     * This is a var because onResume replaces it with a fresh container on each resume.
     */
    private var disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.call_recordings_layout, container, false)
        }

        emptyView = rootView!!.findViewById(R.id.empty_view)


        // Starts with an empty list. Both load chains return loader.recordings from
        // onErrorReturnItem, so a failed load shows the last list.
        val loader = CallRecordingsLoader()
        loader.recordings = ArrayList<CallRecordingDTO>()
        loader.activity = activity
        viewModel = loader
        val view = rootView!!.findViewById<RecyclerView>(R.id.calls_recyclerview)!!
        val inflater = LayoutInflater.from(activity)

        val recordingAdapter = CallRecordingAdapter()
        recordingAdapter.mode = 1
        recordingAdapter.inflater = inflater
        recordingAdapter.viewModel = viewModel
        recordingAdapter.listener = this
        recordingAdapter.items = ArrayList()
        adapter = recordingAdapter
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(activity)
        view.itemAnimator = DefaultItemAnimator()
        (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Stays visible until the first non-empty result arrives.
        emptyView?.visibility = View.VISIBLE

        val links: Uri
        // With the links feature on, the link ids are requested right away. The success and error
        // listeners are built with codes 1 and 2 and share this fragment's handler.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)) {
            links = LinksUrlBuilder.linksApiUri
            val request = GsonBodyRequest<ExternalLinksIds>(
                Request.Method.GET,
                links.toString(),
                ExternalLinksIds::class.java,
                LinksApiListener(1, handler),
                LinksApiListener<Any>(2, handler))

            EvrizoApplication.instance.volleyManager.requestQueue.add(request)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.call_recording_fragment_menu, menu)
            }

            // The item is visible when the feature is on and either link key is non-empty, or when
            // AnalyticsPortalUrl is non-empty. With the feature off and an empty portal URL, it
            // stays hidden even if link keys are set. This runs again whenever the menu is
            // invalidated.
            override fun onPrepareMenu(menu: Menu) {
                val dashboard = menu.findItem(R.id.menu_dashboard)
                val dashboardUrl = MobileConfig.getInstance()
                    .getString(MobileConfig.Keys.AnalyticsPortalUrl, "")
                val linkUCAnalytics = MobileConfig.getInstance()
                    .getString(MobileConfig.Keys.LINK_UC_ANALYTICS, "")
                val linkRecordingPortal = MobileConfig.getInstance()
                    .getString(MobileConfig.Keys.LINK_RECORDING_PORTAL, "")
                dashboard.isVisible = (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)
                        && (!TextUtils.isEmpty(linkUCAnalytics) || !TextUtils.isEmpty(linkRecordingPortal)))
                        || !TextUtils.isEmpty(dashboardUrl)
            }

            // Uses the same condition as onPrepareMenu. The analytics link takes precedence over
            // the recording-portal link, and errors from the link request are ignored.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_dashboard) {
                    val enabledRedesign =MobileConfig.getInstance()
                        .getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)
                    val dashboardUrl =MobileConfig.getInstance()
                        .getString(MobileConfig.Keys.AnalyticsPortalUrl, "")
                    val linkUCAnalytics =MobileConfig.getInstance()
                        .getString(MobileConfig.Keys.LINK_UC_ANALYTICS, "")
                    val linkRecordingPortal =MobileConfig.getInstance()
                        .getString(MobileConfig.Keys.LINK_RECORDING_PORTAL, "")

                    val request: GsonBodyRequest<ExternalLink>

                    if (enabledRedesign && (!TextUtils.isEmpty(linkUCAnalytics) || !TextUtils.isEmpty(linkRecordingPortal))) {
                        if (!TextUtils.isEmpty(linkUCAnalytics)) {
                            // appendPath adds the key as one encoded segment after the links API
                            // base path.
                            var dashboardUri = LinksUrlBuilder.linksApiUri
                            dashboardUri =
                                dashboardUri.buildUpon().appendPath(linkUCAnalytics).build()

                            request = GsonBodyRequest(
                                Request.Method.GET,
                                dashboardUri.toString(),
                                ExternalLink::class.java,
                                LinksApiListener(0, handler),
                                { }
                            )

                            EvrizoApplication.instance.volleyManager.requestQueue.add(request)
                        } else if (!TextUtils.isEmpty(linkRecordingPortal)) {
                            var dashboardUri = LinksUrlBuilder.linksApiUri
                            dashboardUri =
                                dashboardUri.buildUpon().appendPath(linkRecordingPortal).build()

                            request = GsonBodyRequest(
                                Request.Method.GET,
                                dashboardUri.toString(),
                                ExternalLink::class.java,
                                LinksApiListener(0, handler),
                                { }
                            )

                            EvrizoApplication.instance.volleyManager.requestQueue.add(request)
                        }
                    } else {
                        // Without the links feature or a link key, the configured portal URL is opened directly
                        // by whichever app handles ACTION_VIEW.
                        if (!TextUtils.isEmpty(dashboardUrl)) {
                            val dashboardUri = Uri.parse(dashboardUrl)
                            if (dashboardUri != null) {
                                val openUrl = Intent(Intent.ACTION_VIEW, dashboardUri)
                                startActivity(openUrl)
                            }
                        }
                    }

                    // The dashboard selection is reported as handled even when no request or
                    // intent was issued.
                    return true
                }

                return false
            }
        }

        // Tied to the view lifecycle, so the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        // Disposing the observer stops the repeating reload until the next onResume.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        this.disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

        // Reload the recordings, repeating on the interval mapper's schedule
        val recordings = ObservableRepeatWhen(
            ObservableCreate(RecordingsOnSubscribe(RecordingsRepository.getInstance(viewModel.activity)))
                .flatMap(RecordingsMapper(viewModel, 0) as io.reactivex.rxjava3.functions.Function<CallRecordingsDTO, ObservableSource<ArrayList<CallRecordingDTO>>>)
                .onErrorReturnItem(viewModel.recordings as ArrayList<CallRecordingDTO>),
            SecondsIntervalMapper() as io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Observable<Any>, ObservableSource<*>>
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // onNext replaces the adapter items and hides the empty view only when the list is
        // non-empty. ON_ERROR_MISSING routes any error reaching this observer to the RxJavaPlugins
        // error handler.
        val observer = LambdaObserver<ArrayList<CallRecordingDTO>>(
            { result -> adapter.setItems(result); emptyView?.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        recordings.subscribe(observer)
        // LambdaObserver is itself a Disposable, so adding it here lets onPause stop the chain.
        disposables.add(observer)

        // This request repeats the link-ids fetch on every resume, but its listeners are given no
        // handler.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)) {
            val request = GsonBodyRequest<ExternalLinksIds>(
                Request.Method.GET,
                LinksUrlBuilder.linksApiUri.toString(),
                ExternalLinksIds::class.java,
                LinksApiListener(1, null),
                LinksApiListener<Any>(2, null)
            )

            EvrizoApplication.instance.volleyManager.requestQueue.add(request)
        }
    }

    /**
     * A single load without repeat, using mapper flag 1. It joins the current container, so
     * onPause cancels it too.
     */
    override fun loadRecordings() {
        val recordings = ObservableCreate(RecordingsOnSubscribe(RecordingsRepository.getInstance(viewModel.activity)))
            .flatMap(RecordingsMapper(viewModel, 1) as io.reactivex.rxjava3.functions.Function<CallRecordingsDTO, ObservableSource<ArrayList<CallRecordingDTO>>>)
            .onErrorReturnItem(viewModel.recordings as ArrayList<CallRecordingDTO>)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val observer = LambdaObserver<ArrayList<CallRecordingDTO>>(
            { result -> adapter.setItems(result); emptyView?.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        recordings.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Runs on the main looper, so fragment and view calls here are on the UI thread.
     */
    class RecordingsHandler(fragment: RecordingsFragment?) :
        Handler(Looper.getMainLooper()) {

        private val fragmentRef: WeakReference<RecordingsFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            // Messages that arrive after the referenced fragment is gone or detached are dropped.
            val fragment = fragmentRef.get()
            // Messages that arrive after the fragment is collected or detached are dropped before
            // any UI work.
            if (fragment == null || !fragment.isAdded) {
                return
            }

            when (msg.what) {
                // Invalidating the menu re-runs onPrepareMenu, which recomputes the dashboard
                // item's visibility.
                1000 -> if (fragment.activity != null) fragment.activity?.invalidateOptionsMenu()

                1001 -> {
                    // The object is read as a nullable ExternalLink, and its url is opened with
                    // ACTION_VIEW.
                    val linkAdvanced = msg.obj as ExternalLink?

                    if (linkAdvanced != null) {
                        val advancedUri = Uri.parse(linkAdvanced.url)

                        if (advancedUri != null) {
                            val openUrl = Intent(Intent.ACTION_VIEW, advancedUri)

                            fragment.startActivity(openUrl)
                        }
                    }
                }
            }
        }
    }
}
