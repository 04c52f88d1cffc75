/*
 * Runs legacy instant messaging between the app, addressed as alice, and a second device for bob
 * that the test drives over plain HTTP. Each test turns the legacyChat feature on, opens the main
 * screen, refreshes the user config and waits until ChatsManager's event channel exists and is
 * subscribed to "im". It then activates bob's device with the code the backend sent him and posts
 * event-channel messages as bob, checking the sessions list and the chat screen. get and post
 * address the base url that AppSession.start returned.
 */
package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.ChatFragment;
import com.evrizo.mobile.android.ui.fragments.CollaborationFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.StandInBackend;

/** Legacy IM over the event channel, with "bob" as the other party on his own device. */
@RunWith(AppTestRunner.class)
public class LegacyChatTest {
	String url;

	@Before
	public void setUp() throws Exception {
		url = AppSession.start();
	}

	@After
	public void tearDown() {
		AppSession.stop();
	}

	/** Legacy chat on: bob's message opens a session; alice answers from the chat and his reply shows there. */
	@Test
	public void sessionsListAndOneToOneChat() throws Exception {
		StandInBackend.feature("legacyChat", true);
		MainFragmentActivity activity = AppSession.mainScreen();
		UserConfigManager.getInstance().requestUpdate();
		AppSession.await(() -> ChatsManager.getInstance().eventChannel != null && ChatsManager.getInstance().eventChannel.subscriptions.contains("im"));

		// The ticket is cut out of the activation reply by splitting on "ticket":" and then on the
		// next quote. It is passed as t in every later event-channel request made as bob.
		String bob = post("/api/device/activation?uid=bob&instanceId=bob-phone&activationCode=" + code(), "").split("\"ticket\":\"")[1].split("\"")[0];
		// Bob subscribes to im himself so that the message alice sends him can be read back from
		// his channel with get.
		post("/mcc/eventchannel?t=" + bob, "SUBSCRIBE im\r\nMessage-Id: b0\r\n\r\n");
		// Reply-To holds bob's device address with gr=bob-phone and his conversation-party-tag;
		// the reply checked below must copy both, into its target and its Conversation-Party-Tag
		// header.
		post("/mcc/eventchannel?t=" + bob, "MESSAGE sip:alice@stand-in.test\r\nMessage-Id: b1\r\nFrom: \"Bob Baker\" <sip:bob@stand-in.test>\r\n"
				+ "Reply-To: <sip:bob@stand-in.test;gr=bob-phone>;conversation-party-tag=bob-tag\r\n\r\nHello Alice");

		CollaborationFragment sessions = AppSession.openFromMenu(activity, R.string.menu_chat_sessions, CollaborationFragment.class);
		AppSession.await(() -> sessions.recyclerView.getChildCount() == 2); // bob's session and the footer
		View row = sessions.recyclerView.getChildAt(0);
		assertEquals("Bob Baker", ((TextView) row.findViewById(R.id.contact_row_name)).getText().toString());
		assertEquals("Hello Alice", ((TextView) row.findViewById(R.id.imsession_rom_unread)).getText().toString());

		row.performClick();
		// Commits the fragment transaction the row click started, so findFragmentById finds the
		// ChatFragment at once.
		activity.getSupportFragmentManager().executePendingTransactions();
		ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		AppSession.await(() -> chat.adapter.getItemCount() == 1);
		((EditText) chat.requireView().findViewById(R.id.EditText01)).setText("Hi Bob");
		chat.requireView().findViewById(R.id.send_im_button).performClick();
		String[] sent = {""};
		// Bob's channel is polled until it returns a non-empty body. The one-element array lets
		// the lambda keep that body for the assertions that follow.
		AppSession.await(() -> !(sent[0] = get("/mcc/eventchannel?t=" + bob)).isEmpty());
		// The received text is the assertion's message, so a failure shows what bob actually got.
		assertTrue(sent[0], sent[0].startsWith("MESSAGE sip:bob@stand-in.test;gr=bob-phone") && sent[0].contains("Conversation-Party-Tag: bob-tag") && sent[0].endsWith("\r\n\r\nHi Bob"));

		// Alice's own conversation-party-tag is taken from her message and returned on bob's
		// reply, which ties "See you" to the open chat rather than to a new session.
		Matcher aliceTag = Pattern.compile("conversation-party-tag=(\\S+)").matcher(sent[0]);
		assertTrue(aliceTag.find());
		post("/mcc/eventchannel?t=" + bob, "MESSAGE sip:alice@stand-in.test;gr=x\r\nMessage-Id: b2\r\nFrom: \"Bob Baker\" <sip:bob@stand-in.test>\r\n"
				+ "Conversation-Party-Tag: " + aliceTag.group(1) + "\r\n\r\nSee you");
		// Three items: bob's first message, alice's reply and "See you"; the laid-out rows are
		// awaited apart from the adapter count because layout can lag behind it.
		AppSession.await(() -> chat.adapter.getItemCount() == 3);
		RecyclerView list = chat.recyclerView;
		AppSession.await(() -> list.getChildCount() == 3);
		assertEquals("See you", ((TextView) list.getChildAt(2).findViewById(R.id.message)).getText().toString());
		// the open chat's messages raise no notification (bob's first one was cleared when it opened)
		assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	/** A message without Reply-To from a sender with no session opens one. */
	@Test
	public void messageWithoutReplyToOpensASession() throws Exception {
		StandInBackend.feature("legacyChat", true);
		MainFragmentActivity activity = AppSession.mainScreen();
		UserConfigManager.getInstance().requestUpdate();
		AppSession.await(() -> ChatsManager.getInstance().eventChannel != null && ChatsManager.getInstance().eventChannel.subscriptions.contains("im"));

		String bob = post("/api/device/activation?uid=bob&instanceId=bob-phone&activationCode=" + code(), "").split("\"ticket\":\"")[1].split("\"")[0];
		// Unlike the first test, no Reply-To header, so the app has no device address or party tag
		// from bob.
		post("/mcc/eventchannel?t=" + bob, "MESSAGE sip:alice@stand-in.test\r\nMessage-Id: b1\r\nFrom: \"Bob Baker\" <sip:bob@stand-in.test>\r\n\r\nHello Alice");

		CollaborationFragment sessions = AppSession.openFromMenu(activity, R.string.menu_chat_sessions, CollaborationFragment.class);
		AppSession.await(() -> sessions.recyclerView.getChildCount() == 2); // bob's session and the footer
		assertEquals("Hello Alice", ((TextView) sessions.recyclerView.getChildAt(0).findViewById(R.id.imsession_rom_unread)).getText().toString());
	}

	/**
	 * A GET starts activation for bob's device, and the backend then gives the code it sent to
	 * bob.
	 */
	String code() throws Exception {
		get("/api/device/activation?uid=bob&deviceType=android&instanceId=bob-phone");
		return StandInBackend.sentCode("bob");
	}

	/**
	 * An I/O failure becomes an AssertionError, so the method declares no checked exception and
	 * can be called inside the await lambda.
	 */
	String get(String path) {
		try {
			return new String(new URL(url + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Sends body as UTF-8, fails the test on any status other than 200 and returns the reply body.
	 */
	String post(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
