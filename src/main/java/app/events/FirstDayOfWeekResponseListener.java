/*
 * Passes the first-day-of-week reply string to the Observable, logs it, and completes, so
 * getFirstDayOfWeek stores one value per successful request.
 */
package app.events;

import com.android.volley.Response;

import logging.Logger2;

public final class FirstDayOfWeekResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter firstDayOfWeek;

	public FirstDayOfWeekResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.firstDayOfWeek = emitter;
	}

	@Override
	public final void onResponse(Object dayOfWeek)
	{
		io.reactivex.rxjava3.core.Emitter emitter = firstDayOfWeek;
		emitter.onNext((String) dayOfWeek);
		Logger2.log("EventsManager", "getFirstDayOfWeek " + dayOfWeek);
		emitter.onComplete();
	}
}
