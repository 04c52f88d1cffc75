/*
 * Sends the conference join request when subscribed: a GET to <base>/<conferenceId>/join carrying
 * query flags, with the JSON reply or failure routed to the emitter by the join listeners.
 */
package app.events;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;

import org.json.JSONObject;

import app.network3.HeadersJsonObjectRequest;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class JoinConferenceCallSubscriber implements ObservableOnSubscribe<Object>
{
	public final EventsManager manager;
	public final String conferenceId;

	public JoinConferenceCallSubscriber(EventsManager manager, String conferenceId)
	{
		this.manager = manager;
		this.conferenceId = conferenceId;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter)
	{
		// appendPath encodes the conference id, so reserved characters in it stay within one path
		// segment.
		Uri.Builder uriBuilder = EventsManager.EndpointUri.buildBaseUri()
		    .buildUpon()
		    .appendPath(conferenceId)
		    .appendPath("join");
		boolean autoAnswer = false;
		// Boolean.toString(false) gives autoAnswer=false, so for conference C the URL becomes
		// <base>/C/join?autoAnswer=false.
		uriBuilder.appendQueryParameter("autoAnswer", Boolean.toString(autoAnswer));
		Uri requestUri = uriBuilder.build();
		String answerPlace = null;
		if (!TextUtils.isEmpty(null))
			requestUri = requestUri.buildUpon().appendQueryParameter("answerPlace", answerPlace).build();
		String sipInstance = null;
		if (!TextUtils.isEmpty(sipInstance))
			requestUri = requestUri.buildUpon().appendQueryParameter("sipInstance", sipInstance).build();
		// The GET carries an empty JSONObject body, and retries follow retryPolicy.
		HeadersJsonObjectRequest request =
		    new HeadersJsonObjectRequest(Request.Method.GET, requestUri.toString(), new JSONObject(),
		        new JoinConferenceResponseListener(emitter),
		        new JoinConferenceErrorListener(emitter));
		request.setRetryPolicy(EventsManager.retryPolicy(manager));
		manager.requestQueue.add(request);
	}
}
