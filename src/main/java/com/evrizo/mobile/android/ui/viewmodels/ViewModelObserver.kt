package com.evrizo.mobile.android.ui.viewmodels

import com.evrizo.mobile.android.rx.services.events.model.EventsList
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger2

/**
 * Receives the event stream of one binder and posts its events, sorted and grouped by date, into
 * the list's view model. On error only a log line is written and the list keeps its last value.
 */
class ViewModelObserver(
    private val viewModel: EventListViewModel,
    private val binderId: String?
) : Observer<EventsList> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(eventsList: EventsList) {
        EventListViewModel.postSortedEvents(viewModel, eventsList)
    }

    override fun onError(e: Throwable) {
        Logger2.log("EventListFragment", "stream events of binder " + binderId + " onError() : " + e.message)
    }

    override fun onComplete() {
    }
}
