/*
 * Emits the EventsList reply as the Observable's single item and then completes it; a null reply
 * completes with no item, because RxJava forbids null items.
 */
package app.events;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;

public final class EventsListResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

	public EventsListResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onResponse(Object eventsList)
	{
		io.reactivex.rxjava3.core.Emitter observableEmitter = emitter;
		if (eventsList != null)
			observableEmitter.onNext((EventsList) eventsList);
		observableEmitter.onComplete();
	}
}
