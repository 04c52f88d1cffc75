package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * After the device boots, a configured app refreshes its call history from the backend
 * into the local history that the call history screens read.
 */
@RunWith(AppTestRunner.class)
public class BootCompletedTest {
    @After
    public void tearDown() {
        AppSession.stop();
    }

    private static int historyCount(Application app) {
        Cursor rows = app.getContentResolver().query(CommunicationHistoryProvider.historyUri, new String[]{"itemId"}, null, null, null);
        int count = rows == null ? 0 : rows.getCount();
        if (rows != null) rows.close();
        return count;
    }

    @Test
    public void bootFetchesTheLatestCallHistory() throws Exception {
        AppSession.start();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, historyCount(app));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // The seed's four entries: two answered calls, a missed call and a voicemail.
        AppSession.await(() -> historyCount(app) == 4);
    }
}
