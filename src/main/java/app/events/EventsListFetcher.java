/*
 * Fetches the user's event list when subscribed: a GET to the base events URI, typed to
 * EventsList, with results and failures routed through the two listeners to the emitter.
 */
package app.events;

import android.util.Log;

import com.android.volley.Request;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;

import app.network3.GsonBodyRequest;
import logging.Logger2;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class EventsListFetcher implements ObservableOnSubscribe<EventsList>
{
	public final EventsManager manager;

	public EventsListFetcher(EventsManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<EventsList> emitter)
	{
		String urlString = EventsManager.EndpointUri.buildBaseUri().toString();
		Logger2.logWithPriority(Log.INFO, "EventsManager", " getEventsList " + urlString);
		GsonBodyRequest<?> request = new GsonBodyRequest<>(Request.Method.GET, urlString, EventsList.class,
		    new EventsListResponseListener(emitter),
		    new EventsListErrorListener(emitter));
		// The manager's policy gives a 30-second timeout and no retries.
		request.setRetryPolicy(EventsManager.retryPolicy(manager));
		// Queuing is the last step; nothing is emitted until Volley calls one of the listeners
		// back.
		manager.requestQueue.add(request);
	}
}
