/*
 * Phone keypad dialog for entering a number and handing it to the transfer flow. onCreateView
 * binds the layout, wires long-press shortcuts on keys, and installs a text watcher that
 * normalizes input, enables the action views only while text is present and reveals the emergency
 * label for emergency numbers. While resumed, the fragment listens for connection and transfer
 * events and shows or hides the transfer area to match. When shown as a dialog rather than from
 * the left menu, onStart styles the window and pops in the footer after a delay. DialerActions is
 * the data-bound handler for key presses and the transfer button.
 */
package app.dialer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import app.databinding.ParticipantListBinding;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.ConnectionListener;
import com.evrizo.mobile.android.ConnectivityListener;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment;

public class VoipDialerFragment extends ThemedDialogFragment implements ConnectionListener, ConnectivityListener {

    public ParticipantListBinding binding;
    public DialerActions actions;
    /**
     * Read from the isFromLeftMenu argument; when true the footer stays hidden, window styling is
     * skipped and a finished transfer does not dismiss the fragment.
     */
    public boolean fromLeftMenu = false;

    /**
     * Disabled views stay visible but drop to 70% opacity, so enablement and look always change
     * together.
     */
    public static void setEnabledWithAlpha(View v, boolean forward) {
        v.setEnabled(forward);
        if (forward) {
            v.setAlpha(1f);
        } else {
            v.setAlpha(0.7f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voip_dialer, container, false);
        // Without arguments the fragment behaves as a dialog, since fromLeftMenu keeps its false
        // default.
        if (getArguments() != null) {
            fromLeftMenu = getArguments().getBoolean("isFromLeftMenu", false);
        }
        binding = DataBindingUtil.bind(view);
        actions = new DialerActions();
        binding.setViewModel(actions);

        // Long-pressing emptyImage clears all input at once.
        binding.emptyImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                binding.input.clearText();
                return true;
            }
        });
        // Long-pressing firstRow enters a '+' character at the cursor.
        binding.firstRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                binding.input.insertChar('+');
                return true;
            }
        });
        // Long press inserts a pause character once a number has been started
        binding.eleventhRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // For example, an empty input gets '*', while input "123" becomes "123,".
                int ch = binding.input.getText().length() > 0 ? ',' : '*';
                binding.input.insertChar((char) ch);
                return true;
            }
        });
        binding.twelfthRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same pattern for twelfthRow: '#' when the input is empty, ';' once a character
                // has been entered.
                int ch = binding.input.getText().length() > 0 ? ';' : '#';
                binding.input.insertChar((char) ch);
                return true;
            }
        });
        // Action views start disabled because the input starts empty; the watcher enables them
        // once text appears.
        setEnabledWithAlpha(binding.fabAdd, false);
        setEnabledWithAlpha(binding.emptyImage, false);
        setEnabledWithAlpha(binding.bottomLayout, false);
        // With phone permissions, the emergency label is prepared but hidden until an emergency
        // number is typed; without them, the no-emergency-calls notice stays shown and the watcher
        // never changes its visibility.
        if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)){
            binding.titleText.setText(R.string.emergency_number);
            binding.titleText.setVisibility(View.INVISIBLE);
        } else{
            binding.titleText.setText(R.string.no_emergency_calls);
        }
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String userInput = editable.toString();
                if (!TextUtils.isEmpty(userInput)) {
                    // Writing normalized text back fires this watcher again; the equality check
                    // ends that loop once the text is already normalized.
                    userInput = AppUtils.normalizePhoneNumber(userInput);
                    if (!TextUtils.equals(userInput, editable.toString())) {
                        binding.input.setText(userInput);
                        // Places the cursor after the last character of the rewritten text.
                        binding.input.setSelection(userInput.length());
                    }
                }
                // userInput holds the normalized text when non-empty, so enablement follows what
                // the field now contains.
                if (userInput.length() > 0) {
                    setEnabledWithAlpha(binding.fabAdd, true);
                    setEnabledWithAlpha(binding.emptyImage, true);
                    setEnabledWithAlpha(binding.bottomLayout, true);

                } else {
                    setEnabledWithAlpha(binding.fabAdd, false);
                    setEnabledWithAlpha(binding.emptyImage, false);
                    setEnabledWithAlpha(binding.bottomLayout, false);
                }
                // Checked on every change, so the label hides again as soon as the input stops
                // matching an emergency number.
                if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)) {
                    if (EvrizoCallsManager.getInstance().isEmergencyNumber(userInput)) {
                        binding.titleText.setVisibility(View.VISIBLE);
                    } else {
                        binding.titleText.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // When opened from the left menu, the footer is hidden and onStart never reveals it.
        if (fromLeftMenu) {
            binding.footerLayout.setVisibility(View.GONE);
        }
        // Hidden here so the delayed pop-in in onStart can animate it into view.
        binding.subtitleText.setVisibility(View.INVISIBLE);

        binding.relativeContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Forwards a long press on the container to the input; returning false leaves the
                // event unconsumed by the container.
                binding.input.performLongClick();
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDisconnected2() {
        // After a disconnect, visibility follows canTransfer2 rather than simply hiding the area.
        setTransferButtonVisible(CallTransferManager.canTransfer2());
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Connectivity changes use the raw connected flag, unlike the connection callbacks, which
        // ask canTransfer2.
        setTransferButtonVisible(isConnected);
    }

    @Override
    public void onConnected() {
        setTransferButtonVisible(CallTransferManager.canTransfer2());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listeners added in onResume so no connection or transfer callback reaches
        // this view while paused.
        EvrizoApplication.AppContextProvider.getInstance().removeConnectionListener(this);
        CallTransferManager.removeCallTransferListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        EvrizoApplication.AppContextProvider.getInstance().addConnectionListener(this);
        CallTransferManager.addCallTransferListener(this);
        // The cursor restore runs on the main thread 50 ms later, after onResume has returned.
        EvrizoApplication.AppContextProvider.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                binding.input.restoreCursor();
            }
        }, 50);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling applies only when a dialog exists and the fragment was not opened from the left
        // menu.
        if (getDialog() != null && !fromLeftMenu) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The window becomes slightly translucent and dimAmount is set to 0.7 for what
                // lies behind it.
                params.alpha = 0.95f;
                params.dimAmount = 0.7f;

                params.flags |= 2;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.dialog_animation_fade);
            }
            Runnable popInFooter = new Runnable() {
                @Override
                public void run() {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.closeButton.animate().rotation(0);
                    binding.subtitleText.startAnimation(AnimationUtils.loadAnimation(EvrizoApplication.AppContextProvider.getInstance(), R.anim.popin));
                }
            };
            // Footer, subtitle and close-button rotation are revealed 500 ms later on the main
            // thread.
            EvrizoApplication.AppContextProvider.runOnMainThreadDelayed(popInFooter, 500);
        }
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden transfer area takes no layout space.
     */
    public final void setTransferButtonVisible(boolean visible) {
        if (visible) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    public final class DialerActions {
        public final VoipDialerFragment fragment = VoipDialerFragment.this;

        public void appendDigit(char c) {
            binding.input.insertChar(c);
        }

        /**
         * Empty input does nothing. With a current call, a blind-transfer prompt is shown, with
         * the typed number as both number and display name. Otherwise the transfer options are
         * shown, with a callback that clears the input and, unless opened from the left menu,
         * dismisses the dialog.
         */
        public void transferCall() {
            String number = binding.input.getText().toString();
            if (TextUtils.isEmpty(number)) {
                return;
            }
            if (VoipCallsController.getInstance().currentCall != null) {
                CallTransferManager.showBlindTransferDialog(number, number, getContext());
                return;
            }
            CallTransferManager.showTransferOptions((AppCompatActivity) getActivity(), number, number, new CallTransferManager.TransferCallback() {
                @Override
                public void onTransferRequested(String transferTarget) {
                    // A requested transfer posts an alert keyed "transferfailed" with the target,
                    // then clears the input like the result path.
                    EvrizoAlertsManager.getInstance().addAlert("transferfailed", transferTarget, true);
                    binding.input.clearText();
                    if (!fromLeftMenu) {
                        dismiss();
                    }
                }

                @Override
                public void onTransferResult(CallTransferManager.Transport transport, MobileConfig.TransferTypes transferType) {
                    // Only a blind transfer over HTTP shows the done toast; other combinations
                    // close without one.
                    if (transferType == MobileConfig.TransferTypes.BLIND_TRANSFER && transport == CallTransferManager.Transport.HTTP) {
                        EvrizoAlertsManager.getInstance().showResourceToast(R.string.transfer_done, 0);
                    }
                    binding.input.clearText();
                    if (!fromLeftMenu) {
                        dismiss();
                    }
                }
            });
        }
    }
}
