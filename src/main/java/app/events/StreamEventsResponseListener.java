/*
 * Emits the stream's EventsList as the single item, then completes; a null reply completes without
 * an item, since RxJava refuses nulls, so subscribers must handle an empty stream.
 */
package app.events;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;

public final class StreamEventsResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter streamEventsList;

	public StreamEventsResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.streamEventsList = emitter;
	}

	@Override
	public final void onResponse(Object eventsList)
	{
		io.reactivex.rxjava3.core.Emitter emitter = streamEventsList;
		if (eventsList != null)
			emitter.onNext((EventsList) eventsList);
		emitter.onComplete();
	}
}
