/*
 * Drives the app under Robolectric from the call history to the details screen of a number that is
 * not a phone contact, then checks the screen's header and log rows, the call back through the
 * dialer, and saving the number as a new contact. A second test plays two recordings one after the
 * other through CallScreen's shared player. Each test runs between AppSession.start in setUp and
 * AppSession.stop in tearDown, so the session, the media player behaviour, the contact permissions
 * and the registered contacts provider are set up fresh for every test.
 */
package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.CallScreen;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.calls.CallLogItem;
import app.databinding.ContactDetailBinding;
import contacts.ContactsProviderStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** An unknown number's call history row opens its details: the number, its history, call and add contact. */
@RunWith(AppTestRunner.class)
public class ExternalNumberTest {
	/**
	 * The number the first test looks for among the history rows; the same string is expected as
	 * the details header, as the missed-call row's number, in the dial intent's data and in the
	 * contact form's arguments.
	 */
	static final String UNKNOWN = "+46811122233";

	@Before
	public void setUp() throws Exception {
		// Runs before the player and provider setup below and is paired with AppSession.stop in
		// tearDown, so no session state carries from one test to the next.
		AppSession.start();
		// The history's player is reset before anything is loaded: an invalid state there errors as on a device.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// Contact permissions are granted up front so the screens can read and write contacts; the
		// phone permissions that calling back needs are granted later, in the first test only.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
		// Registers ContactsProviderStandIn under ContactsContract.AUTHORITY so the app's contact
		// queries resolve in the JVM; whether the number counts as a phone contact depends on what
		// this provider answers.
		Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
	}

	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void unknownNumberShowsItsHistoryAndActions() throws Exception {
		MainFragmentActivity activity = AppSession.mainScreen();
		AppSession.openFromMenu(activity, R.string.sync_call_log_label, RecyclerFragment.class);
		RecyclerView rows = activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame).getView().findViewById(R.id.call_log_recyclerview);
		// Rows are bound asynchronously, so the test waits for at least one child; scanning before
		// that would find no row and leave unknown null.
		AppSession.await(() -> rows.getChildCount() > 0);
		CallLogItem unknown = null;
		// The loop keeps the last visible row whose number equals UNKNOWN; if no row matches,
		// unknown stays null when it is handed on below.
		for (int i = 0; i < rows.getChildCount(); i++) {
			CallLogItem item = ((ContactDetailBinding) DataBindingUtil.getBinding(rows.getChildAt(i))).detailViewModel;
			if (UNKNOWN.equals(item.getNumber())) unknown = item;
		}
		// The row's details, as the history hands them to its host.
		activity.onContactDetails(unknown);
		// Showing the details replaces the content fragment asynchronously, so the test polls
		// until main_content_frame holds an ExternalNumberFragment before casting it.
		AppSession.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof ExternalNumberFragment);
		ExternalNumberFragment screen = (ExternalNumberFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		// Not a phone contact: the header is the number; the log has its missed call and voicemail under a title.
		AppSession.await(() -> screen.logRoot.getChildCount() == 3);
		assertEquals(UNKNOWN, screen.headerName.getText().toString());
		// Zero children in externalNumberRoot is what the test expects for a number the contacts
		// provider does not know.
		assertEquals(0, screen.externalNumberRoot.getChildCount());
		// Child 2, the last of the three log children awaited above, is the row the test treats as
		// the missed call.
		ViewGroup missed = (ViewGroup) screen.logRoot.getChildAt(2);
		assertEquals(UNKNOWN, ((TextView) missed.findViewById(R.id.details_comhist_list_item_number)).getText().toString());

		// Tapping the missed call calls the number back (no VoIP here: through the phone's dialer).
		Application app = RuntimeEnvironment.getApplication();
		// Both the handler's phone permissions and CALL_PHONE are granted before the click, so the
		// callback is not held up by a missing permission.
		shadowOf(app).grantPermissions(PermissionsHandler.getInstance().phonePermissions);
		shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
		// The package manager is given an activity that resolves exactly this ACTION_CALL intent
		// for tel:UNKNOWN, so the intent the click starts has a target in Robolectric.
		Intent dial = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", UNKNOWN, null));
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new ActivityInfo();
		dialer.activityInfo.packageName = "dialer";
		dialer.activityInfo.name = "Dialer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
		missed.performClick();
		// A tel URI's scheme-specific part is the bare number, so the data of the started intent
		// compares equal to UNKNOWN.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(UNKNOWN, call.getData().getSchemeSpecificPart());

		// Add contact opens the private contact form for the number.
		activity.toolbar.getMenu().performIdentifierAction(R.id.add, 0);
		// The contact form is looked up by its tag and polled for, because the menu action adds it
		// through a fragment transaction that is not yet committed.
		AppSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("addeditprivatecontactfragment") != null);
		Fragment form = activity.getSupportFragmentManager().findFragmentByTag("addeditprivatecontactfragment");
		// The form gets the number and the contact type "NORMAL" as string arguments.
		assertEquals(UNKNOWN, form.getArguments().getString("number"));
		assertEquals("NORMAL", form.getArguments().getString("private_contact_type"));
		// Saved as a contact: the details close and the history shows again, in the main screen.
		android.widget.LinearLayout content = form.getView().findViewById(R.id.content);
		// Only the first EditText in the form's content layout is filled, and the loop then stops;
		// the save relies on at least one EditText being present.
		for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof android.widget.EditText) { ((android.widget.EditText) content.getChildAt(i)).setText("Erik"); break; }
		((androidx.appcompat.widget.Toolbar) form.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		// After the done action, the history's RecyclerFragment back in main_content_frame shows
		// that both the form and the details screen were closed.
		AppSession.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof RecyclerFragment);
		// Saving must close the screens without finishing the host activity.
		assertFalse(activity.isFinishing());
	}

	/** A second recording tapped while the first plays (RecordingClickListener): the first row's button goes back to the recording icon. */
	@Test
	public void secondRecordingStopsTheFirstAndResetsItsButton() throws Exception {
		MainFragmentActivity activity = AppSession.mainScreen();
		// ShadowMediaPlayer prepares only data sources that have media info registered, so each
		// recording gets a 14000 ms duration and a preparation delay of 0.
		Uri first = Uri.parse("https://stand-in.test/recording/1?t=x"), second = Uri.parse("https://stand-in.test/recording/2?t=x");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.toString()), new ShadowMediaPlayer.MediaInfo(14000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.toString()), new ShadowMediaPlayer.MediaInfo(14000, 0));
		// Plain ImageViews stand for the two rows' play buttons; play sets their drawables, and
		// the assertions read them back.
		ImageView firstButton = new ImageView(activity), secondButton = new ImageView(activity);
		// Both play calls go through this single CallScreen instance, which is why starting the
		// second recording changes the first button.
		CallScreen player = CallScreen.getInstance();
		player.play(first, "1", firstButton, activity);
		// Waits until playback has actually started, because preparation completes on the looper
		// and not inside play.
		AppSession.await(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());

		player.play(second, "2", secondButton, activity);
		// Runs the main looper so that posted drawable updates land before the assertions.
		ShadowLooper.idleMainLooper();
		// getCreatedFromResId gives the resource each drawable came from: the first button is back
		// to the recording icon and the second shows pause.
		assertEquals(R.drawable.ic_content_recording, shadowOf(firstButton.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ic_content_pause, shadowOf(secondButton.getDrawable()).getCreatedFromResId());
		// The shared player is still playing after the switch.
		assertTrue(player.mediaPlayer.isPlaying());
	}
}
