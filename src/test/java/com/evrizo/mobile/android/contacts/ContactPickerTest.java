/*
 * Checks that the contact picker opened from the call diversion editor lists both a directory
 * contact and a phone contact that match a search. Picking the directory contact must put its
 * number into the editor and close the picker. The test puts one local contact into the registered
 * contacts provider, opens the editor on main from MainScreenSession, then searches and clicks.
 * row() finds list items by their label.
 */
package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddEditCallDiversionFragment;
import com.evrizo.mobile.android.ui.fragments.ContactFragment;

import contacts.ContactsProviderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The contact picker as the diversion editor opens it lists directory and phone contacts; the picked number comes back to the caller. */
@RunWith(AppTestRunner.class)
public class ContactPickerTest extends MainScreenSession {
	@Test
	public void pickBobsNumberForADiversion() throws Exception {
		// A contact in the phone's own contacts, readable by the app.
		shadowOf(main.getApplication()).grantPermissions(PermissionsHandler.getInstance().contactsPermissions);
		// Registered before the inserts below, so they reach this provider.
		Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
		ContentValues local = new ContentValues();
		local.putNull(ContactsContract.RawContacts.ACCOUNT_NAME); // the phone's own, in no account
		// The returned URI carries the new raw contact's id, which each data row is linked to.
		Uri raw = main.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, local);
		// Each pair is a MIME type and its DATA1 value: one name row and one phone row.
		for (String[] row : new String[][] {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Bobby Phone"}, {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+46701234567"}}) {
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Data.RAW_CONTACT_ID, android.content.ContentUris.parseId(raw));
			values.put(ContactsContract.Data.MIMETYPE, row[0]);
			values.put(ContactsContract.Data.DATA1, row[1]);
			main.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
		}

		AddEditCallDiversionFragment edit = AppSession.show(main, new AddEditCallDiversionFragment());
		edit.getView().findViewById(R.id.primary_pick_contact).performClick();
		// The picker is looked up under the tag the editor adds it with, and it is awaited because
		// it is not there at once after the click.
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditCallDiversion") != null);
		ContactFragment picker = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("addEditCallDiversion");
		AppSession.await(() -> picker.getView() != null);
		// The query listener is called directly; "bob" matches both "Bob Baker" and "Bobby Phone".
		picker.onQueryTextChange("bob");
		RecyclerView list = picker.getView().findViewById(R.id.pick_contact_recyclerview);
		AppSession.await(() -> row(list, "Bob Baker") != null && row(list, "Bobby Phone") != null);
		row(list, "Bob Baker").itemView.performClick();
		EditText number = edit.getView().findViewById(R.id.primary_diversion_number);
		// The expected number is not the local contact's +46701234567, which shows that the
		// directory row's number came back.
		AppSession.await(() -> "+46700000002".equals(number.getText().toString()));
		assertFalse(picker.isAdded());
	}

	static RecyclerView.ViewHolder row(RecyclerView list, String name) {
		// There is no real layout pass here, so the list is measured and laid out by hand to bind
		// its rows; only rows within the 1000 by 2000 bounds become children.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
			app.databinding.ContactAvatarBinding b = h instanceof app.calls.ContactViewHolder ? ((app.calls.ContactViewHolder) h).getBinding() : null;
			// Only ContactViewHolder rows are checked, by substring, so the first laid-out row
			// whose label contains the name wins; null lets await retry.
			if (b != null && b.labelView.getText().toString().contains(name)) return h;
		}
		return null;
	}
}
