/*
 * Queues a GET for <base>/firstDayOfWeek when subscribed, reading the reply as a string; results
 * and failures reach the emitter through the two listeners.
 */
package app.events;

import com.android.volley.Request;

import app.network3.StringBodyRequest;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FirstDayOfWeekSubscriber implements ObservableOnSubscribe<Object>
{
	public final EventsManager manager;

	public FirstDayOfWeekSubscriber(EventsManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter)
	{
		String urlString = EventsManager.EndpointUri.buildBaseUri()
		    .buildUpon()
		    .appendPath("firstDayOfWeek")
		    .build()
		    .toString();
		// No retry policy is set here, so this request keeps its own default policy rather than
		// the one from retryPolicy.
		StringBodyRequest request =
		    new StringBodyRequest(Request.Method.GET, urlString,
		        new FirstDayOfWeekResponseListener(emitter),
		        new FirstDayOfWeekErrorListener(emitter));
		manager.requestQueue.add(request);
	}
}
