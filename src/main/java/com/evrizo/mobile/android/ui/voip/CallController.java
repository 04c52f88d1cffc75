/*
 * Holds call-screen UI state for data binding and maps engine Call states to screen text, signal
 * icons and enabled flags. The static helpers take a Call and read VoipCallsController's active
 * call ids, so the same call can read as inactive or connecting depending on whether its id is in
 * that set. bindCall makes a call current in VoipCallsController and in the engine's call screen,
 * and it resolves the shown remote name. It then pushes the call into the root binding and into
 * its control, action bar and dialpad sub-bindings.
 */
package com.evrizo.mobile.android.ui.voip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.databinding.AbstractVoipCallBinding;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;

import androidx.appcompat.content.res.AppCompatResources;
import voip.engine.EngineManager;

public final class CallController extends BaseObservable {

    public final AbstractVoipCallBinding viewModel;
    public final CallActions callActions;

    /**
     * Null until bindCall sees a non-null call; a later bindCall(null) keeps the previous name.
     */
    public String remoteDisplayName = null;
    public char lastDtmfDigit;
    public boolean ringtoneMuted;
    public boolean audioEnabled;
    /** Read by the call screen binding: the in-call dialpad is open (the controls row hides). */
    public boolean dialpadVisible;
    /** Read by the call screen binding when no current call is ongoing: the shown call is incoming. */
    public boolean incoming;

    public CallController(AbstractVoipCallBinding viewModel, CallActions callActions) {
        this.viewModel = viewModel;
        this.callActions = callActions;
        ringtoneMuted = false;
        audioEnabled = true;
    }

    /**
     * A null indicator gets the same one-bar icon as Poor.
     */
    public static Drawable getSignalDrawable(Context context, CallQualityIndicator qualityIndicator) {
        int drawableId = R.drawable.ic_voip_signal1;
        if (qualityIndicator != null) {
            switch (qualityIndicator) {
                case Best: drawableId = R.drawable.ic_voip_signal5; break;
                case High: drawableId = R.drawable.ic_voip_signal4; break;
                case Medium: drawableId = R.drawable.ic_voip_signal3; break;
                case Low: drawableId = R.drawable.ic_voip_signal2; break;
                case Poor: drawableId = R.drawable.ic_voip_signal1; break;
            }
        }
        return AppCompatResources.getDrawable(context, drawableId);
    }

    /**
     * A null call, or a state not listed such as Connected, falls through to the on-hold text.
     */
    public static String getCallStateText(Call call, Context context) {
        String onHold = context.getString(R.string.on_hold);
        if (call != null) {
            switch (call.getCallState()) {
                case OnHold: return context.getString(R.string.on_hold);
                case Resuming: return context.getString(R.string.resuming);
                case Calling: return context.getString(R.string.calling);
                case Ringing: return context.getString(R.string.ringing);
                case BlindTransferring: return context.getString(R.string.transferring);
                case Disconnecting:
                case Disconnected:
                case Terminated: return context.getString(R.string.disconnected);
                case Holding: return context.getString(R.string.holding);
            }
        }
        return onHold;
    }

    /**
     * True only for a call whose id is in the active set and whose state is Calling, Connected or
     * Connecting.
     */
    public static boolean isConnecting(Call call) {
        return call != null && VoipCallsController.getInstance().activeCallIds.contains(call.getUniqueId()) &&
                (call.getCallState() == Call.CallStates.Calling || call.getCallState() == Call.CallStates.Connected || call.getCallState() == Call.CallStates.Connecting);
    }

    public static boolean isOnHold(Call call) {
        return call != null && (call.getCallState() == Call.CallStates.OnHold || call.getCallState() == Call.CallStates.Holding);
    }

    /**
     * A disabled view is drawn at half opacity, so the state shows on screen as well as being
     * enforced.
     */
    public static void setEnabledWithAlpha(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (enabled) {
            view.setAlpha(1.0f);
        } else {
            view.setAlpha(0.5f);
        }
    }

    /**
     * The switch marks nine states inactive, but the check below overrides it: a call that is in
     * the active set and is Calling or Connected returns false. For example, a Calling call in the
     * active set gives false, the same call absent from the set gives true, and an OnHold call
     * gives true either way. A null call gives false.
     */
    public static boolean isCallInactive(Call call) {
        boolean isInactive = false;
        if (call != null) {
            switch (call.getCallState()) {
                case OnHold:
                case Resuming:
                case Calling:
                case Ringing:
                case BlindTransferring:
                case Disconnecting:
                case Disconnected:
                case Terminated:
                case Holding:
                    isInactive = true;
                    break;
                default:
                    break;
            }
            if (!VoipCallsController.getInstance().activeCallIds.contains(call.getUniqueId())
                    || call.getCallState() != Call.CallStates.Calling && call.getCallState() != Call.CallStates.Connected) {
                return isInactive;
            }
        }
        return false;
    }

    public final void sendDtmf(Call call, char digit) {
        if (call != null) {
            // The digit is stored before the change notification so that a binding reading it sees
            // the new value. A null call sends nothing and leaves the digit unchanged.
            lastDtmfDigit = digit;
            call.sendDTMF(digit);
            notifyPropertyChanged(23);
        }
    }

    public final void bindCall(Call call) {
        VoipCallsController controller = VoipCallsController.getInstance();
        // Set even when call is null, which clears the current call. The engine's call screen and
        // notification are updated only for a non-null call.
        controller.currentCall = call;
        if (call != null) {
            EngineManager engineManager = EvrizoApplication.AppContextProvider.getInstance2().getEngineManager();
            Call currentCall = controller.currentCall;
            if (currentCall != null) {
                engineManager.getCallScreen().activeCall = currentCall;
                engineManager.showCallNotification(currentCall);
            }
        }

        if (call != null) {
            String remoteParty = call.getRemotePartyId();
            // Lower-casing makes the anonymous match case-insensitive. A null remote party goes to
            // getRemotePartyName.
            if (remoteParty != null && TextUtils.equals(remoteParty.toLowerCase(), "anonymous@anonymous.invalid")) {
                remoteDisplayName = EvrizoApplication.AppContextProvider.getInstance2().getString(R.string.anonymous);
            } else {
                remoteDisplayName = VoipCallsController.getRemotePartyName(call);
            }
        }

        // A null binding skips only these view updates; the controller state above has already
        // changed.
        if (viewModel != null){
            viewModel.control.setCall(call);
            viewModel.actionBar.setCall(call);
            viewModel.setCall(call);
            viewModel.dialpad.setCall(call);
        }
    }


    /**
     * Ordered from best to worst; getSignalDrawable maps them to the signal5 through signal1
     * icons.
     */
    public enum CallQualityIndicator {
        Best,
        High,
        Medium,
        Low,
        Poor;
    }
}
