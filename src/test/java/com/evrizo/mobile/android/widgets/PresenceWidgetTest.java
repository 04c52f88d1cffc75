package com.evrizo.mobile.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home-screen presence widget shows the signed-in user's activity and note from the
 * backend, a track the music player announces becomes the note and the widget redraws with it, and
 * its note row opens the note dialog.
 */
@RunWith(AppTestRunner.class)
public class PresenceWidgetTest {

    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void widgetShowsPresenceAndTakesTheNowPlayingTrackAsNote() throws Exception {
        AppSession.start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(PresenceWidgetProvider.class, R.layout.widget_presence_new);

        // The activity id of the presence is shown by its name from the user configuration.
        AppSession.await(() -> text(widgets, id, R.id.textView1).equals("Available"));

        app.sendBroadcast(new Intent("com.android.music.metachanged")
                .putExtra("artist", "Nina").putExtra("album", "Blue").putExtra("track", "Song"));
        AppSession.await(() -> text(widgets, id, R.id.textView2).equals("Song - Blue by Nina"));

        widgets.getViewFor(id).findViewById(R.id.noteRow).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NoteDialog.class.getName(), started.getComponent().getClassName());
    }

    private static String text(ShadowAppWidgetManager widgets, int id, int viewId) {
        return ((TextView) widgets.getViewFor(id).findViewById(viewId)).getText().toString();
    }
}
