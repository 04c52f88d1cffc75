package com.evrizo.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment;
import com.evrizo.mobile.android.ui.fragments.ContactsListFragmentRx;
import com.evrizo.mobile.android.ui.fragments.MainMenuFragment;
import com.evrizo.mobile.android.tele2.R;

import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.StandInBackend;

/**
 * The app as a device has it once "alice" activated it: a validated network, the settings pointing at
 * the backend stand-in, the account an activation leaves, and the user config the app fetched.
 */
public final class AppSession {
	private AppSession() {
	}

	/** Starts the backend stand-in, signs the app in as alice and waits for her user config; returns the backend URL. */
	public static String start() throws Exception {
		String url = StandInBackend.start(0);
		Application app = RuntimeEnvironment.getApplication();
		online(app);
		// A device always has an ANDROID_ID; Robolectric's settings start without one.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		MobileConfig config = MobileConfig.getInstance();
		for (Map.Entry<String, String> setting : StandInBackend.settings().entrySet()) {
			if (!setting.getKey().equals("activationHost")) config.putString(MobileConfig.Keys.valueOf(setting.getKey()), setting.getValue());
		}
		org.json.JSONObject activation = CallsTestSupport.activate(url);
		config.putString(MobileConfig.Keys.UserName, activation.getString("userId"));
		config.putString(MobileConfig.Keys.UserDomain, activation.getString("domain"));
		config.putString(MobileConfig.Keys.Ticket, activation.getString("ticket"));
		// The download a user config update message starts (requestUpdate's handler step, run at once; the
		// manager outlives one test's app in this JVM).
		UserConfigManager.getInstance().setState(UserConfigManager.State.UPDATING);
		await(() -> UserConfigManager.getInstance().state == UserConfigManager.State.CONFIGURED);
		return url;
	}

	public static void stop() {
		StandInBackend.stop();
	}

	/**
	 * What the backend answers alice now: a request with her ticket, which must succeed; {@code %s} twice in
	 * the path stands for her domain and user name.
	 */
	public static String backend(String method, String path) {
		MobileConfig config = MobileConfig.getInstance();
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(StandInBackend.baseUrl() + String.format(path,
					config.getString(MobileConfig.Keys.UserDomain, ""), config.getString(MobileConfig.Keys.UserName, ""))).openConnection();
			c.setRequestMethod(method);
			c.setRequestProperty("Authorization", "Bearer " + config.getString(MobileConfig.Keys.Ticket, ""));
			if (c.getResponseCode() != 200) throw new AssertionError(method + " " + path + ": " + c.getResponseCode());
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The device's network is up and validated (the app answers offline otherwise). */
	public static void online(Application app) {
		ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
		shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
		shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
		for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
			callback.onAvailable(manager.getActiveNetwork());
		}
	}

	/** Runs the main looper, its clock moving with the wall clock, until the condition holds (HTTP answers arrive on other threads). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	/** Subscribes to the stream; the supplier turns true once it completes (for await). */
	public static BooleanSupplier completes(io.reactivex.rxjava3.core.Observable<?> stream) {
		java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
		stream.subscribe(item -> { }, error -> { }, () -> done.set(true));
		return done::get;
	}

	/** The main screen, as the launcher opens it once the device is activated. */
	public static MainFragmentActivity mainScreen() {
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Opens a screen in the main screen's content frame, as the menu and the screens do. */
	public static <T extends Fragment> T show(MainFragmentActivity activity, T fragment) {
		activity.showFragment(fragment, true);
		activity.getSupportFragmentManager().executePendingTransactions();
		ShadowLooper.idleMainLooper();
		return fragment;
	}

	/** Opens a screen from the main screen's side menu by its entry's label, once the content frame holds a screen of that class. */
	public static <T extends Fragment> T openFromMenu(MainFragmentActivity activity, int label, Class<T> screen) throws InterruptedException {
		MainMenuFragment menu = (MainMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
		for (MainMenuFragment.Entry entry : menu.getEntries()) {
			if (entry.getLabel() == label) menu.getEntryViews().get(entry).performClick();
		}
		await(() -> screen.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame)));
		return screen.cast(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
	}

	/** A contact's details, opened from the contacts list for the first contact whose name starts with the given one. */
	public static ContactDetailsFragment contactDetails(MainFragmentActivity activity, String name) throws InterruptedException {
		ContactsListFragmentRx list = show(activity, new ContactsListFragmentRx());
		ContactDTO[] contact = new ContactDTO[1];
		await(() -> {
			for (Object o : list.adapter.items) if (((ContactDTO) o).getDisplayName().startsWith(name)) contact[0] = (ContactDTO) o;
			return contact[0] != null;
		});
		Bundle args = new Bundle();
		args.putString("contact.id", contact[0].getId());
		args.putParcelable("contactDTO", contact[0]);
		ContactDetailsFragment details = new ContactDetailsFragment();
		details.setArguments(args);
		return show(activity, details);
	}
}
