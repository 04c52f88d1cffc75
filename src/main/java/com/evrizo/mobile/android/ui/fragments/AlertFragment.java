/*
 * Turns alert broadcasts into header views that slide in and out of a single AlertContainer.
 * onCreateView builds the container. onResume registers the receiver and asks the alerts manager
 * to dispatch its current alert, and onPause unregisters the receiver. Each matching broadcast is
 * handled on the main thread: an "Alert" extra inflates a layout chosen by the alert type and
 * fills in its image, text, buttons and close icon. A matching view is then either updated in
 * place or animated in, while a "remove" extra slides the container away.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.AlertContainer;
import com.evrizo.mobile.android.ui.AlertHideListener;
import com.evrizo.mobile.android.ui.AlertShowListener;
import com.evrizo.mobile.android.ui.AlertSwapListener;

/**
 * Shows alerts broadcast by EvrizoAlertsManager inside an AlertContainer. The receiver is
 * registered only from onResume to onPause, so broadcasts sent while paused are not seen here.
 */
public class AlertFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. The receiver is registered in onResume, which comes later, so
     * broadcasts handled here find it set.
     */
    public AlertContainer alertContainer;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // The action is compared case-insensitively. Intents with a null or different action
            // are ignored.
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.evrizo.android.alertsmanager")) {
                // "Alert" is checked before "remove", so an intent carrying both is treated as a
                // new alert.
                if (intent.hasExtra("Alert")) {
                    EvrizoApplication.MainThread.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            final EvrizoAlertsManager.Alert alert = (EvrizoAlertsManager.Alert) intent.getExtras().getParcelable("Alert");
                            EvrizoAlertsManager.ALERT_TYPE type = alert.type;
                            final String tag = alert.key;
                            final String extra = alert.extra;
                            // A value of -1 keeps the layout's own image. Each type below calls
                            // setImageResource only for other values.
                            final int resId = alert.id;
                            View view = null;
                            switch (type) {
                                case TYPE_INFO:
                                    view = getActivity().getLayoutInflater().inflate(R.layout.alert_info_header, null);
                                    if (resId != -1)
                                        ((ImageView) view.findViewById(R.id.warning_image)).setImageResource(resId);
                                    // The info-style types make the container not hideable. Error,
                                    // confirmation and warning make it hideable. This is set even
                                    // when an existing view is only updated further down.
                                    alertContainer.setHideable(false);
                                    break;

                                case TYPE_INFO_ACTION:
                                    view = getActivity().getLayoutInflater().inflate(R.layout.alert_info_action_header, null);
                                    if (resId != -1)
                                        ((ImageView) view.findViewById(R.id.warning_image)).setImageResource(resId);
                                    alertContainer.setHideable(false);
                                    if (!TextUtils.isEmpty(extra)) {
                                        Button actionButton = view.findViewById(R.id.action_button);
                                        actionButton.setText(extra);
                                        actionButton.setOnTouchListener(new AlertDismissTouchListener(alert));
                                    } else {
                                        view.findViewById(R.id.action_button_layout).setVisibility(View.GONE);
                                    }

                                    break;

                                case TYPE_INFO_DUBBLE_ACTION:
                                    view = getActivity().getLayoutInflater().inflate(R.layout.alert_info_double_action_header, null);
                                    if (resId != -1)
                                        ((ImageView) view.findViewById(R.id.warning_image)).setImageResource(resId);
                                    alertContainer.setHideable(false);
                                    // The message becomes the first button's label and extra the
                                    // second's. Each button area gets its text and listener only
                                    // when its string is non-empty.
                                    if (!TextUtils.isEmpty(alert.message)) {
                                        View actionOneLayout = view.findViewById(R.id.action1_layout);
                                        Button okButton = actionOneLayout.findViewById(R.id.action1_button);
                                        okButton.setText(alert.message);
                                        actionOneLayout.setOnTouchListener(new AlertActionOneTouchListener(alert));
                                    }
                                    if (!TextUtils.isEmpty(extra)) {
                                        View actionTwoLayout = view.findViewById(R.id.action2_layout);
                                        Button cancelButton = actionTwoLayout.findViewById(R.id.action2_button);
                                        cancelButton.setText(extra);
                                        actionTwoLayout.setOnTouchListener(new AlertActionTwoTouchListener(alert));
                                    }
                                    break;
                                case TYPE_ERROR:
                                    view = getActivity().getLayoutInflater().inflate(R.layout.alert_error_header, null);
                                    if (resId != -1)
                                        ((ImageView) view.findViewById(R.id.warning_image)).setImageResource(resId);
                                    alertContainer.setHideable(true);
                                    break;

                                case TYPE_CONFIRMATION:
                                    view = getActivity().getLayoutInflater().inflate(R.layout.alert_confirmation_header, null);
                                    if (resId != -1)
                                        ((ImageView) view.findViewById(R.id.warning_image)).setImageResource(resId);
                                    alertContainer.setHideable(true);
                                    break;

                                case TYPE_WARNING:
                                    view = getActivity().getLayoutInflater().inflate(R.layout.alert_warning_header, null);
                                    if (resId != -1)
                                        ((ImageView) view.findViewById(R.id.warning_image)).setImageResource(resId);
                                    alertContainer.setHideable(true);
                                    break;
                            }
                            // Replace BCS warning codes with localized messages
                            if (alert.message.contains("701 BCS")) {
                                alert.message = getString(R.string.http_warning_701);
                            } else if (alert.message.contains("702 BCS")) {
                                alert.message = getString(R.string.http_warning_702);
                            }
                            view.setTag(tag);

                            // A view with the same tag is already shown, so only its text is
                            // refreshed. The newly inflated view is dropped and no animation runs.
                            if (alertContainer.findViewWithTag(tag) != null) {
                                TextView errorMessage = alertContainer.findViewWithTag(tag).findViewById(R.id.error_header_text);
                                if (errorMessage != null) {
                                    errorMessage.setText(alert.message);
                                }
                                return;
                            }
                            // Not every header layout has this text view, hence the null check
                            // before filling it.
                            TextView errorMessage = view.findViewById(R.id.error_header_text);
                            if (errorMessage != null) {
                                errorMessage.setText(alert.message);
                                // Only the alert keyed as WARNING_702 makes its header text react
                                // to touch.
                                if (tag.equals(EvrizoAlertsManager.ALERTS.WARNING_702.name()))
                                    view.findViewById(R.id.error_header_text).setOnTouchListener(new ForgotPasswordTouchListener(AlertFragment.this));
                            }
                            // Persistent alerts show a close icon bound to a touch listener for
                            // this alert. All others hide it.
                            if (alert.persistent) {
                                view.findViewById(R.id.cross_icon).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.cross_icon).setOnTouchListener(new AlertTouchListener(alert));
                            } else {
                                view.findViewById(R.id.cross_icon).setVisibility(View.GONE);
                            }
                            // At translationY 0 the container is on screen. It slides up 300
                            // pixels and AlertSwapListener receives the new view. At -300 it is
                            // already off screen, so it slides down to 0 with AlertShowListener.
                            if (alertContainer.getTranslationY() >= 0) {
                                ViewPropertyAnimator propertyAnimator = alertContainer.animate();
                                propertyAnimator.translationY(-300);
                                propertyAnimator.setListener(new AlertSwapListener(alertContainer, view, propertyAnimator));
                                propertyAnimator.start();
                            } else {
                                // No explicit start is needed: a ViewPropertyAnimator begins on
                                // its own once configured.
                                alertContainer.animate().translationY(0).setListener(new AlertShowListener(alertContainer, view));
                            }
                        }
                    });

                } else if (intent.hasExtra("remove")) {
                    EvrizoApplication.MainThread.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Slides the container up by the same 300 pixels used for showing, and
                            // AlertHideListener handles the end of that animation.
                            alertContainer.animate().translationY(-300).setListener(new AlertHideListener(alertContainer));
                        }
                    });
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The initial state values are written directly to the container's fields before it is
        // returned as the fragment's root view.
        alertContainer = new AlertContainer(getActivity());
        alertContainer.openState = 1;
        alertContainer.targetState = -1;
        alertContainer.lastState = -1;
        alertContainer.hideable = true;
        return alertContainer;
    }

    @Override
    public void onPause() {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException. Any
        // exception here is swallowed, so onPause always reaches super.onPause().
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and the filter
        // matches the action string checked in onReceive.
        androidx.core.content.ContextCompat.registerReceiver(requireContext(), this.receiver, new IntentFilter("com.evrizo.android.alertsmanager"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        // The receiver is registered first, so a broadcast sent during the dispatch call below can
        // reach it.
        EvrizoAlertsManager.getInstance().currentAlert = null;
        EvrizoAlertsManager.getInstance().dispatchCurrentAlert();
        super.onResume();
    }
}
