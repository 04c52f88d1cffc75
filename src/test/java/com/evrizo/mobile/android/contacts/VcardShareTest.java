package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/**
 * Refreshing a contact's details stores his vCard in the app's database (VcardSyncManager),
 * and the screen's share item sends the contact as a vCard file through the app's file provider.
 */
@RunWith(AppTestRunner.class)
public class VcardShareTest {
	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void shareSendsTheContactAsAVcard() throws Exception {
		AppSession.start();
		MainFragmentActivity main = AppSession.mainScreen();
		ContactDetailsFragment details = AppSession.contactDetails(main, "Bob Baker");
		String bob = details.getArguments().getString("contact.id");

		// Pulling the screen down refreshes the contact: his card is stored in the app's database.
		details.onRefresh();
		// The rows are written one by one on a worker thread: wait for the whole card.
		AppSession.await(() -> {
			String card = card(bob);
			return card.contains("101:Bob:Baker;") && card.contains("7:+46700000002:[CELL];") && card.contains("100:Support:Stand-in Ltd;");
		});

		while (shadowOf(main).getNextStartedActivity() != null) ; // the main screen's own start (tutorial)
		details.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		AppSession.await(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/x-vcard", send.getType());
		Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.evrizo.mobile.android.tele2.fileprovider/vcards/Bob%20Baker.vcf", file.toString());
		String card = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), "files/Bob Baker.vcf").toPath()), StandardCharsets.UTF_8);
		for (String line : new String[] {"VERSION:3.0", "N:Baker;Bob;;;", "FN:Bob Baker", "ORG:Stand-in Ltd;Support", "TEL;TYPE=work:+46700000002", "EMAIL:bob@stand-in.test"})
			assertTrue(card, card.contains("\n" + line + "\r\n"));
	}

	/** The contact's rows in the app's vcard table: type:data1:data2; each. */
	private static String card(String id) {
		StringBuilder b = new StringBuilder();
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.withAppendedPath(ContactsProvider.vcardUri, id), new String[] {"type", "data1", "data2"}, null, null, null)) {
			while (c.moveToNext()) b.append(c.getInt(0)).append(':').append(c.getString(1)).append(':').append(c.getString(2)).append(';');
		}
		return b.toString();
	}
}
