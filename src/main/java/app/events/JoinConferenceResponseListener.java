/*
 * Emits the join reply as a JSONObject and completes; a null reply skips onNext because RxJava
 * forbids null items, so subscribers then see only completion.
 */
package app.events;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JoinConferenceResponseListener implements Response.Listener
{
	public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

	public JoinConferenceResponseListener(io.reactivex.rxjava3.core.ObservableEmitter emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public final void onResponse(Object jsonObject)
	{
		io.reactivex.rxjava3.core.Emitter observableEmitter = emitter;
		if (jsonObject != null)
			observableEmitter.onNext((JSONObject) jsonObject);
		observableEmitter.onComplete();
	}
}
