/*
 * Handles Volley errors for three kinds of request that report through a Kotlin coroutine channel.
 * The kind chosen at construction picks the log text and what is sent: null then close for 0, an
 * empty list for 1, and a parsed error response or null for any other value. Every path sends
 * exactly one value, and only kind 0 closes the channel.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evrizo.mobile.android.AppUtils;

import app.presence.ErrorResponse;
import logging.Logger2;
import com.google.gson.reflect.TypeToken;
import app.network3.VolleyManager;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class MultiSourceErrorListener implements Response.ErrorListener {
    /**
     * The value 0 stands for a single contact, 1 for directory contacts, and anything else for a
     * profile request.
     */
    public final int kind;
    public final ProducerScope channel;

    public MultiSourceErrorListener(ProducerScope channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Collection collection;
        switch (this.kind) {
            case 0:
                if (volleyError != null) {
                    StringBuilder sb = new StringBuilder("getNorthwindContact error: ");
                    sb.append(VolleyManager.getStatusCode(volleyError));
                    sb.append(", ");
                    sb.append(VolleyManager.getErrorMessage(volleyError));
                    Logger2.logError("EvrizoCoreContactInfoManager", sb.toString());
                }
                SendChannel contactChannel = this.channel;
                // The null value lets the receiver tell a failure apart, and closing ends the
                // producer.
                ChannelsKt.trySendBlocking(contactChannel, null);
                contactChannel.close(null);
                return;
            case 1:
                if (volleyError != null) {
                    StringBuilder sb2 = new StringBuilder("getDirectoryContacts error: ");
                    sb2.append(VolleyManager.getStatusCode(volleyError));
                    sb2.append(", ");
                    sb2.append(VolleyManager.getErrorMessage(volleyError));
                    Logger2.logError("DirectoryContactsManager", sb2.toString());
                }
                // The channel stays open here, so the producer must close it itself.
                ChannelsKt.trySendBlocking(this.channel, EmptyList.INSTANCE);
                return;
            default:
                // Stays null unless the error body parses into an ErrorResponse with a non-empty
                // errors collection.
                ErrorResponse profileError = null;
                if (volleyError != null) {
                    String errorMessage = VolleyManager.getErrorMessage(volleyError);
                    ErrorResponse parsedError = null;
                    // Only a non-empty body that AppUtils.isJson accepts is parsed. Any other
                    // body leaves profileError null.
                    if (errorMessage != null && errorMessage.length() != 0 && AppUtils.isJson(errorMessage)) {
                        try {
                            parsedError = new Gson().fromJson(errorMessage, TypeToken.get(ErrorResponse.class));
                        } catch (JsonSyntaxException unused) {
                            // the error body is not a parsable error response
                        }
                        if (parsedError != null) {
                            collection = parsedError.getErrors();
                        } else {
                            collection = null;
                        }
                        // A body such as {"errors":[]} parses, but its empty collection resets the
                        // result to null.
                        if (collection == null || collection.isEmpty()) {
                            parsedError = profileError;
                        }
                    }
                    // Also assigned when the body was not parsed, in which case parsedError is
                    // still null.
                    profileError = parsedError;
                    Logger2.logError("MatrixRequestsManager", "getProfile error: " + VolleyManager.getStatusCode(volleyError) + ", " + errorMessage);
                }
                // Sent even when volleyError is null, so the receiver always gets exactly one
                // value.
                ChannelsKt.trySendBlocking(this.channel, profileError);
                return;
        }
    }
}
