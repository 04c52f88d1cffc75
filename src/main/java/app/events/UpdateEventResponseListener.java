package app.events;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.evrizo.mobile.android.rx.services.events.model.Event;

import org.json.JSONObject;

public final class UpdateEventResponseListener implements Response.Listener
{
	public final fg.f eventUpdated;

	public UpdateEventResponseListener(fg.f emitter)
	{
		this.eventUpdated = emitter;
	}

	@Override
	public final void onResponse(Object eventJson)
	{
		fg.b_2 emitter = eventUpdated;
		if (eventJson != null)
		{
			// The JSON is turned back into a string and parsed by Gson into an Event. A null body
			// completes without a value.
			Event event = (Event) new Gson().b(((JSONObject) eventJson).toString(), new yb.a_2<>(Event.class));
			emitter.onNext(event);
		}
		emitter.onComplete();
	}
}
