package app.events;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;

public final class StreamEventsResponseListener implements Response.Listener
{
	public final fg.f streamEventsList;

	public StreamEventsResponseListener(fg.f emitter)
	{
		this.streamEventsList = emitter;
	}

	@Override
	public final void onResponse(Object eventsList)
	{
		fg.b_2 emitter = streamEventsList;
		// A null body completes without emitting, so subscribers see an empty result.
		if (eventsList != null)
			emitter.onNext((EventsList) eventsList);
		emitter.onComplete();
	}
}
