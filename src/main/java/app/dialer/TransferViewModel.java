/*
 * Offers static queries on the call controller singleton and one instance action that makes a call
 * the active one. setActiveCall pushes the call into both bound views, stores it as the
 * controller's current call and shows a notification for it. The static helpers only read the
 * controller. The observable isTransferring flag is written by the transfer confirmation listener.
 */
package app.dialer;

import androidx.databinding.BaseObservable;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.VoipCallsController;

import java.util.ArrayList;
import java.util.Optional;

import app.databinding.AbstractVoipCallBinding;

public final class TransferViewModel extends BaseObservable
{
    public boolean isTransferring = false;
    public final AbstractVoipCallBinding callsFlow;

    public TransferViewModel(AbstractVoipCallBinding callsFlow)
    {
        this.callsFlow = callsFlow;
    }

    /**
     * True only when isCallsManagerActive holds, more than one call is listed, and at least one is
     * Connected or BlindTransferring; a single call never counts, whatever its state.
     */
    public static boolean hasConnectedPair()
    {
        if (isCallsManagerActive()) {
            // The cast requires getSortedCalls to return an ArrayList; any other List type would
            // throw here.
            ArrayList<Call> sortedCalls = (ArrayList<Call>) VoipCallsController.getInstance().getSortedCalls();
            if (sortedCalls.size() > 1) {
                for (Call call : sortedCalls) {
                    if (call.getCallState() == Call.CallStates.Connected || call.getCallState() == Call.CallStates.BlindTransferring) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getActiveCallId()
    {
        // Yields null instead of throwing when there is no current call.
        return Optional.ofNullable(VoipCallsController.getInstance().currentCall).map(Call::getUniqueId).orElse(null);
    }

    /**
     * Transfer is offered when the account can transfer at all (a transfer prefix set, or HTTP
     * transfer on).
     */
    public static boolean isTransferEnabled()
    {
        return CallTransferManager.isTransferAvailable();
    }

    public static boolean isCallsManagerActive()
    {
        return VoipCallsController.getInstance().isCallLimitExceeded();
    }

    public final void setActiveCall(Call call)
    {
        callsFlow.callRow.setCall(call);
        callsFlow.control.setCall(call);
        VoipCallsController controller = VoipCallsController.getInstance();
        // A null call clears the current call; both views also receive null, and no notification
        // is shown.
        controller.currentCall = call;
        if (call != null) {
            Call currentCall = controller.currentCall;
            if (currentCall != null) {
                EvrizoApplication.AppContextProvider.getInstance().getEngineManager().showCallNotification(currentCall);
            }
        }
    }
}
