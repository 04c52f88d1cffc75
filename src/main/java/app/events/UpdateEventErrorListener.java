/*
 * Ends the update-event Observable when its PUT fails, logging the message first.
 */
package app.events;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger2;

public final class UpdateEventErrorListener implements Response.ErrorListener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

	public UpdateEventErrorListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (error != null)
			Logger2.log("EventsManager", "error updateEvent " + error.getMessage());
		// A ParseError completes the stream with no Event rather than failing it.
		if (error instanceof ParseError)
		{
			emitter.onComplete();
		}
		else
		{
			io.reactivex.rxjava3.core.ObservableEmitter emitter = this.emitter;
			// Errors for a disposed subscriber are dropped so they never reach RxJava's global
			// handler.
			if (!emitter.isDisposed())
				emitter.onError(error);
		}
	}
}
