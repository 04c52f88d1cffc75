package app.events;

import com.android.volley.Response;

import org.json.JSONObject;

import logging.Logger2;

public final class CreateEventResponseListener implements Response.Listener
{
	public final fg.f createdEvent;

	public CreateEventResponseListener(fg.f emitter)
	{
		this.createdEvent = emitter;
	}

	@Override
	public final void onResponse(Object response)
	{
		JSONObject eventJson = (JSONObject) response;
		fg.b_2 emitter = createdEvent;
		// The event is logged and emitted only when a body arrived. The stream always completes.
		if (eventJson != null)
		{
			Logger2.logWithPriority(4, "EventsManager", " createdEvent " + eventJson);
			emitter.onNext(eventJson);
		}
		emitter.onComplete();
	}
}
