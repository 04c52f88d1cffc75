/*
 * Checks that a voicemail, with downloading turned off, is reached through
 * VoiceMailCallbackActivity. setUp starts the session and turns FeatureDownloadVoiceMail off; the
 * first test opens the voicemail list from the main menu, presses the only row's button and runs
 * the started screen to a RESULT_OK finish. The second starts the screen with a callback URL the
 * backend refuses and reads the message shown. AppSession.stop runs after each test.
 */
package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.MainMenuFragment;

import app.databinding.ContactDetailBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A voicemail is listened to by a call when it can't be downloaded: its row in the voicemail
 * list opens the callback screen, which asks the server to call; a refused request is told.
 */
@RunWith(AppTestRunner.class)
public class VoiceMailCallbackTest {
    @Before
    public void setUp() throws Exception {
        // A device answers seekTo before any stream with an error; Robolectric's default answers a seek with no media.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        AppSession.start();
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, false);
    }

    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void voicemailRowRequestsTheCallback() throws Exception {
        MainFragmentActivity main = AppSession.mainScreen();
        MainMenuFragment menu = (MainMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
        // Presses the menu entry labelled with the voicemail string.
        for (MainMenuFragment.Entry entry : menu.getEntries()) {
            if (entry.getLabel() == R.string.voicemail) menu.getEntryViews().get(entry).performClick();
        }
        // The list appears only after the menu's fragment change, so its view is awaited first.
        AppSession.await(() -> main.findViewById(R.id.call_log_recyclerview) != null);
        RecyclerView rows = main.findViewById(R.id.call_log_recyclerview);
        // Exactly one row is expected; the inviteButton in its binding starts the callback screen.
        AppSession.await(() -> rows.getChildCount() == 1);
        ((ContactDetailBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).inviteButton.performClick();
        // The callback screen is started for a result, read below as RESULT_OK.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VoiceMailCallbackActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<VoiceMailCallbackActivity> screen = Robolectric.buildActivity(VoiceMailCallbackActivity.class, intent).setup();
        assertEquals("+46811122233", ((TextView) screen.get().findViewById(R.id.calling_name)).getText().toString());
        // The screen finishes itself once the callback request has gone through.
        AppSession.await(() -> screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        // The backend's log entry for item 104 is marked played afterwards.
        assertTrue(AppSession.backend("GET", "/api/communicationlog/%s/%s?itemId=104").contains("\"isPlayed\":true"));
    }

    @Test
    public void refusedCallbackIsTold() throws Exception {
        Intent intent = new Intent(AppSession.mainScreen(), VoiceMailCallbackActivity.class)
                .putExtra("callbackUrl", backend.StandInBackend.baseUrl() + "/api/voicemail/103/callback").putExtra("number", "+46811122233");
        VoiceMailCallbackActivity screen = Robolectric.buildActivity(VoiceMailCallbackActivity.class, intent).setup().get();
        TextView message = screen.findViewById(R.id.calling_to_message);
        // The refusal replaces the message with the callback-failed text.
        AppSession.await(() -> screen.getString(R.string.calling_callback_failed).equals(message.getText().toString()));
        // A refused request leaves the screen open.
        assertTrue(!screen.isFinishing());
    }
}
