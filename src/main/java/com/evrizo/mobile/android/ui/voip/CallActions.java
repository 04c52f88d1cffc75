package com.evrizo.mobile.android.ui.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.calls.ConferenceListAdapter;
import app.databinding.AbstractVoipCallBinding;
import app.dialer.AudioRouteHelper;
import app.dialer.TransferViewModel;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallParty;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment;

import java.util.ArrayList;

/**
 * The in-call screen (voip_incall): shows the active call with its controls, follows the engine's
 * call events and closes when no call is left.
 */
public class CallActions extends ThemedDialogFragment {
    public AbstractVoipCallBinding binding;
    public CallController callController;
    public TransferViewModel callsManager;

    public final BroadcastReceiver callEvents = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.evrizo.mobile.android.terminated".equals(intent.getAction()) && !VoipCallsController.hasLiveCall()) {
                closeDialog();
                return;
            }
            showCall(VoipCallsController.getActiveCall());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.voip_incall, container, false);
        callController = new CallController(binding, this);
        callsManager = new TransferViewModel(binding);
        binding.setController(callController);
        binding.setTransferState(callsManager);
        binding.setOptionsState(new AudioRouteHelper());
        // The bindings redraw on a whole refresh only: the keypad and options (dialpadVisible) and
        // mute buttons announce their own ids; a sent DTMF digit is shown.
        callController.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 23) {
                    binding.dialpad.dialerStatus.append(String.valueOf(callController.lastDtmfDigit));
                } else if (propertyId != 0) {
                    binding.invalidateAll();
                }
            }
        });
        showCall(VoipCallsController.getActiveCall());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("com.evrizo.mobile.android.update_state");
        filter.addAction("com.evrizo.mobile.android.terminated");
        filter.addAction("com.evrizo.mobile.android.voipcall");
        ContextCompat.registerReceiver(requireContext(), callEvents, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        requireContext().unregisterReceiver(callEvents);
        super.onStop();
    }

    /**
     * The screen stays while another call is live, showing that one.
     */
    public void onCallEnded(Call call) {
        if (VoipCallsController.findCallExcluding(call.getUniqueId()) == null) {
            closeDialog();
            return;
        }
        showCall(VoipCallsController.findCallExcluding(call.getUniqueId()));
    }

    /**
     * A conference lists its parties in the call row's drop-down, between the header row (the
     * call) and the end-conference row.
     */
    private void showCall(Call call) {
        callController.bindCall(call);
        // Calls aren't observable: each call event redraws the screen (transfer, hold, merge).
        binding.invalidateAll();
        ArrayList<CallParty> rows = null;
        if (call != null && call.isConference()) {
            rows = new ArrayList<>(call.getParticipants());
            rows.add(0, null);
            rows.add(null);
        }
        binding.callRow.includedLayout.spinner.setAdapter(rows == null ? null
                : new ConferenceListAdapter(requireContext(), rows, false, call, callController, this));
    }

    public void onCallAnswered() {
        showCall(VoipCallsController.getActiveCall());
    }

    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Ends the conference call for everyone.
     */
    public void stopConference(String callId) {
        Call call = VoipCallsController.getCallByCallId(callId);
        if (call != null) {
            call.hangup();
        }
    }

    public void removeParty(CallParty party, String callId) {
        Call call = VoipCallsController.getCallByCallId(callId);
        if (call != null) {
            call.removeParticipant(party.getParticipantId());
        }
    }
}
