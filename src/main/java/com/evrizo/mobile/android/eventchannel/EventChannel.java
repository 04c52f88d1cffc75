/*
 * Runs one HTTP event channel. Outgoing messages go into pendingMessages and are posted one at a
 * time on a single daemon thread. Each non-empty answer is parsed and handed to received on the
 * main thread, which drops the matching pending message. Polling starts only after resubscribe has
 * registered a PublishResponseListener and the server answers with that message's id. From then on
 * a poll thread repeats GET requests until stop sets stopped, and it passes each event to deliver
 * on the main thread. The listeners, subscriptions and pendingMessages collections are shared by
 * these paths.
 */
package com.evrizo.mobile.android.eventchannel;

import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.net.URL;

import android.os.Handler;
import android.os.Looper;

import app.network.RetryUrl;
import events.channel.EventChannelListener;
import logging.Logger2;

/**
 * HTTP connection to the backend's IM event channel ({type}/mcc/eventchannel). Messages are posted
 * with the ticket; the server answers with a message carrying the same Message-Id. Once subscribed,
 * the channel fetches the events the server holds for the user (GET on the same address).
 */
public final class EventChannel {
    public final String url;
    public final String channelId;
    public final String ticket;
    /**
     * Optional. Once set, it becomes the device query parameter of every address built after that.
     */
    public String device;
    /**
     * The event names to subscribe to. When null, resubscribe does nothing, so polling never
     * starts.
     */
    public final Set<String> events;
    /**
     * Filled from events when the server answers the subscribe message.
     */
    public final Set<String> subscriptions = new HashSet<>();
    /**
     * Holds EventChannelListener and PublishResponseListener objects side by side. Every loop
     * iterates over a copy, so entries can be removed during the loop.
     */
    public final HashSet<Object> listeners = new HashSet<>();
    /**
     * post removes a request from here after a successful answer, and stop clears it.
     */
    public final LinkedBlockingDeque<RetryUrl> connections = new LinkedBlockingDeque<>();
    /**
     * Messages that have been sent but not yet answered. received removes those whose sessionId
     * matches the answer's.
     */
    public final LinkedBlockingDeque<EventMessage> pendingMessages = new LinkedBlockingDeque<>();
    /**
     * Volatile because the send and poll threads read it while stop writes it from another thread.
     */
    public volatile boolean stopped;
    /**
     * A single thread, so posts go out in the order send was called. It is a daemon, so it does
     * not keep the process alive.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "eventchannel-send");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Brings answers and polled events back to the main thread, where every listener call happens.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Non-null once polling has begun, which lets startPolling start at most one poll thread.
     */
    private Thread poller;

    public EventChannel(String url, String channelId, String ticket, Set<String> events) {
        this.url = url;
        this.channelId = channelId;
        this.ticket = ticket;
        this.events = events;
    }

    /**
     * The event names are joined with commas as the target. For example, im and presence give the
     * target im,presence.
     */
    public EventMessage buildSubscribeMessage(String[] events) {
        return EventMessage.create("SUBSCRIBE", String.join(",", events));
    }

    /**
     * A PUBLISH has no target, and null caps become an empty body.
     */
    public EventMessage buildPublishMessage(String caps) {
        EventMessage message = EventMessage.create("PUBLISH", null);
        message.body = caps == null ? "" : caps;
        return message;
    }

    /**
     * shutdown still lets posts that are already queued run, but send refuses new ones. The poll
     * thread ends at its next check of stopped. With notify, each EventChannelListener is told it
     * is disconnected.
     */
    public void stop(boolean notify) {
        stopped = true;
        sender.shutdown();
        connections.clear();
        pendingMessages.clear();
        if (notify) {
            for (Object listener : new ArrayList<>(listeners)) {
                if (listener instanceof EventChannelListener) {
                    ((EventChannelListener) listener).disconnect();
                }
            }
        }
    }

    /** Sends the subscription for the channel's events again. */
    public void resubscribe() {
        if (stopped || events == null) {
            return;
        }
        EventMessage message = buildSubscribeMessage(events.toArray(new String[0]));
        try {
            // This builds the same address as address(). For example, ticket T and channel C with
            // no device give url?t=T&id=C.
            RetryUrl request = new RetryUrl(url + "?t=" + ticket + (channelId != null ? "&id=" + channelId : "")
                    + (device != null ? "&device=" + device : ""), 10000);
            // Registered before sending so that received can match the answer's Message-Id. That
            // match is what starts polling.
            listeners.add(new PublishResponseListener(message.sessionId));
            // Put at the head, ahead of messages still waiting for their answers.
            pendingMessages.addFirst(message);
            send(request, message.toString());
        } catch (IOException ex) {
            Logger2.log(Log.DEBUG, "eventchannel", "resubscribe failed: " + ex);
        }
    }

