/*
 * Exercises the call diversion screens against the test backend. A busy rule is added from the
 * rules list and a lunch mapping from the activity diversions list, and two tests leave a screen
 * while its delete or refresh is still pending. A last test loads the mappings repository online,
 * then again on a network with no capabilities, and each load has to complete. Changes are checked
 * in the backend's JSON through get and rules, which turn parse errors into AssertionError.
 */
package com.evrizo.mobile.android.diversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddEditCallDiversionFragment;
import com.evrizo.mobile.android.ui.fragments.CallDiversionFragment;
import com.evrizo.mobile.android.ui.fragments.DiversionAddEditFragment;
import com.evrizo.mobile.android.ui.fragments.DiversionsFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import diversion.mappings.DiversionMappingRepository;

import java.util.concurrent.TimeUnit;

/** Call diversion rules per line; diversion numbers per presence main. */
@RunWith(AppTestRunner.class)
public class DiversionTest extends MainScreenSession {
	/** The rules list shows the seeded no-answer rule; alice adds a busy rule. */
	@Test
	public void callDiversionRuleIsAdded() throws Exception {
		CallDiversionFragment list = AppSession.show(main, new CallDiversionFragment());
		RecyclerView rows = main.findViewById(R.id.calls_diversion_recyclerview);
		// One row: the rule the backend is seeded with.
		AppSession.await(() -> rows.getChildCount() == 1);
		list.getBinding().fab.performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditFragment") != null);
		AddEditCallDiversionFragment add = (AddEditCallDiversionFragment) main.getSupportFragmentManager().findFragmentByTag("addEditFragment");
		// The rule types load after the form opens, so the spinner is empty at first.
		AppSession.await(() -> add.getBinding().ruleSpinner.getCount() > 0);
		Spinner rules = add.getBinding().ruleSpinner;
		// Matching on the item's text with the trailing comma picks CFWD_ON_BUSY itself, not a
		// longer type that starts with it, such as CFWD_ON_BUSY_X.
		for (int i = 0; i < rules.getCount(); i++) if (rules.getItemAtPosition(i).toString().contains("ruleType=CFWD_ON_BUSY,")) rules.setSelection(i);
		add.getBinding().primaryDiversionNumber.setText("+46700000005");
		add.getBinding().actionBar.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> rows.getChildCount() == 2);
		// Index 0 selects the first line's rules; each busy rule there must carry the new number.
		JSONArray saved = rules(0);
		for (int i = 0; i < saved.length(); i++) if ("CFWD_ON_BUSY".equals(saved.getJSONObject(i).getString("diversionRoutingRulesType")))
			assertEquals("+46700000005", saved.getJSONObject(i).getString("phoneNumber"));
	}

	/** The vacation number is listed (menu: diversions); alice adds one for lunch. */
	@Test
	public void activityDiversionIsAdded() throws Exception {
		AppSession.show(main, new DiversionsFragment());
		RecyclerView rows = main.findViewById(R.id.activity_diversions_recyclerview);
		AppSession.await(() -> rows.getChildCount() == 1);
		// The seeded vacation mapping is listed with its number before anything is added.
		assertEquals("+46700000009", ((TextView) rows.getChildAt(0).findViewById(R.id.diversion_number)).getText().toString());

		main.findViewById(R.id.add_button).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditFragment") != null);
		DiversionAddEditFragment add = (DiversionAddEditFragment) main.getSupportFragmentManager().findFragmentByTag("addEditFragment");
		Spinner activities = add.getView().findViewById(R.id.activity_spinner);
		// The lunch entry is picked by the activity's value, not by its position in the spinner.
		for (int i = 0; i < activities.getCount(); i++) if ("Lunch".equals(((com.evrizo.mobile.android.UserActivity) activities.getItemAtPosition(i)).value)) activities.setSelection(i);
		((EditText) add.getView().findViewById(R.id.activity_diversion_value)).setText("+46700000007");
		((Toolbar) add.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		// The backend now holds the seeded mapping and the new one.
		AppSession.await(() -> get("/api/activitydiversionmapping/%s/%s").optJSONArray("diversion-mapping").length() == 2);
		AppSession.await(() -> rows.getChildCount() == 2);
	}

	/** A mapping's delete confirmed just as alice leaves the screen: what the backend answers later finds no screen to redraw. */
	@Test
	public void deleteConfirmedOnLeavingTheScreen() throws Exception {
		AppSession.show(main, new DiversionsFragment());
		RecyclerView rows = main.findViewById(R.id.activity_diversions_recyclerview);
		AppSession.await(() -> rows.getChildCount() == 1);
		rows.getChildAt(0).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("addEditFragment") != null
				&& main.getSupportFragmentManager().findFragmentByTag("addEditFragment").getView() != null);
		main.getSupportFragmentManager().findFragmentByTag("addEditFragment").getView().findViewById(R.id.delete_button).performClick();
		AppSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The screen is removed at once, while the delete request is still out.
		main.getSupportFragmentManager().popBackStackImmediate();
		// A second of wall time passes so that the delete's answer arrives after the screen is
		// gone. There is no assertion, so the test fails only if handling that answer throws.
		long end = System.currentTimeMillis() + 1000;
		AppSession.await(() -> System.currentTimeMillis() > end);
	}

	/** Alice pulls the rules list to refresh and leaves it before the spinner's second is up. */
	@Test
	public void refreshedRulesListLeftAtOnce() throws Exception {
		CallDiversionFragment list = AppSession.show(main, new CallDiversionFragment());
		// The refresh starts, and the list is popped before anything it scheduled has run.
		list.onRefresh();
		main.getSupportFragmentManager().popBackStackImmediate();
		// Advancing the main looper by a second runs the delayed work the refresh left behind, now
		// with no screen.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** Offline, the mappings come from the cache, marked for refresh as each load does (the offline network answers not modified), and the load ends. */
	@Test
	public void cachedMappingsLoadEndsOffline() throws Exception {
		DiversionMappingRepository mappings = DiversionMappingRepository.getInstance(EvrizoApplication.MainThread.getInstance2());
		// The first load runs online and fills the cache that the offline load reads.
		AppSession.await(AppSession.completes(mappings.fetchMappings()));
		ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
		// An empty capabilities object on the active network leaves it without internet, which
		// makes the next load an offline one.
		shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
		AppSession.await(AppSession.completes(mappings.fetchMappings()));
	}

	JSONArray rules(int line) {
		// optJSONObject gives null for an index past the last line, so the chained call then
		// throws NullPointerException.
		return get("/api/user/diversion/%s/%s").optJSONArray("userDiversionLineRules").optJSONObject(line).optJSONArray("userDiversionRules");
	}

	/** What the backend holds, read as alice. */
	JSONObject get(String path) {
		try {
			return new JSONObject(AppSession.backend("GET", path));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}
}
