/*
 * Sends an event update when subscribed: a PUT of the given JSON body to <base>/<eventId>, queued
 * with the shared retry policy, while the listeners turn the reply into one Event or an error.
 */
package app.events;

import android.util.Log;

import com.android.volley.Request;
import com.evrizo.mobile.android.rx.services.events.model.Event;

import org.json.JSONObject;

import app.network3.HeadersJsonObjectRequest;
import logging.Logger2;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class UpdateEventSubscriber implements ObservableOnSubscribe<Event>
{

	public final EventsManager manager;
	public final String eventId;
	public final String body;

	public UpdateEventSubscriber(EventsManager manager, String eventId, String body)
	{
		this.manager = manager;
		this.eventId = eventId;
		this.body = body;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Event> emitter) throws Exception
	{
		// For event id E the URL is <base>/E; appendPath percent-encodes E as a single segment.
		String urlString = EventsManager.EndpointUri.buildBaseUri()
		    .buildUpon()
		    .appendPath(eventId)
		    .build()
		    .toString();
		String body = this.body;
		Logger2.logWithPriority(Log.INFO, "EventsManager", " updateEvent " + body);
		// A malformed body makes new JSONObject throw JSONException, which RxJava delivers as the
		// stream's error, and nothing is queued.
		HeadersJsonObjectRequest request =
		    new HeadersJsonObjectRequest(Request.Method.PUT, urlString, new JSONObject(body),
		        new UpdateEventResponseListener(emitter),
		        new UpdateEventErrorListener(emitter));
		request.setRetryPolicy(EventsManager.retryPolicy(manager));
		manager.requestQueue.add(request);
	}
}
