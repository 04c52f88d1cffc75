package app.events;

import app.network3.StringBodyRequest;
import reactive.ResultSource;

public final class FirstDayOfWeekSubscriber implements ResultSource<Object>
{
	public final EventsManager manager;

	public FirstDayOfWeekSubscriber(EventsManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void subscribe(fg.f<Object> emitter)
	{
		// The URL is <base>/firstDayOfWeek. No retry policy is set, so the request keeps its
		// default.
		String urlString = EventsManager.EndpointUri.buildBaseUri()
		    .buildUpon()
		    .appendPath("firstDayOfWeek")
		    .build()
		    .toString();
		StringBodyRequest request =
		    new StringBodyRequest(0, urlString,
		        new FirstDayOfWeekResponseListener(emitter),
		        new FirstDayOfWeekErrorListener(emitter));
		manager.networkSettings.submit(request);
	}
}
