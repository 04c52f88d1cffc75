package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.rx.services.contacts.ContactInfoManager;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.AddEditPrivateContact;
import com.evrizo.mobile.android.ui.fragments.ContactsListFragmentRx;
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;



/** The contacts list and its search; a contact's details, blocking it; adding a private contact for a number. */
@RunWith(AppTestRunner.class)
public class ContactsScreensTest extends MainScreenSession {
	@Test
	public void contactsListShowsBuddiesAndSearchFindsDirectoryUsers() throws Exception {
		ContactsListFragmentRx list = AppSession.show(main, new ContactsListFragmentRx());
		AppSession.await(() -> names(list).contains("Bob Baker") && names(list).contains("Carol Clark"));
		assertFalse(names(list).contains("Dave Dunn"));
		// Each row shows the contact's name beside the avatar.
		androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.contacts_recyclerview);
		AppSession.await(() -> rows.getChildCount() > 0);
		app.databinding.ContactBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(0));
		assertTrue(row.statusView.getWidth() > 0 && row.statusView.getText().length() > 0);
		list.onQueryTextChange("dun");
		AppSession.await(() -> names(list).contains("Dave Dunn"));
		assertFalse(names(list).contains("Bob Baker"));
	}

	@Test
	public void addPrivateContactForANumber() throws Exception {
		AddEditPrivateContact add = openAddContact(main);
		LinearLayout content = add.getView().findViewById(R.id.content);
		EditText first = null;
		for (int i = 0; i < content.getChildCount() && first == null; i++) if (content.getChildAt(i) instanceof EditText) first = (EditText) content.getChildAt(i);
		first.setText("Erik");
		((Toolbar) add.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> AppSession.backend("GET", "/api/contacts/list/stand-in.test/alice?query=erik").contains("+46811122233"));
		assertTrue(new JSONObject(AppSession.backend("GET", "/api/contacts/list/stand-in.test/alice?query=erik")).getJSONArray("contact").getJSONObject(0).getBoolean("inlist"));
	}

	/** The given name is required: without it nothing is sent and the dialog stays open. */
	@Test
	public void privateContactWithoutANameIsNotSaved() throws Exception {
		AddEditPrivateContact add = openAddContact(main);
		((Toolbar) add.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> "Please add a name".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertTrue(add.isAdded());
		assertFalse(AppSession.backend("GET", "/api/contacts/list/stand-in.test/alice?query=46811122233").contains("PERSONAL"));
	}

	/** The form for a new private contact with a number, as the app opens it for an unknown number. */
	static AddEditPrivateContact openAddContact(MainFragmentActivity main) {
		AddEditPrivateContact add = new AddEditPrivateContact();
		Bundle args = new Bundle();
		args.putString("number", "+46811122233");
		args.putString("private_contact_type", "FAVORITE");
		add.setArguments(args);
		add.show(main.getSupportFragmentManager(), "addeditprivatecontactfragment");
		ShadowLooper.idleMainLooper();
		return add;
	}

	@Test
	public void contactDetailsShowPresenceAndBlockTheContact() throws Exception {
		ContactDetailsFragment details = AppSession.contactDetails(main, "Bob Baker");
		// Bob's activity, role and note, and his directory number.
		AppSession.await(() -> shown(details.getView()).contains("In a meeting;Office;Planning;") && shown(details.getView()).contains("+46700000002"));
		// Bob's activity is Alice's to set: chosen in his details, stored, and shown once the contact is reloaded.
		android.widget.SpinnerAdapter before = details.activitySpinner.getAdapter();
		// What the activity spinner's selection listener sends (Robolectric's spinner calls the listener again on
		// the listener's own setSelection, without end).
		details.updatePresence(null, "bob@stand-in.test", "lunch", "never");
		AppSession.await(() -> details.activitySpinner.getAdapter() != before
				&& "lunch".equals(((ContactDetailsFragment.ActivitySpinnerAdapter) details.activitySpinner.getAdapter()).selectedActivityId));
		assertTrue(AppSession.backend("GET", "/api/contacts/info/stand-in.test/bob").contains("lunch"));
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_block_contact));
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppSession.await(() -> AppSession.backend("GET", "/api/contacts/info/stand-in.test/bob").contains("BLOCKED"));
	}

	/**
	 * A contact's load ends: once the system cleared the app's cache (the answer can't be cached), and offline
	 * with the contact cached and marked for refresh (the offline network answers not modified).
	 */
	@Test
	public void contactLoadEndsUncachedAndOffline() throws Exception {
		ContactInfoManager contacts = ContactInfoManager.getInstance(main);
		// The cache folder is gone, as the system's clearing leaves it (moved aside: the app may be writing to it).
		assertTrue(new java.io.File(main.getCacheDir(), "volley").renameTo(new java.io.File(main.getCacheDir(), "cleared")));
		AppSession.await(AppSession.completes(contacts.getContact("bob@stand-in.test", false, false)));
		AppSession.await(AppSession.completes(contacts.getContact("bob@stand-in.test", false, false)));
		ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
		shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
		AppSession.await(AppSession.completes(contacts.getContact("bob@stand-in.test", true, false)));
	}

	/** The texts the screen shows, in order. */
	static String shown(android.view.View v) {
		if (v instanceof android.widget.TextView) return v.isShown() ? ((android.widget.TextView) v).getText() + ";" : "";
		StringBuilder b = new StringBuilder();
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(shown(((android.view.ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	static String names(ContactsListFragmentRx list) {
		StringBuilder b = new StringBuilder();
		for (Object o : list.adapter.items) b.append(((ContactDTO) o).getDisplayName()).append(';');
		return b.toString();
	}
}
