package app.events;

import com.android.volley.Response;

import logging.Logger2;

public final class FirstDayOfWeekResponseListener implements Response.Listener
{
	public final fg.f firstDayOfWeek;

	public FirstDayOfWeekResponseListener(fg.f emitter)
	{
		this.firstDayOfWeek = emitter;
	}

	@Override
	public final void onResponse(Object dayOfWeek)
	{
		fg.b_2 emitter = firstDayOfWeek;
		// The response is cast to String and emitted without a null check. The value is logged
		// after emitting.
		emitter.onNext((String) dayOfWeek);
		Logger2.log("EventsManager", "getFirstDayOfWeek " + dayOfWeek);
		emitter.onComplete();
	}
}
