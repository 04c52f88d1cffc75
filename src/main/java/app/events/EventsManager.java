/*
 * Holds one shared client for the events REST API: the first getInstance call builds it with a
 * fresh RequestConfig and a new Volley request queue. The subscriber classes of this package queue
 * their requests on that queue, shape URLs with EndpointUri and, for most requests, take timeouts
 * from retryPolicy. getFirstDayOfWeek is the only method here that subscribes itself; the other
 * subscribers run when their Observable is subscribed.
 */
package app.events;

import android.net.Uri;

import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;

import api.ApiClient;
import app.network3.VolleyManager;
import config.RequestConfig;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class EventsManager extends ApiClient
{

	public static EventsManager instance;

	public EventsManager(RequestConfig requestConfig, RequestQueue settings)
	{
		super(requestConfig, settings);
	}

	/**
	 * Returns a new policy on each call: 30 000 ms per attempt, zero retries and backoff
	 * multiplier 1.0, so a request fails after one 30-second try.
	 */
	public static DefaultRetryPolicy retryPolicy(EventsManager manager)
	{
		return new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0F);
	}

	public static EventsManager getInstance(EvrizoApplication app)
	{
		// Later calls return the first instance and ignore their app argument.
		if (instance == null)
		{
			RequestConfig requestConfig = new RequestConfig();
			requestConfig.softTtl = 0;
			requestConfig.hardTtl = 0;
			String undefinedStr = "";
			MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, undefinedStr);
			MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, undefinedStr);
			MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, undefinedStr);
			MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, undefinedStr);
			instance = new EventsManager(requestConfig, VolleyManager.getInstance(app).createRequestQueue());
		}
		return instance;
	}

	public final class EndpointUri
	{
		// Base events endpoint: event url / user domain / user name
		public static Uri buildBaseUri()
		{
			Uri eventUrl = ApiUrls.eventUrl();
			// A missing event URL yields Uri.EMPTY, so callers then build URLs with no scheme or
			// host.
			if (eventUrl == null)
				return Uri.EMPTY;
			return eventUrl.buildUpon().appendPath(ApiUrls.userDomain()).appendPath(ApiUrls.userName()).build();
		}
	}

	/**
	 * Fetches the user's first day of the week (GET <base>/firstDayOfWeek) into
	 * MobileConfig.Keys.FirstDayOfWeek, where new events' recurrence rules read it. A failure keeps
	 * the stored value.
	 */
	public final void getFirstDayOfWeek()
	{
		// subscribeOn moves the subscribe step onto an IO thread, and the empty error consumer
		// keeps failures from reaching RxJava's global handler.
		new ObservableCreate<>(new FirstDayOfWeekSubscriber(this)).subscribeOn(Schedulers.io()).subscribe(
		    day -> MobileConfig.getInstance().putString(MobileConfig.Keys.FirstDayOfWeek, (String) day), error -> { });
	}
}
