/*
 * Fails the events-list Observable on any Volley error after logging it; tryOnError drops the
 * error instead of reaching RxJava's global handler when the subscriber is already disposed.
 */
package app.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger2;

public final class EventsListErrorListener implements Response.ErrorListener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

	public EventsListErrorListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (error != null)
			Logger2.log("EventsManager", "error getEventsList " + error.getMessage());
		emitter.tryOnError(error);
	}
}
