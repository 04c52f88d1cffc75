package app.events;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JoinConferenceResponseListener implements Response.Listener
{
	public final fg.f emitter;

	public JoinConferenceResponseListener(fg.f emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onResponse(Object jsonObject)
	{
		fg.b_2 observableEmitter = emitter;
		// A null body completes without emitting, so subscribers see an empty result.
		if (jsonObject != null)
			observableEmitter.onNext((JSONObject) jsonObject);
		observableEmitter.onComplete();
	}
}
