/*
 * RxJava observer for saving an event from EventDetailFragment, where mode picks the flow. Mode 0
 * handles an update, whose onNext value is an Event. Any other value handles a create, whose
 * onNext value is a JSONObject. On completion it dismisses the progress dialog, posts the event to
 * the parent fragment manager under "req_code_create_event", and closes the fragment. On error it
 * shows a failure toast and dismisses only the progress dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import android.util.Log;
import android.widget.Toast;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.error.EventError;
import com.evrizo.mobile.android.tele2.R;

import app.events.EventsManager;
import com.android.volley.NetworkResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import logging.Logger2;
import io.reactivex.rxjava3.core.Observer;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public final class EventSaveObserver implements Observer {
    public final EventDetailFragment fragment;
    public final ProgressDialog progressDialog;
    /**
     * 0 selects the update flow. Every other value falls to the default branch, which is the
     * create flow.
     */
    public final int mode;

    public EventSaveObserver(EventDetailFragment fragment, ProgressDialog progressDialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (mode) {
            case 0:
                Logger2.log(Log.DEBUG, "CreateEventFragment", "updateEvent onSubscribe()");
                break;
            default:
                Logger2.log(Log.DEBUG, "CreateEventFragment", "createEvent onSubscribe()");
        }
    }

    @Override
    public void onNext(Object o) {
        switch (mode) {
            case 0:
                // In update mode the value must be an Event, or the cast throws. It is stored on
                // the fragment so onComplete can return it.
                Event event = (Event) o;
                Logger2.log(Log.DEBUG, "CreateEventFragment", "updateEvent onNext()");
                this.fragment.updatedEvent = event;
                break;
            default:
                JSONObject jsonObject = (JSONObject) o;
                Logger2.log(Log.DEBUG, "CreateEventFragment", "createEvent onNext()");
        }
    }

    @Override
    public void onError(Throwable t) {
        switch (mode) {
            case 0:
                EventsManager.getInstance(EvrizoApplication.AppContextProvider.getInstance());
                // The update flow expects its errors as VolleyError. This cast sits outside the
                // try below.
                VolleyError volleyError = (VolleyError) t;
                // The error body is only parsed and logged; the parsed error is not used further.
                try {
                    // The body is decoded with the charset named in the response headers, or
                    // ISO-8859-1 when none is named. It stays empty when there is no response or
                    // no data.
                    String body = "";
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if (networkResponse != null) {
                        byte[] data = networkResponse.data;
                        if (data != null) {
                            try {
                                body = new String(data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(networkResponse.headers, "ISO-8859-1"));
                            } catch (UnsupportedEncodingException encodingException) {
                                encodingException.printStackTrace();
                            }
                        }
                    }
                    Logger2.logMessage("EventsManager", "parseErrorResponse -> ".concat(body));
                    if (!TextUtils.isEmpty(body) && AppUtils.isJson(body)) {
                        EventError eventError = new Gson().fromJson(body, EventError.class);
                    }
                } catch (Exception ignored) {
                }
                // The try above swallows every exception, so the log, toast and dismiss always run
                // after a failure while reading the body.
                Logger2.log(Log.DEBUG, "CreateEventFragment", "updateEvent onError()");
                EvrizoAlertsManager.getInstance().showResourceToast(R.string.could_not_update, Toast.LENGTH_LONG);
                // The fragment stays open after an error, with its entered data.
                this.progressDialog.dismiss();
                break;
            default:
                Logger2.log(Log.DEBUG, "CreateEventFragment", "createEvent onError()");
                EvrizoAlertsManager.getInstance().showResourceToast(R.string.could_not_create, Toast.LENGTH_LONG);
                this.progressDialog.dismiss();
        }

    }

    @Override
    public void onComplete() {
        Bundle result;

        switch (mode) {
            case 0:
                Logger2.log(Log.DEBUG, "CreateEventFragment", "updateEvent onComplete()");
                this.progressDialog.dismiss();
                result = new Bundle();
                // This holds whatever onNext last stored in updatedEvent. It could be an earlier
                // value if no onNext came.
                result.putParcelable("event_object", this.fragment.updatedEvent);
                this.fragment.getParentFragmentManager().setFragmentResult("req_code_create_event", result);
                this.fragment.dismiss();
                break;
            default:
                Logger2.log(Log.DEBUG, "CreateEventFragment", "createEvent onComplete()");
                this.progressDialog.dismiss();
                result = new Bundle();
                // The create flow returns the fragment's bound event rather than the JSONObject
                // from onNext.
                result.putParcelable("event_object", this.fragment.binding.event);
                this.fragment.getParentFragmentManager().setFragmentResult("req_code_create_event", result);
                this.fragment.dismiss();
        }

    }
}
