/*
 * Issues the delete-event request when subscribed, sending DELETE to the base events URI with the
 * event id as its last path segment; the two listeners finish the emitter.
 */
package app.events;

import android.util.Log;

import com.android.volley.Request;

import org.json.JSONObject;

import app.network3.HeadersJsonObjectRequest;
import logging.Logger2;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class DeleteEventSubscriber implements ObservableOnSubscribe<Object>
{
	public final EventsManager manager;
	public final String eventId;

	public DeleteEventSubscriber(EventsManager manager, String eventId)
	{
		this.manager = manager;
		this.eventId = eventId;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter)
	{
		// For event id E the URL is <base>/E, with E percent-encoded by appendPath, so a slash
		// inside the id cannot add a segment.
		String urlString = EventsManager.EndpointUri.buildBaseUri()
		    .buildUpon()
		    .appendPath(eventId)
		    .build()
		    .toString();
		Logger2.logWithPriority(Log.INFO, "EventsManager", " deleteEvent " + urlString);
		// An empty JSONObject is sent as the body.
		HeadersJsonObjectRequest request =
		    new HeadersJsonObjectRequest(Request.Method.DELETE, urlString, new JSONObject(),
		        new DeleteEventResponseListener(emitter),
		        new DeleteEventErrorListener(emitter));
		request.setRetryPolicy(EventsManager.retryPolicy(manager));
		manager.requestQueue.add(request);
	}
}
