/*
 * Forwards the JSON object returned by the create-event POST to the Observable as its only item,
 * then completes it.
 */
package app.events;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import logging.Logger2;

public final class CreateEventResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter createdEvent;

	public CreateEventResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.createdEvent = emitter;
	}

	@Override
	public final void onResponse(Object response)
	{
		JSONObject eventJson = (JSONObject) response;
		io.reactivex.rxjava3.core.Emitter emitter = createdEvent;
		// RxJava rejects null items, so a null reply only completes the stream.
		if (eventJson != null)
		{
			Logger2.logWithPriority(Log.INFO, "EventsManager", " createdEvent " + eventJson);
			emitter.onNext(eventJson);
		}
		emitter.onComplete();
	}
}
