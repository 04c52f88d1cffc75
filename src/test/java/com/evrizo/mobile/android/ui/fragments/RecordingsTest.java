/*
 * Opens call recordings from the side menu and checks that one recording is listed and the empty
 * view is hidden; it then taps the row's save button and waits for the adapter's item to report
 * saved and for the row to show its status text. AppSession is started in setUp and stopped in
 * tearDown around the test.
 */
package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.databinding.CallRecordingBinding;
import app.recording.CallRecordingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Call recordings open from the side menu; saving a recording is sent to the calls API. */
@RunWith(AppTestRunner.class)
public class RecordingsTest {
	@Before
	public void setUp() throws Exception {
		AppSession.start();
	}

	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void seededRecordingShowsAndIsSaved() throws Exception {
		MainFragmentActivity activity = AppSession.mainScreen();
		RecordingsFragment screen = AppSession.openFromMenu(activity, R.string.menu_recordings, RecordingsFragment.class);
		RecyclerView rows = screen.getView().findViewById(R.id.calls_recyclerview);
		// Waits for exactly one bound row; a second row would keep this wait from ever passing.
		AppSession.await(() -> rows.getChildCount() == 1);
		CallRecordingBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
		assertEquals("Bob Baker", row.nameView.getText().toString());
		assertEquals(android.view.View.GONE, screen.getView().findViewById(R.id.empty_view).getVisibility());

		// Not saved yet and SAVE allowed: the save button asks the server to keep the recording.
		row.saveButton.performClick();
		CallRecordingAdapter adapter = (CallRecordingAdapter) rows.getAdapter();
		// Saving is asynchronous, so the test polls the adapter's item rather than the view.
		AppSession.await(() -> adapter.getItems().size() == 1 && adapter.getItems().get(0).isSaved());
		// The binding is fetched again from the row on each poll, since the row may be rebound
		// once the item changes.
		AppSession.await(() -> activity.getString(R.string.call_recording_will_be_saved).equals(
				((CallRecordingBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).statusView.getText().toString()));
		// Once saved, the item allows no further actions.
		assertTrue(adapter.getItems().get(0).getAllowedActions().isEmpty());
	}
}
