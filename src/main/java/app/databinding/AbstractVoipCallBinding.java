/*
 * Base type for the call-screen binding: it holds the views and included sub-bindings resolved
 * from the layout, plus four variables that a subclass sets through the abstract setters and reads
 * back when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

import app.dialer.AudioRouteHelper;
import app.dialer.TransferViewModel;

public abstract class AbstractVoipCallBinding extends androidx.databinding.ViewDataBinding {
    public AbstractVoipCallBinding(androidx.databinding.DataBindingComponent component, View root,
                                 ImageView transferButton, VoipCallBaseBinding callRow, CallControlBinding secondCallRow,
                                 CallControlsBinding control, CallBinding dialpad, TextView statusText,
                                 View conferenceView, VoipCallBinding2 actionBar) {
        // eight observed local fields
        super(component, root, 8);
        this.transferButton = transferButton;
        this.callRow = callRow;
        this.secondCallRow = secondCallRow;
        this.control = control;
        this.dialpad = dialpad;
        this.statusText = statusText;
        this.conferenceView = conferenceView;
        this.actionBar = actionBar;
    }
    public final ImageView transferButton;
    /**
     * Bindings of included layouts. The subclass registers each one as a contained binding and
     * forwards invalidation, pending checks and execution to it.
     */
    public final VoipCallBaseBinding callRow;
    public final CallControlBinding secondCallRow;
    public final CallControlsBinding control;
    public final CallBinding dialpad;
    public final TextView statusText;
    public final View conferenceView;
    public final VoipCallBinding2 actionBar;

    /**
     * These are public and mutable, but only the setters mark dirty bits and request a rebind. A
     * direct write shows up only on the next pass that something else triggers.
     */
    public TransferViewModel transferState;
    public CallController controller;
    public AudioRouteHelper optionsState;
    public Call call;

    public abstract void setController(CallController controller);
    public abstract void setTransferState(TransferViewModel transferState);
    public abstract void setOptionsState(AudioRouteHelper optionsState);
    public abstract void setCall(Call call);

    public static final int NO_FLAGS = 0;
}
