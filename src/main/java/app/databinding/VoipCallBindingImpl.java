/*
 * Binds the in-call screen: four variables (controller, transfer state, audio options, call) and
 * five included sub-bindings drive the transfer button, status text, conference view, control
 * panel and dialpad. Setters and onFieldChange OR bits into dirtyFlags under the lock and request
 * a rebind. executeBindings() copies and clears the bits, recomputes only the value groups whose
 * masks match, writes the results into views and sub-bindings, then runs each sub-binding's own
 * pass. onItemSelected(), the callback handed to the transfer button's listener, either asks for
 * confirmation or starts a transfer between the first two sorted calls.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.IndexClickListener;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

import app.dialer.AudioRouteHelper;
import app.dialer.DismissDialogListener;
import app.dialer.TransferConfirmListener;
import app.dialer.TransferViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class VoipCallBindingImpl extends AbstractVoipCallBinding implements IndexClickListener.IndexCallback {


  /**
   * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x200.
   * Stored bits: 0x1 controller, 0x8 transfer state, 0x80 options state, 0x100 call, 0x200 full
   * refresh, and 0x2, 0x4, 0x10, 0x20, 0x40 for changes on local field slots 1, 2, 4, 5 and 6.
   * Higher bits appear only in the local copy inside executeBindings().
   */
  public long dirtyFlags = -1L;

  public VoipCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings() walks the root with nine slots: 0 is the root RelativeLayout, 1 the conference
    // view, 2 the transfer button, 3 the status text, and 4 to 8 the included layouts listed in
    // sIncludes.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
  }

  private VoipCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers in sIncludes: 4 action bar, 5 call row, 6 second call row,
    // 7 control, 8 dialpad. Changing an include's index there requires changing the matching cast
    // here.
    super(bindingComponent, root,
        (ImageView) bindings[2], (VoipCallBaseBinding) bindings[5], (CallControlBinding) bindings[6], (CallControlsBinding) bindings[7], (CallBinding) bindings[8], (TextView) bindings[3], (View) bindings[1], (VoipCallBinding2) bindings[4]);

    this.transferButton.setTag(null);
    // These null checks guard only registration. invalidateAll() at the end of this constructor,
    // and hasPendingBindings(), call every sub-binding directly, so each of the five includes must
    // be present.
    if (this.callRow != null) {
      setContainedBinding(this.callRow);
    }
    if (this.secondCallRow != null) {
      setContainedBinding(this.secondCallRow);
    }
    if (this.control != null) {
      setContainedBinding(this.control);
    }
    if (this.dialpad != null) {
      setContainedBinding(this.dialpad);
    }
    ((RelativeLayout) bindings[0]).setTag(null);
    this.statusText.setTag(null);
    this.conferenceView.setTag(null);
    if (this.actionBar != null) {
      setContainedBinding(this.actionBar);
    }
    setRootTag(root);
    // listeners
    transferClickListener = new IndexClickListener(this, 1);
    // Runs after transferClickListener is assigned, because the first pass, selected by 0x200,
    // attaches that listener to the transfer button.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Assigns rather than ORs. That is enough because 0x200 is part of every mask that decides
    // which groups executeBindings() recomputes and applies, so any earlier bits are covered by
    // the full refresh.
    synchronized(this) {
      dirtyFlags = 0x200;
    }
    actionBar.invalidateAll();
    callRow.invalidateAll();
    secondCallRow.invalidateAll();
    control.invalidateAll();
    dialpad.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (actionBar.hasPendingBindings()) {
      return true;
    }
    if (callRow.hasPendingBindings()) {
      return true;
    }
    if (secondCallRow.hasPendingBindings()) {
      return true;
    }
    if (control.hasPendingBindings()) {
      return true;
    }
    if (dialpad.hasPendingBindings()) {
      return true;
    }
        return false;
  }

  @Override
  public final void setController(CallController controller) {
    // Observes the controller in slot 0. Its property changes come back through onFieldChange()
    // case 0 and set 0x1, the same bit this setter sets.
    updateRegistration(0, controller);
    this.controller = controller;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void setTransferState(TransferViewModel transferState) {
    // Observes the transfer state in slot 3. A property change on it with field id 0 or 6 sets 0x8
    // again, which recomputes the transfer button, its clickability, the status text and the
    // control's call state.
    updateRegistration(3, transferState);
    this.transferState = transferState;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public final void setOptionsState(AudioRouteHelper optionsState) {
    updateRegistration(7, optionsState);
    this.optionsState = optionsState;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void setCall(Call call) {
    // The call is not registered for observation, so changes inside the Call object trigger
    // nothing. Only calling this setter again sets 0x100, which recomputes the conference view's
    // visibility.
    this.call = call;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  /**
   * The ids are the ones the setters announce: 8 controller, 25 transfer state, 7 options state,
   * 1 call.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 8:
        setController((CallController) variable);
        return true;
      case 25:
        setTransferState((TransferViewModel) variable);
        return true;
      case 7:
        setOptionsState((AudioRouteHelper) variable);
        return true;
      case 1:
        setCall((Call) variable);
        return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration(): slots 0, 3 and 7 come from the
    // setters, and slots 1, 2, 4, 5 and 6 are routed to the sub-binding types. A true result
    // reports that the change made this binding dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeController((CallController) object, fieldId);
      case 1 :
        return onChangeSecondCallRow((CallControlBinding) object, fieldId);
      case 2 :
        return onChangeDialpad((CallBinding) object, fieldId);
      case 3 :
        return onChangeTransferState((TransferViewModel) object, fieldId);
      case 4 :
        return onChangeActionBar((VoipCallBinding2) object, fieldId);
      case 5 :
        return onChangeControl((CallControlsBinding) object, fieldId);
      case 6 :
        return onChangeCallRow((VoipCallBaseBinding) object, fieldId);
      case 7 :
        return onChangeOptionsState((AudioRouteHelper) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler marks its bit and reports true for fieldId 0; the transfer state handler also
   * accepts fieldId 6 (isTransferring). Any other fieldId is ignored.
   */
  private boolean onChangeController(CallController Controller, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondCallRow(CallControlBinding SecondCallRow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialpad(CallBinding Dialpad, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTransferState(TransferViewModel TransferState, int fieldId) {
    if (fieldId == 0 || fieldId == 6) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActionBar(VoipCallBinding2 ActionBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeControl(CallControlsBinding Control, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCallRow(VoipCallBaseBinding CallRow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionsState(AudioRouteHelper OptionsState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during the rest of
        // the pass sets its bit again and gets another pass instead of being lost. Every decision
        // below uses this local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallController controller = this.controller;
        TransferViewModel transferState = this.transferState;
        Call call = this.call;
        AudioRouteHelper optionsState = this.optionsState;
        // Starts as GONE and becomes VISIBLE only when a blind transfer or a transfer in progress
        // is found.
        int statusControllerIsBlindTransferringAndroidVISIBLEAndroidGONE = View.GONE;
        int controllerDialpadVisibleAndroidVISIBLEAndroidGONE;
        int controllerControlVisibleAndroidVISIBLEAndroidGONE;
        int bindingsCallsStatusIsVISIBLE;
        // Group for the controller, the call and a full refresh. Default visibilities set in
        // skipped branches, here and below, are never written to views, because each block that
        // applies them tests the same mask or a narrower one.
        if ((dirtyFlags & 0x301L) != 0) {
            // Only a controller change or a full refresh recomputes dialpad and control
            // visibility. A call-only change (0x100) leaves them alone.
            long controllerDirtyFlags = dirtyFlags & 0x201L;
            if (controllerDirtyFlags != 0) {
                boolean controllerDialpadVisible;
                boolean controllerControlVisible;
                if (controller != null) {
                    controllerDialpadVisible = controller.dialpadVisible;
                    Call currentCall = VoipCallsController.getInstance().currentCall;
                    // If the current call of the VoipCallsController instance is ongoing, the
                    // control panel shows when that call is not incoming and the dialpad is
                    // closed; otherwise the controller's own incoming flag is used. Example: an
                    // ongoing outgoing call with the dialpad closed gives control VISIBLE and
                    // dialpad GONE, and opening the dialpad flips both.
                    controllerControlVisible = VoipCallsController.getInstance().isCallOngoing(currentCall)
                            ? !currentCall.isIncoming() && !controller.dialpadVisible
                            : !controller.incoming && !controller.dialpadVisible;
                } else {
                    controllerDialpadVisible = false;
                    controllerControlVisible = false;
                }
                // The bits set from here on exist only in the local copy. Of them, only 0x1000 is
                // tested later in this method.
                if (controllerDirtyFlags != 0) {
                    if (controllerDialpadVisible) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x201L) != 0) {
                    if (controllerControlVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                controllerDialpadVisibleAndroidVISIBLEAndroidGONE = (controllerDialpadVisible) ? View.VISIBLE : View.GONE;
                controllerControlVisibleAndroidVISIBLEAndroidGONE = (controllerControlVisible) ? View.VISIBLE : View.GONE;
            } else {
                controllerDialpadVisibleAndroidVISIBLEAndroidGONE = View.VISIBLE;
                controllerControlVisibleAndroidVISIBLEAndroidGONE = View.VISIBLE;
            }
            boolean callController;
            if (controller != null) {
                // The conference view shows only when a controller is set and the bound call is
                // ongoing. With no controller it is GONE whatever the call.
                callController = VoipCallsController.getInstance().isCallOngoing(call);
            } else {
                callController = false;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (callController) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            bindingsCallsStatusIsVISIBLE = callController ? View.VISIBLE : View.GONE;
        } else {
            controllerDialpadVisibleAndroidVISIBLEAndroidGONE = View.VISIBLE;
            controllerControlVisibleAndroidVISIBLEAndroidGONE = View.VISIBLE;
            bindingsCallsStatusIsVISIBLE = View.VISIBLE;
        }
        int transferButtonVISIBLEVISIBLEGONE;
        boolean transferStateIsTransferring;
        boolean transferStateHasConnectedPair;
        if ((dirtyFlags & 0x209L) != 0) {
            // Transfer button values need a transfer-state change or a full refresh. A
            // controller-only change still enters this group, to read the transferring flag, but
            // leaves the button untouched.
            long transferStateDirtyFlags = dirtyFlags & 0x208L;
            if (transferStateDirtyFlags != 0) {
                boolean transferButtonVisible = false;
                if (transferState != null) {
                    // read transferState.hasConnectedPair()
                    transferStateHasConnectedPair = TransferViewModel.hasConnectedPair();
                    // The button shows only when transfer is enabled, more than one sorted call
                    // exists, every call is ongoing and none is a conference. Example: two ongoing
                    // ordinary calls give VISIBLE; if one is not ongoing, or a third ongoing call
                    // is a conference, the button is GONE.
                    if (TransferViewModel.isTransferEnabled()) {
                        ArrayList calls = (ArrayList) VoipCallsController.getInstance().getSortedCalls();
                        if (calls.size() > 1) {
                            int size = calls.size();
                            boolean[] callsOngoing = new boolean[size];
                            for (int index = 0; index < calls.size(); index++) {
                                Call listedCall = (Call) calls.get(index);
                                callsOngoing[index] = VoipCallsController.getInstance().isCallOngoing(listedCall);
                            }
                            boolean allCallsOngoing = true;
                            for (int index = 0; index < size; index++) {
                                if (!callsOngoing[index]) {
                                    allCallsOngoing = false;
                                    break;
                                }
                            }
                            if (allCallsOngoing) {
                                // no transfer while any call is a conference
                                boolean conferenceFound = false;
                                Iterator iterator = VoipCallsController.getInstance().getSortedCalls().iterator();
                                while (iterator.hasNext()) {
                                    Call listedCall = (Call) iterator.next();
                                    if (listedCall != null && listedCall.isConference()) {
                                        conferenceFound = true;
                                        break;
                                    }
                                }
                                transferButtonVisible = !conferenceFound;
                            }
                        }
                    }
                } else {
                    transferStateHasConnectedPair = false;
                }
                if (transferStateDirtyFlags != 0) {
                    if (transferButtonVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                transferButtonVISIBLEVISIBLEGONE = (transferButtonVisible) ? View.VISIBLE : View.GONE;
            } else {
                transferButtonVISIBLEVISIBLEGONE = View.VISIBLE;
                transferStateHasConnectedPair = false;
            }
            if (transferState != null) {
                // read transferState.isTransferring
                transferStateIsTransferring = transferState.isTransferring;
            } else {
                transferStateIsTransferring = false;
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (transferStateIsTransferring) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            transferButtonVISIBLEVISIBLEGONE = View.VISIBLE;
            transferStateIsTransferring = false;
            transferStateHasConnectedPair = false;
        }

        boolean controllerIsBlindTransferring = false;
        // 0x1000 is set just above only when no transfer is in progress, so the blind-transfer
        // lookup runs only in that case and only with a controller. Example: if transferring is
        // true, the lookup is skipped and the status is VISIBLE; otherwise the status is VISIBLE
        // only if some call is in the BlindTransferring state.
        if ((dirtyFlags & 0x1000L) != 0 && controller != null) {
            // read controller.isBlindTransferring()
            controllerIsBlindTransferring = VoipCallsController.getInstance().findCallInState(Call.CallStates.BlindTransferring) != null;
        }
        if ((dirtyFlags & 0x209L) != 0) {
            boolean androidxDatabindingViewDataBindingSafeUnboxStatusControllerIsBlindTransferringAndrTransferViewModelIsTransferring = (controllerIsBlindTransferring) || (transferStateIsTransferring);
            if ((dirtyFlags & 0x209L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxStatusControllerIsBlindTransferringAndrTransferViewModelIsTransferring) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxStatusControllerIsBlindTransferringAndrTransferViewModelIsTransferring) {
                statusControllerIsBlindTransferringAndroidVISIBLEAndroidGONE = View.VISIBLE;
            }
        } else {
            statusControllerIsBlindTransferringAndroidVISIBLEAndroidGONE = View.VISIBLE;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.transferButton.setVisibility(transferButtonVISIBLEVISIBLEGONE);
            // The listener is reattached on each transfer refresh. Clickability follows
            // hasConnectedPair independently of visibility, so a visible button can be
            // unclickable.
            this.transferButton.setOnClickListener(this.transferClickListener);
            this.transferButton.setClickable(transferStateHasConnectedPair);
            this.control.setCallState(transferState);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Every sub-binding receives the controller here, before its own pass runs at the end
            // of this method.
            this.callRow.setCallController(controller);
            this.secondCallRow.setCallController(controller);
            this.control.setCallController(controller);
            this.control.getRoot().setVisibility(controllerControlVisibleAndroidVISIBLEAndroidGONE);
            this.dialpad.setController(controller);
            this.dialpad.getRoot().setVisibility(controllerDialpadVisibleAndroidVISIBLEAndroidGONE);
            this.actionBar.setCallController(controller);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.control.setCallInfo(optionsState);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.statusText.setVisibility(statusControllerIsBlindTransferringAndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.conferenceView.setVisibility(bindingsCallsStatusIsVISIBLE);
        }
        // Sub-binding passes run after all values are pushed, so they bind the new controller,
        // call state and options in this same pass.
        executeBindingsOn(actionBar);
        executeBindingsOn(callRow);
        executeBindingsOn(secondCallRow);
        executeBindingsOn(control);
        executeBindingsOn(dialpad);
  }

  @Override
  public final void onItemSelected(int EntrySelectedCallbackArg_0) {
        // The argument is not used; the transfer always concerns the first two sorted calls.
        // Nothing happens without a transfer state or with fewer than two calls.
        TransferViewModel transferState = this.transferState;
        if (transferState != null) {
            Context context = getRoot().getContext();
            ArrayList calls = (ArrayList) VoipCallsController.getInstance().getSortedCalls();
            if (calls.size() > 1) {
                Call firstCall = (Call) calls.get(0);
                Call secondCall = (Call) calls.get(1);
                // two incoming calls: ask before transferring
                if (firstCall.isIncoming() && secondCall.isIncoming()) {
                    String message = context.getString(R.string.transfer_confirmation_message);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.button_ok, new TransferConfirmListener(transferState, firstCall, secondCall));
                    builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DismissDialogListener());
                    builder.create().show();
                    return;
                }
                // If either call is Transferring, Holding or Resuming, nothing happens.
                // Otherwise the first call is transferred to the second and the flag is raised.
                switch (firstCall.getCallState()) {
                    case Transferring:
                    case Holding:
                    case Resuming:
                        break;
                    default:
                        switch (secondCall.getCallState()) {
                            case Transferring:
                            case Holding:
                            case Resuming:
                                break;
                            default:
                                firstCall.transferTo(secondCall);
                                // Raising the flag and then announcing field 6 reaches
                                // onChangeTransferState(), which accepts 6 and sets 0x8, so the
                                // status text and transfer button rebind.
                                transferState.isTransferring = true;
                                transferState.notifyPropertyChanged(6);
                                break;
                        }
                        break;
                }
            }
        }
  }

  /**
   * Nine slots, matching mapBindings(); only slot 0, the root, holds includes. The three arrays
   * are parallel, so the tag, binding slot and layout resource at each position must stay aligned.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"voip_actionbar", "voip_call_row", "voip_second_call_row", "voip_control", "voip_dialpad"},
        new int[] {4, 5, 6, 7, 8},
        new int[] {R.layout.voip_actionbar, R.layout.voip_call_row, R.layout.voip_second_call_row, R.layout.voip_control, R.layout.voip_dialpad});
  }
  /**
   * Created once in the constructor with this binding as its callback. executeBindings() attaches
   * it to the transfer button on every transfer-state change or full refresh.
   */
  public final IndexClickListener transferClickListener;
}
