/*
 * Turns a now-playing broadcast into a presence note. onReceive reads the artist, album and track
 * extras. When all three are present it builds an update intent whose set_note is "track - album
 * by artist" and passes it straight to the PersonalPresenceManager singleton; the intent is never
 * broadcast.
 */
package com.evrizo.mobile.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import logging.Logger2;

public class MusicToNote extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String artist = extras.getString("artist");
        String album = extras.getString("album");
        String track = extras.getString("track");
        Logger2.log(Log.DEBUG, "NowPlaying", track + " - " + album + " by " + artist + " :" + intent.getAction());
        // The debug log line runs before this check, so broadcasts with missing fields are still
        // logged. For example, track "A", album "B" and artist "C" give the note "A - B by C",
        // while any null field drops the update.
        if (track == null || album == null || artist == null) {
            return;
        }

        Intent presenceIntent = new Intent("INTENT_UPDATE_PRESENCE");
        presenceIntent.putExtra("set_note", track + " - " + album + " by " + artist);
        presenceIntent.putExtra("from", "MusicToNote");
        presenceIntent.setPackage(context.getPackageName());

        PersonalPresenceManager personalPresenceManager = com.evrizo.mobile.android.PersonalPresenceManager.getInstance();
        personalPresenceManager.applyIntentUpdate(presenceIntent);
    }

}
