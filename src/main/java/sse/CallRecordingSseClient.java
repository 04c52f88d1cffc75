package sse;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.network.HttpClientHolder;
import logging.Logger2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import recordings.CallRecordingsManager;

/**
 * Call-recording event stream (CTI v5): started while the app is in the foreground, stopped when
 * it goes to the background.
 * <p>
 * Reads the server-sent events of GET {server}/api/calls/{domain}/{user}/events?jsonver=2
 * (Accept: text/event-stream, the ticket as bearer through HttpClientHolder). Each event's data is
 * a JSON array of CTICallStateDTO (Gson): the user's calls being recorded, sent on connect and after
 * every change; it replaces the list in CallRecordingsManager. Lines other than "data:" are
 * skipped; an empty line ends an event. Without a configured calls API nothing is opened.
 */
public final class CallRecordingSseClient {
    private static CallRecordingSseClient instance;
    public boolean started;
    private Call call;

    public static synchronized CallRecordingSseClient getInstance() {
        if (instance == null) {
            instance = new CallRecordingSseClient();
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
        Uri callsUrl = ApiUrls.callsUrl();
        if (callsUrl == null) {
            return;
        }
        if (call != null) {
            call.cancel();
        }
        Request request = new Request.Builder()
                .url(callsUrl.buildUpon().appendPath("events").build().toString())
                .header("Accept", "text/event-stream")
                .build();
        call = HttpClientHolder.getClient().newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                Logger2.log("CallRecordingSseClient", "stream failed: " + e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Logger2.log("CallRecordingSseClient", "stream refused: " + response.code());
                        return;
                    }
                    BufferedSource source = body.source();
                    StringBuilder data = new StringBuilder();
                    String line;
                    while ((line = source.readUtf8Line()) != null) {
                        if (line.isEmpty()) {
                            if (data.length() > 0) onEvent(data.toString());
                            data.setLength(0);
                        } else if (line.startsWith("data:")) {
                            if (data.length() > 0) data.append('\n');
                            data.append(line.substring(line.startsWith("data: ") ? 6 : 5));
                        }
                    }
                }
            }
        });
    }

    void onEvent(String data) {
        ArrayList<CTICallStateDTO> calls = new Gson().fromJson(data, new TypeToken<ArrayList<CTICallStateDTO>>() {
        }.getType());
        CallRecordingsManager.getInstance().getRecordings().postValue(calls);
    }

    public synchronized void stop() {
        started = false;
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
