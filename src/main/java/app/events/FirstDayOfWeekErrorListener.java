/*
 * Logs a failed first-day-of-week request and fails its Observable through tryOnError, which
 * bypasses RxJava's global error handler once the subscriber has disposed.
 */
package app.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger2;

public final class FirstDayOfWeekErrorListener implements Response.ErrorListener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

	public FirstDayOfWeekErrorListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (error != null)
			Logger2.log("EventsManager", "error getFirstDayOfWeek " + error.getMessage());
		emitter.tryOnError(error);
	}
}
