/*
 * Converts the update reply into an Event and emits it before completing the Observable.
 */
package app.events;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.evrizo.mobile.android.rx.services.events.model.Event;

import org.json.JSONObject;

public final class UpdateEventResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter eventUpdated;

	public UpdateEventResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.eventUpdated = emitter;
	}

	@Override
	public final void onResponse(Object eventJson)
	{
		io.reactivex.rxjava3.core.Emitter emitter = eventUpdated;
		if (eventJson != null)
		{
			// The JSONObject is turned back into a string so Gson can map its fields onto Event,
			// using a new Gson on each call.
			Event event = new Gson().fromJson(((JSONObject) eventJson).toString(), Event.class);
			emitter.onNext(event);
		}
		emitter.onComplete();
	}
}
