/*
 * Runs when the create-event Observable is subscribed: it POSTs the given JSON body to the user's
 * base events URI and queues the request, whose two listeners later complete or fail the same
 * emitter.
 */
package app.events;

import android.util.Log;

import com.android.volley.Request;

import org.json.JSONObject;

import app.network3.HeadersJsonObjectRequest;
import logging.Logger2;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CreateEventSubscriber implements ObservableOnSubscribe<JSONObject>
{
	public final EventsManager manager;
	public final String body;

	public CreateEventSubscriber(EventsManager manager, String body)
	{
		this.manager = manager;
		this.body = body;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<JSONObject> emitter) throws Exception
	{
		String urlString = EventsManager.EndpointUri.buildBaseUri().toString();
		String body = this.body;
		Logger2.logWithPriority(Log.INFO, "EventsManager", " createEvent " + body);
		// new JSONObject(body) throws JSONException for malformed text, which subscribe declares,
		// so RxJava reports it as the stream's error before any request is queued.
		HeadersJsonObjectRequest request =
		    new HeadersJsonObjectRequest(Request.Method.POST, urlString, new JSONObject(body),
		        new CreateEventResponseListener(emitter),
		        new CreateEventErrorListener(emitter));
		request.setRetryPolicy(EventsManager.retryPolicy(manager));
		manager.requestQueue.add(request);
	}
}
