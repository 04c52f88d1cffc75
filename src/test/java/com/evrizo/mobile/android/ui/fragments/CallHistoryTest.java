package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.calls.CallLogItem;
import app.calls.HistoryViewHolder;
import app.calls.SelectionTracker;
import app.databinding.ContactDetailBinding;
import backend.StandInBackend;
import com.evrizo.mobile.android.MidCallNotifier;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import app.calllog.CallLogParser;
import app.calllog.CallLogSync;
import app.calllog.CommunicationHistoryHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The call history screen opened from the side menu shows the backend's history by filter; a voicemail plays. */
@RunWith(AppTestRunner.class)
public class CallHistoryTest {
	@Before
	public void setUp() throws Exception {
		AppSession.start();
		CommunicationHistoryHelper.lastUpdateTime = 0; // a new process (the helper outlives one test's app in this JVM)
		// Players behave as a device's do: a call in a state that doesn't allow it reports an error (Robolectric ignores it).
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
	}

	@After
	public void tearDown() {
		AppSession.stop();
	}

	static List<String> rows(RecyclerFragment screen) {
		RecyclerView list = screen.getView().findViewById(R.id.call_log_recyclerview);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((ContactDetailBinding) DataBindingUtil.getBinding(list.getChildAt(i))).phoneView.getText().toString());
		}
		return names;
	}

	/** A finger's tap (the filter buttons switch when a tap focuses them). */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static int historyCount() {
		Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(CommunicationHistoryProvider.historyUri, null, null, null, null);
		int count = rows.getCount();
		rows.close();
		return count;
	}

	/** The call history screen, once a GSM call's end has had the worker fetch the history: all calls, newest first. */
	static RecyclerFragment openHistory() throws Exception {
		MainFragmentActivity activity = AppSession.mainScreen();
		// A device names the app's process after its package (Robolectric leaves it unset: WorkManager then runs nothing).
		activity.getApplicationInfo().processName = activity.getPackageName();
		// A GSM call ends (its mid-call notification goes): the call log worker fetches the history.
		MidCallNotifier.getInstance().showMidCallNotification2();
		MidCallNotifier.getInstance().hideMidCallNotification2();
		AppSession.await(() -> historyCount() == 4);

		RecyclerFragment screen = AppSession.openFromMenu(activity, R.string.sync_call_log_label, RecyclerFragment.class);
		// All calls, newest first; voicemail has its own screen (the voicemail menu entry is on).
		AppSession.await(() -> rows(screen).equals(List.of("+46811122233", "Carol Clark", "Bob Baker")));
		return screen;
	}

	@Test
	public void workerFetchesTheHistoryShownByFilter() throws Exception {
		RecyclerFragment screen = openHistory();
		assertFalse(screen.getHeaderText().isShown()); // the empty log's text goes with the empty view
		tap(screen.getMissedCallsButton());
		AppSession.await(() -> rows(screen).equals(List.of("+46811122233")));
		// The third filter lists recordings and faxes here: none.
		tap(screen.getVoicemailButton());
		AppSession.await(() -> rows(screen).isEmpty() && screen.emptyView.getVisibility() == View.VISIBLE);
	}

	@Test
	public void voicemailPlaysItsRecording() throws Exception {
		String recording = StandInBackend.baseUrl() + "/api/voicemail/104?t=" + MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(14000, 0));
		MainFragmentActivity activity = AppSession.mainScreen();
		RecyclerFragment screen = AppSession.openFromMenu(activity, R.string.voicemail, RecyclerFragment.class);
		AppSession.await(() -> rows(screen).size() == 1);
		RecyclerView list = screen.getView().findViewById(R.id.call_log_recyclerview);
		((ContactDetailBinding) DataBindingUtil.getBinding(list.getChildAt(0))).avatarView.performClick();
		AppSession.await(() -> screen.getActionHandler().isPlayingSafe());
		assertEquals(recording, screen.getActionHandler().mediaUri.toString());
		AppSession.await(() -> AppSession.backend("GET", "/api/communicationlog/%s/%s?itemId=104").contains("\"isPlayed\":true"));
	}

	/** Two rows swiped, the upper one deleted: the lower one stays swiped and its delete removes it. */
	@Test
	public void deleteOfASwipedRowRemovesThatRow() throws Exception {
		RecyclerFragment screen = openHistory();
		RecyclerView list = screen.getView().findViewById(R.id.call_log_recyclerview);
		SwipeToDeleteCallback swipe = new SwipeToDeleteCallback(screen);
		swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
		swipe.onSwiped(list.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT);
		AppSession.await(() -> !list.hasPendingAdapterUpdates());
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
		AppSession.await(() -> rows(screen).equals(List.of("Carol Clark", "Bob Baker")));
		assertEquals(View.GONE, ((HistoryViewHolder) list.findViewHolderForAdapterPosition(0)).binding.sliderContainer.getVisibility());
		assertEquals(View.VISIBLE, ((HistoryViewHolder) list.findViewHolderForAdapterPosition(1)).binding.sliderContainer.getVisibility());
		list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
		AppSession.await(() -> rows(screen).equals(List.of("Carol Clark")));
	}

	/** The list hands a voicemail row's view to a call row: the call row shows no play icon and its avatar plays nothing. */
	@Test
	public void callRowInAVoicemailRowsViewHasNoPlayer() throws Exception {
		MainFragmentActivity activity = AppSession.mainScreen();
		RecyclerFragment screen = AppSession.openFromMenu(activity, R.string.voicemail, RecyclerFragment.class);
		AppSession.await(() -> rows(screen).size() == 1);
		RecyclerView list = screen.getView().findViewById(R.id.call_log_recyclerview);
		SelectionTracker adapter = (SelectionTracker) list.getAdapter();
		HistoryViewHolder holder = (HistoryViewHolder) list.findViewHolderForAdapterPosition(0);
		CallLogItem call = new CallLogItem();
		call.setId("101");
		call.setType(CommunicationHistoryProvider.LOG_TYPES.INCOMING_CALL);
		call.setStartTime("2024-05-02T08:15:00Z");
		adapter.items.set(0, call);
		adapter.onBindViewHolder(holder, 0);
		assertNull(holder.binding.avatarView.getDrawable());
		assertFalse(holder.binding.avatarView.performClick());
	}

	/** A sync's page with one new missed call and a new unseen call of another type: the missed call gets its own notification. */
	@Test
	public void newMissedCallIsNotifiedBesideAnUnseenCallOfAnotherType() throws Exception {
		new CallLogSync().syncCallLogEntries(CallLogParser.parse("{\"item\":["
				+ "{\"itemId\":201,\"itemType\":\"MISSED_CALL\",\"startTime\":\"2024-05-03T10:00:00Z\",\"number\":\"+46811144455\",\"isSeen\":false},"
				+ "{\"itemId\":202,\"itemType\":\"INCOMING_CALL\",\"startTime\":\"2024-05-03T10:05:00Z\",\"number\":\"+46700000002\",\"isSeen\":false}]}"),
				new SyncResult(), new Bundle());
		Notification missed = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(7);
		assertTrue(missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(" +46811144455"));
	}
}