    /**
     * Set by the IM screen while a chat is being sent from; the channel keeps its pending queue
     * either way.
     */
    public volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Posts an outgoing event (e.g. an IM MESSAGE) over the channel; a failure is logged and the
     * message stays in pendingMessages.
     */
    public void sendEvent(final EventMessage message) {
        if (stopped || message == null) {
            return;
        }
        // Queued before the post, so the message stays pending until an answer with the same
        // sessionId arrives, even if the post fails.
        pendingMessages.addLast(message);
        try {
            Logger2.log(Log.DEBUG, "eventchannel", "SENDING:\r\n" + message);
            send(new RetryUrl(address(), 10000), message.toString());
        } catch (IOException ex) {
            Logger2.log(Log.DEBUG, "eventchannel", "sendEvent failed: " + ex);
        }
    }

    private String address() {
        return url + "?t=" + ticket + (channelId != null ? "&id=" + channelId : "")
                + (device != null ? "&device=" + device : "");
    }

    /**
     * Posts body to the request's URL off the calling thread, in order; the server's answer reaches
     * the listeners on the main thread.
     */
    public void send(final RetryUrl request, final String body) throws IOException {
        if (stopped) {
            throw new IOException("channel stopped");
        }
        // The post and the parsing of its answer happen off the caller's thread. An empty answer
        // is not passed on.
        sender.execute(() -> {
            try {
                final String answer = post(request, body);
                if (!answer.isEmpty()) {
                    main.post(() -> received(EventMessage.parse(answer)));
                }
            } catch (IOException ex) {
                Logger2.log(Log.DEBUG, "eventchannel", "send failed: " + ex);
            }
        });
    }

    /**
     * Sends the body as UTF-8 text and returns the whole answer as a string. Any status outside
     * 2xx becomes an IOException, which send logs.
     */
    private String post(RetryUrl request, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Integer division groups the statuses. For example, 204 gives 2 and passes, while 404
            // gives 4 and fails.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // A request is removed only after its answer has been read in full.
            connections.remove(request);
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Fetches, until the channel stops, the events the server holds for this user (messages other
     * parties sent) and hands each to the listeners whose filter takes it; a listener rejects one
     * through the answer it gets, which is then sent back as a REJECT.
     */
    private synchronized void startPolling() {
        // Later calls return before onConnected, so listeners hear it only once for this channel.
        if (poller != null) {
            return;
        }
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof EventChannelListener) {
                ((EventChannelListener) listener).onConnected();
            }
        }
        poller = new Thread(() -> {
            // A non-empty answer is followed by the next GET at once. An empty or failed one waits
            // 500 ms first.
            while (!stopped) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address()).openConnection();
                    try {
                        String text;
                        try (InputStream in = connection.getInputStream()) {
                            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                        if (!text.isEmpty()) {
                            main.post(() -> deliver(EventMessage.parse(text)));
                            // continue skips the pause, and the finally block still disconnects
                            // before the next request.
                            continue;
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException ex) {
                    Logger2.log(Log.DEBUG, "eventchannel", "poll failed: " + ex);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    // An interrupt ends polling for good. poller stays set, so startPolling will
                    // not start it again.
                    return;
                }
            }
        }, "eventchannel-poll");
        poller.setDaemon(true);
        poller.start();
    }

    /**
     * Runs on the main thread. Each listener whose filter accepts the event is offered a REJECT
     * that carries the event's target and sessionId. The REJECT is sent only if that listener
     * called reject on it.
     */
    private void deliver(EventMessage event) {
        Logger2.log(Log.DEBUG, "eventchannel", "RECEIVED:\r\n" + event);
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof EventChannelListener && ((EventChannelListener) listener).getMessageFilter().accepts(event)) {
                EventMessage answer = EventMessage.create("REJECT", event.target);
                answer.sessionId = event.sessionId;
                ((EventChannelListener) listener).replaceMessage(event, answer);
                if (answer.rejected) {
                    sendEvent(answer);
                }
            }
        }
    }

    private void received(EventMessage response) {
        // Matching uses sessionId, which parse takes from the Message-Id header. An answer to
        // message X therefore clears X.
        pendingMessages.removeIf(message -> message.sessionId.equals(response.sessionId));
        for (Object listener : new ArrayList<>(listeners)) {
            // Removing the matched PublishResponseListener makes it fire only once. All other
            // EventChannelListeners receive the answer through onMessage.
            if (listener instanceof PublishResponseListener
                    && ((PublishResponseListener) listener).messageId.equals(response.sessionId)) {
                // the server took the subscription
                listeners.remove(listener);
                subscriptions.addAll(events);
                startPolling();
            } else if (listener instanceof EventChannelListener) {
                ((EventChannelListener) listener).onMessage(response);
            }
        }
    }
}
