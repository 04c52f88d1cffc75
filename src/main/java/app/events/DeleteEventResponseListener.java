/*
 * Handles the delete-event reply: logs it, emits the JSON object if there is one, and completes
 * the Observable in every case.
 */
package app.events;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import logging.Logger2;

public final class DeleteEventResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter eventDeleted;

	public DeleteEventResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.eventDeleted = emitter;
	}

	@Override
	public final void onResponse(Object response)
	{
		JSONObject objectMessageJson = (JSONObject) response;
		Logger2.logWithPriority(Log.INFO, "EventsManager", " deleteEvent onResponse " + objectMessageJson);
		io.reactivex.rxjava3.core.Emitter emitter = eventDeleted;
		// The null check is needed because RxJava refuses null items; a null reply completes
		// without one.
		if (objectMessageJson != null)
			emitter.onNext(objectMessageJson);
		emitter.onComplete();
	}
}
