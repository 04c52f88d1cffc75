/*
 * Handles the confirm button for transferring one call to another. Both call states are checked,
 * the source call is asked to transfer to the target only when neither is busy, and the shared
 * TransferViewModel is flagged so bound views can react; every branch dismisses the dialog.
 */
package app.dialer;

import android.content.DialogInterface;

import com.evrizo.engine.sdk.Call;

public final class TransferConfirmListener
        implements DialogInterface.OnClickListener
{
    /**
     * Shared view model whose isTransferring flag this listener sets.
     */
    public final TransferViewModel viewModel;
    public final Call sourceCall;
    public final Call targetCall;

    public TransferConfirmListener(TransferViewModel viewModel, Call sourceCall, Call targetCall)
    {
        this.viewModel = viewModel;
        this.sourceCall = sourceCall;
        this.targetCall = targetCall;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Transfer only when neither call is in a transitional state
        switch (sourceCall.getCallState()) {
            case Transferring:
            case Holding:
            case Resuming:
                // A busy source call skips the target check and falls through to the dismiss
                // below, with no transfer.
                break;
            default:
                switch (targetCall.getCallState()) {
                    case Transferring:
                    case Holding:
                    case Resuming:
                        dialogInterface.dismiss();
                        return;
                    default:
                        sourceCall.transferTo(targetCall);
                        // Set before the change notification so bound views read the new value.
                        viewModel.isTransferring = true;
                        viewModel.notifyPropertyChanged(6);
                        dialogInterface.dismiss();
                        return;
                }
        }
        dialogInterface.dismiss();
    }
}
