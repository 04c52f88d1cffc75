/*
 * Fetches the events of one stream when subscribed: a GET for an EventsList, built from the raw
 * event URL rather than the user-scoped base URI, with no retry policy set on it.
 */
package app.events;

import android.net.Uri;

import com.android.volley.Request;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;

import app.network3.GsonBodyRequest;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class StreamEventsFetcher implements ObservableOnSubscribe<EventsList>
{
	public final String binderId;
	public final EventsManager manager;
	public final String uniqueId;

	public StreamEventsFetcher(EventsManager manager, String binderId, String uniqueId)
	{
		this.manager = manager;
		this.binderId = binderId;
		this.uniqueId = uniqueId;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<EventsList> emitter)
	{
		Uri baseUri = ApiUrls.eventUrl();
		// For binder B and unique id U the URL is <eventUrl>/streams?binder_id=B&unique_id=U, with
		// values encoded by appendQueryParameter; a missing event URL falls back to Uri.EMPTY.
		String urlString = (baseUri == null ? Uri.EMPTY : baseUri.buildUpon()
		    .appendPath("streams")
		    .appendQueryParameter("binder_id", binderId)
		    .appendQueryParameter("unique_id", uniqueId)
		    .build())
		    .toString();
		GsonBodyRequest<?> request = new GsonBodyRequest<>(Request.Method.GET, urlString, EventsList.class,
		    new StreamEventsResponseListener(emitter),
		    new StreamEventsErrorListener(emitter));
		manager.requestQueue.add(request);
	}
}
