package app.events;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;

public final class EventsListResponseListener implements Response.Listener
{
	public final fg.f emitter;

	public EventsListResponseListener(fg.f emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onResponse(Object eventsList)
	{
		fg.b_2 observableEmitter = emitter;
		// A null body completes without emitting, so subscribers see an empty result.
		if (eventsList != null)
			observableEmitter.onNext((EventsList) eventsList);
		observableEmitter.onComplete();
	}
}
