/*
 * Tests the contact details screen on the main screen from MainScreenSession. It covers its call
 * history section and calling back from it, favourite and block status changes, and deleting a
 * private contact. Outcomes are checked both in the UI and on the server through
 * AppSession.backend. ok() confirms the latest dialog, status() pulls contactStatus from the
 * server's contact info, and content() returns what the main content frame shows.
 */
package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddEditPrivateContact;
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment;
import com.evrizo.mobile.android.ui.fragments.RecyclerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A contact's details show its history (a row calls back); its status (un-favourite, unblock); deleting a private contact. */
@RunWith(AppTestRunner.class)
public class ContactsEditTest extends MainScreenSession {
	@Test
	public void detailsHistoryCallsBack() throws Exception {
		// The call history screen fetches the history (its player resets as a device's does when the screen goes).
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		RecyclerFragment history = AppSession.openFromMenu(main, R.string.sync_call_log_label, RecyclerFragment.class);
		// Three rows means the history screen's fetch has arrived before the details are opened.
		AppSession.await(() -> ((RecyclerView) history.getView().findViewById(R.id.call_log_recyclerview)).getChildCount() == 3);
		// Then Bob's details (from the contacts list): their history section lists his incoming call.
		ContactDetailsFragment details = AppSession.contactDetails(main, "Bob Baker");
		AppSession.await(() -> ((LinearLayout) details.getView().findViewById(R.id.log_root_layout)).getChildCount() == 1);
		View row = ((LinearLayout) details.getView().findViewById(R.id.log_root_layout)).getChildAt(0);
		assertEquals("+46700000002", ((android.widget.TextView) row.findViewById(R.id.details_comhist_list_item_number)).getText().toString());
		// Tapping it calls him back (no VoIP here: through the phone's dialer).
		shadowOf(main.getApplication()).grantPermissions(PermissionsHandler.getInstance().phonePermissions);
		// The phone permissions from PermissionsHandler and CALL_PHONE are granted together for
		// the call path.
		shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new ActivityInfo();
		dialer.activityInfo.packageName = "dialer";
		// Gives the exact ACTION_CALL tel intent a resolving activity in the package manager.
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", "+46700000002", null)), dialer);
		// Cleared so that getNextStartedActivity returns the activity started by this click and
		// none from earlier.
		shadowOf(main).clearNextStartedActivities();
		row.performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// For a tel URI the scheme-specific part is the bare number.
		assertEquals("+46700000002", call.getData().getSchemeSpecificPart());
	}

	/** Back on Bob's details from the call history screen: the history that screen fetched shows in his details. */
	@Test
	public void detailsShowHistoryFetchedWhileAway() throws Exception {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		ContactDetailsFragment details = AppSession.contactDetails(main, "Bob Baker");
		RecyclerFragment history = AppSession.show(main, new RecyclerFragment());
		AppSession.await(() -> ((RecyclerView) history.getView().findViewById(R.id.call_log_recyclerview)).getChildCount() == 3);
		// The row count is read only after popping back, so the single row must come from history
		// fetched while the history screen was on top.
		main.getSupportFragmentManager().popBackStackImmediate();
		AppSession.await(() -> ((LinearLayout) details.getView().findViewById(R.id.log_root_layout)).getChildCount() == 1);
	}

	/** Removing a favourite asks first and leaves a plain contact; a blocked contact is unblocked at once. */
	@Test
	public void favouriteRemovedAndBlockedContactUnblocked() throws Exception {
		ContactDetailsFragment details = AppSession.contactDetails(main, "Bob Baker");
		// Removing a favourite opens a confirmation; after OK, both the server and the fragment's
		// contactStatus must read CONTACT.
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_remove_contact));
		ok();
		AppSession.await(() -> status("bob").equals("CONTACT") && "CONTACT".equals(details.contactStatus));
		// Blocking also asks for confirmation before contactStatus turns BLOCKED.
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_block_contact));
		ok();
		AppSession.await(() -> "BLOCKED".equals(details.contactStatus));
		// No ok() follows: removing from a blocked contact unblocks without a dialog, which the
		// server status then shows.
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_remove_contact));
		AppSession.await(() -> status("bob").equals("CONTACT"));
	}

	@Test
	public void privateContactDeletedFromItsDetails() throws Exception {
		AddEditPrivateContact add = ContactsScreensTest.openAddContact(main);
		LinearLayout content = add.getView().findViewById(R.id.content);
		// Only the first EditText in the form gets the name; the break stops further fields from
		// being filled.
		for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof EditText) { ((EditText) content.getChildAt(i)).setText("Erik"); break; }
		((Toolbar) add.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		ContactDetailsFragment details = AppSession.contactDetails(main, "Erik");
		AppSession.await(() -> details.optionsMenu != null);
		// Idling after the menu exists lets pending menu updates run before the delete item's
		// visibility is read.
		ShadowLooper.idleMainLooper();
		assertTrue(details.optionsMenu.findItem(R.id.delete).isVisible());
		details.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
		ok();
		// The server's contact search for "erik" must no longer contain the name, so the delete
		// reached the server.
		AppSession.await(() -> !AppSession.backend("GET", "/api/contacts/list/%s/%s?query=erik").contains("Erik"));
		// After the delete the details screen must be gone from the main content frame.
		assertFalse(content() instanceof ContactDetailsFragment);
	}

	androidx.fragment.app.Fragment content() {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	void ok() {
		// Idles first so a dialog posted to the main looper is shown; a dialog must have been
		// shown before this is called.
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static String status(String uid) {
		// The regex replaces the whole body with the captured value, so
		// {"contactStatus":"CONTACT"} gives "CONTACT". If the field is missing, the body comes
		// back unchanged.
		return AppSession.backend("GET", "/api/contacts/info/%s/" + uid).replaceAll(".*\"contactStatus\":\"(\\w+)\".*", "$1");
	}

	/** The contacts list, then the named contact's details, as the list opens them. */
}
