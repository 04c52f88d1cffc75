/*
 * Ends the delete-event Observable when its Volley request fails, logging the message first.
 */
package app.events;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger2;

public final class DeleteEventErrorListener implements Response.ErrorListener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

	public DeleteEventErrorListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (error != null)
			Logger2.log("EventsManager", "error deleteEvent " + error.getMessage());
		// A ParseError completes the stream as a successful delete with no item.
		if (error instanceof ParseError)
		{
			emitter.onComplete();
		}
		else
		{
			io.reactivex.rxjava3.core.ObservableEmitter emitter = this.emitter;
			// Errors after disposal are dropped instead of going to RxJava's global error handler.
			if (!emitter.isDisposed())
				emitter.onError(error);
		}
	}
}
