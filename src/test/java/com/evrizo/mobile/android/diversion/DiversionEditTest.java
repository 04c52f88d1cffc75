/*
 * Drives the diversion dialog that the presence screen opens, through its two tabs. On the first
 * tab a call-forwarding rule is validated, renumbered and deleted; on the second an activity
 * mapping is renumbered and deleted. After each step the backend's stored JSON is read back to
 * confirm the change. tabs() opens the dialog in the presence fragment's child fragment manager,
 * while the edit forms open in the activity's manager under the shared tag addEditFragment, which
 * openRule and openMapping tell apart by type. list() returns null until the dialog has a view, so
 * the await polls can start early.
 */
package com.evrizo.mobile.android.diversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddEditCallDiversionFragment;
import com.evrizo.mobile.android.ui.fragments.DiversionAddEditFragment;
import com.evrizo.mobile.android.ui.fragments.DiversionFragment;
import com.evrizo.mobile.android.ui.fragments.PresenceFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** From the presence screen's diversion row: the diversion tabs, a rule and a mapping edited and deleted. */
@RunWith(AppTestRunner.class)
public class DiversionEditTest extends MainScreenSession {
	/** The diversion dialog opened from the presence screen. */
	DiversionFragment tabs() throws Exception {
		PresenceFragment presence = AppSession.show(main, new PresenceFragment());
		// past the screen's guard against a second open within a second (its time outlives a test in this JVM)
		SystemClock.setCurrentTimeMillis(Math.max(SystemClock.elapsedRealtime(), com.evrizo.mobile.android.AppUtils.lastSessionTime) + 5000);
		AppSession.await(() -> presence.getView().findViewById(R.id.diversion_view) != null);
		presence.getView().findViewById(R.id.diversion_view).performClick();
		// The dialog lives in the presence fragment's child fragment manager, not in the
		// activity's.
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("diversionfragment") != null);
		DiversionFragment tabs = (DiversionFragment) presence.getChildFragmentManager().findFragmentByTag("diversionfragment");
		// The fragment can be found by its tag before its view is created.
		AppSession.await(() -> tabs.getView() != null);
		return tabs;
	}

	/**
	 * On the first tab: an invalid number can't be saved; the no-answer rule gets a new number, then is deleted.
	 * On the second: the vacation number is changed, then deleted, from its edit dialog.
	 */
	@Test
	public void ruleAndMappingAreEditedAndDeleted() throws Exception {
		DiversionFragment tabs = tabs();
		AppSession.await(() -> list(tabs, R.id.calls_diversion_recyclerview) != null && list(tabs, R.id.calls_diversion_recyclerview).getChildCount() == 1);
		AddEditCallDiversionFragment edit = openRule(tabs);
		// Waiting until the stored number shows means the form has finished loading before the
		// number is replaced.
		AppSession.await(() -> "+46700000001".equals(edit.getBinding().primaryDiversionNumber.getText().toString()));
		Toolbar bar = (Toolbar) edit.getBinding().actionBar.toolbar;
		// A lone plus sign is not a valid number, and the done item turns disabled as the text
		// changes.
		edit.getBinding().primaryDiversionNumber.setText("+");
		assertFalse(bar.getMenu().findItem(R.id.rp_picker_done_item).isEnabled());
		edit.getBinding().primaryDiversionNumber.setText("+46700000006");
		bar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> "+46700000006".equals(rule("CFWD_NO_ANSWER")));
		// The form closes itself after a successful save.
		AppSession.await(() -> !edit.isAdded());

		openRule(tabs).getBinding().deleteButton.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The rule's entry stays in the backend list with no number, so optString gives an empty
		// string; a missing entry would give null instead.
		AppSession.await(() -> "".equals(rule("CFWD_NO_ANSWER")));
		AppSession.await(() -> list(tabs, R.id.calls_diversion_recyclerview).getChildCount() == 0);

		assertEquals("Activity diversions", String.valueOf(((TabLayout) tabs.getView().findViewById(R.id.tabs)).getTabAt(1).getText()));
		((TabLayout) tabs.getView().findViewById(R.id.tabs)).getTabAt(1).select();
		// The second tab builds its list later, so the wait allows it to be null at first; it then
		// holds the one seeded mapping.
		AppSession.await(() -> list(tabs, R.id.activity_diversions_recyclerview) != null && list(tabs, R.id.activity_diversions_recyclerview).getChildCount() == 1);
		DiversionAddEditFragment mapping = openMapping(tabs);
		TextView number = mapping.getView().findViewById(R.id.activity_diversion_value);
		assertEquals("+46700000009", number.getText().toString());
		number.setText("+46700000008");
		((Toolbar) mapping.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> "+46700000008".equals(mappings().optJSONObject(0).optString("phoneNumber")));

		openMapping(tabs).getView().findViewById(R.id.delete_button).performClick();
		// Right after the click, the latest dialog can still be an earlier one, so the wait also
		// needs it to be an AlertDialog that is showing.
		AppSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppSession.await(() -> mappings().length() == 0);
		AppSession.await(() -> list(tabs, R.id.activity_diversions_recyclerview).getChildCount() == 0);
	}

	/**
	 * Both edit forms use the tag addEditFragment, so the wait checks the type, and also that the
	 * view exists before the binding is used.
	 */
	AddEditCallDiversionFragment openRule(DiversionFragment tabs) throws Exception {
		list(tabs, R.id.calls_diversion_recyclerview).getChildAt(0).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditFragment") instanceof AddEditCallDiversionFragment
				&& main.getSupportFragmentManager().findFragmentByTag("addEditFragment").getView() != null);
		return (AddEditCallDiversionFragment) main.getSupportFragmentManager().findFragmentByTag("addEditFragment");
	}

	DiversionAddEditFragment openMapping(DiversionFragment tabs) throws Exception {
		list(tabs, R.id.activity_diversions_recyclerview).getChildAt(0).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditFragment") instanceof DiversionAddEditFragment
				&& main.getSupportFragmentManager().findFragmentByTag("addEditFragment").getView() != null);
		return (DiversionAddEditFragment) main.getSupportFragmentManager().findFragmentByTag("addEditFragment");
	}

	static RecyclerView list(DiversionFragment tabs, int id) {
		return tabs.getView() == null ? null : tabs.getView().findViewById(id);
	}

	/** The number the backend holds for a rule type on alice's primary line. */
	static String rule(String type) {
		try {
			// Takes the first line's rules and returns the phone number of the first rule of the
			// given type, or null if there is none.
			JSONArray rules = new JSONObject(AppSession.backend("GET", "/api/user/diversion/%s/%s")).getJSONArray("userDiversionLineRules").getJSONObject(0).getJSONArray("userDiversionRules");
			for (int i = 0; i < rules.length(); i++) if (type.equals(rules.getJSONObject(i).getString("diversionRoutingRulesType"))) return rules.getJSONObject(i).optString("phoneNumber");
			return null;
		} catch (Exception e) {
			// Wrapping every failure in an AssertionError keeps the method free of checked
			// exceptions, so it can run inside await's lambdas.
			throw new AssertionError(e);
		}
	}

	static JSONArray mappings() {
		try {
			// The activity mappings array, read fresh from the backend on each call.
			return new JSONObject(AppSession.backend("GET", "/api/activitydiversionmapping/%s/%s")).getJSONArray("diversion-mapping");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
