package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.databinding.CallStateBinding;
import backend.StandInBackend;
import sse.CallRecordingSseClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

/** A call the server records shows on the live-call recording screen (event stream); pausing it reaches the calls API. */
@RunWith(AppTestRunner.class)
public class CallRecordingTest {
	@Before
	public void setUp() throws Exception {
		AppSession.start();
	}

	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void recordedCallShowsAndIsPaused() throws Exception {
		StandInBackend.recordedCall("alice", "+46700000002");
		MainFragmentActivity activity = AppSession.mainScreen();
		CallRecordingFragment screen = AppSession.openFromMenu(activity, R.string.ongoing_calls, CallRecordingFragment.class);
		RecyclerView rows = screen.getView().findViewById(R.id.cti_calls_recyclerview);
		// the "Ongoing calls" header, then the call
		AppSession.await(() -> rows.getChildCount() == 2);
		CallStateBinding row = DataBindingUtil.getBinding(rows.getChildAt(1));
		assertEquals("Bob Baker", row.nameText.getText().toString());

		// Recording runs and pause is offered: the pause button asks the server to pause; the stream then reports it paused.
		row.pauseResumeButton.performClick();
		AppSession.await(() -> activity.getString(R.string.call_recording_is_paused).equals(
				((CallStateBinding) DataBindingUtil.getBinding(rows.getChildAt(1))).tvRecordingStatus.getText().toString()));
	}

	/** The network monitor: a lost network closes the stream, and its return opens it again with the calls recorded meanwhile. */
	@Test
	public void streamReopensWhenTheNetworkReturns() throws Exception {
		MainFragmentActivity activity = AppSession.mainScreen();
		CallRecordingFragment screen = AppSession.openFromMenu(activity, R.string.ongoing_calls, CallRecordingFragment.class);
		RecyclerView rows = screen.getView().findViewById(R.id.cti_calls_recyclerview);
		AppSession.await(() -> CallRecordingSseClient.getInstance().started);
		int before = rows.getChildCount();

		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		Network network = manager.getActiveNetwork();
		shadowOf(manager).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
		ShadowLooper.idleMainLooper();
		for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) callback.onLost(network);
		assertFalse(CallRecordingSseClient.getInstance().started);
		StandInBackend.recordedCall("alice", "+46700000002");
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(before, rows.getChildCount());

		AppSession.online(RuntimeEnvironment.getApplication());
		AppSession.await(() -> rows.getChildCount() > before);
	}
}
