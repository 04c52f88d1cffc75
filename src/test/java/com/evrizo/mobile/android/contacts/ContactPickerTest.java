package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.*;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddEditCallDiversionFragment;
import com.evrizo.mobile.android.ui.fragments.ContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 16: the contact picker as the diversion editor opens it; the picked number comes back to the caller. */
@RunWith(AppTestRunner.class)
public class ContactPickerTest extends MainScreenSession {
	@Test
	public void pickBobsNumberForADiversion() throws Exception {
		AddEditCallDiversionFragment edit = AppSession.show(main, new AddEditCallDiversionFragment());
		edit.getView().findViewById(R.id.primary_pick_contact).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditCallDiversion") != null);
		ContactFragment picker = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("addEditCallDiversion");
		AppSession.await(() -> picker.getView() != null);
		picker.onQueryTextChange("bob");
		RecyclerView list = picker.getView().findViewById(R.id.pick_contact_recyclerview);
		AppSession.await(() -> bobRow(list) != null);
		bobRow(list).itemView.performClick();
		EditText number = edit.getView().findViewById(R.id.primary_diversion_number);
		AppSession.await(() -> "+46700000002".equals(number.getText().toString()));
		assertFalse(picker.isAdded());
	}

	static RecyclerView.ViewHolder bobRow(RecyclerView list) {
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
			app.databinding.ContactAvatarBinding b = ((app.calls.ContactViewHolder) h).getBinding();
			if (b != null && b.labelView.getText().toString().contains("Bob")) return h;
		}
		return null;
	}
}
