/*
 * Binds a call-recording row. executeBindings() takes the presenter's binding and its recording
 * and derives the name, number and status texts, the pause and save icons, and which buttons show.
 * It works these out from the recording's allowed actions or, when that list is null or empty,
 * from its paused and saved state. Setters and invalidateAll() set bits in dirtyFlags under the
 * object lock and request a rebind, and executeBindings() copies and clears them. Clicks reach
 * onItemSelected, which sends a pause, resume, save or discard request through the presenter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.IndexClickListener;

import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;
import com.evrizo.mobile.android.tele2.R;

import app.recording.CallRecordingViewHolder;
import app.recording.RecordingActionCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class CallRecordingBindingImpl extends CallRecordingBinding implements IndexClickListener.IndexCallback {

  /**
   * Maps layout ids to slots of the 13-element mapBindings array. Slots 0 to 5 are found by their
   * binding tags instead, with slot 0 being the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.photoFrame, 6);
    VIEW_IDS.put(R.id.caller_info_start_guideline, 7);
    VIEW_IDS.put(R.id.guideline_vertical_start, 8);
    VIEW_IDS.put(R.id.divider1, 9);
    VIEW_IDS.put(R.id.call_timer_tv, 10);
    VIEW_IDS.put(R.id.guideline_action_buttons, 11);
    VIEW_IDS.put(R.id.view2, 12);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() call replaces this with 0x4 before any
   * binding.
   */
  public long dirtyFlags = -1;
  public final IndexClickListener pauseListener;
  public final IndexClickListener saveListener;

  @SuppressWarnings("unchecked")
  public CallRecordingBindingImpl(DataBindingComponent _bindingComponent,
                                  View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, VIEW_IDS));
  }

  private CallRecordingBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                   Object[] bindings) {
    // Slot order follows the superclass constructor: the timer id becomes durationView, divider1
    // becomes backgroundView, photoFrame becomes avatarView and view2 becomes footerView.
    super(_bindingComponent, _root, (Chronometer) bindings[10],
            (TextView) bindings[1], (TextView) bindings[2], (View) bindings[9],
            (ImageView) bindings[4], (CircleImageView) bindings[6],
            (TextView) bindings[3], (ImageView) bindings[5], (View) bindings[12]
           );
    Guideline bindings7 = ((Guideline) bindings[7]);
    Guideline bindings11 = ((Guideline) bindings[11]);
    Guideline bindings8 = ((Guideline) bindings[8]);

    // Clearing the tags that mapBindings matched on keeps these views from being mapped again;
    // setRootTag then ties the root view to this binding.
    nameView.setTag(null);
    numberView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    pauseButton.setTag(null);
    statusView.setTag(null);
    saveButton.setTag(null);
    setRootTag(_root);

    // Ids 1 and 2 select the pause branch and the save branch of onItemSelected.
    pauseListener = new IndexClickListener(this, 1);
    saveListener = new IndexClickListener(this, 2);

    // Sets flag 0x4. In executeBindings() that is the only bit that attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The rest of the method works from this local copy, so it runs without holding the lock.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so a setPresenter call during this pass cannot mix two presenters in
    // one redraw.
    CallRecordingViewHolder viewModel = presenter;
    // Bit 0x2 comes from setPresenter and 0x4 from invalidateAll(). A null presenter clears texts and icons,
    // hides save and pause with GONE, and makes the number INVISIBLE.
    long presenterDirty = (dirtyFlags & 6L);
    Drawable pauseIcon = null;
    String nameText = null;
    String numberText;
    CharSequence statusText;
    Drawable saveIcon;
    int saveVisibility;
    int numberVisibility;
    int pauseVisibility;
    if (presenterDirty != 0) {
      boolean canSave;
      boolean hasNumber;
      boolean canPause;
      if (viewModel != null) {
        CallRecordingBinding pauseBinding = viewModel.binding;
        // The default icon is pause. It switches to resume when the allowed actions include RESUME
        // or, with a null or empty list, when the recording reports paused. Example: actions PAUSE
        // and SAVE keep pause, while an empty list with isPaused() true gives resume.
        pauseIcon = pauseBinding.pauseButton.getResources().getDrawable(R.drawable.ic_content_pause_rec);
        List<String> pauseActions = pauseBinding.recording.getAllowedActions();
        if (pauseActions != null && pauseActions.size() > 0) {
          if (pauseActions.contains(CallRecordingDTO.CallReordingActions.RESUME.name())) {
            pauseIcon = pauseBinding.pauseButton.getResources().getDrawable(R.drawable.ic_content_resume_rec);
          }
        } else if (pauseBinding.recording.isPaused()) {
          pauseIcon = pauseBinding.saveButton.getResources().getDrawable(R.drawable.ic_content_resume_rec);
        }
        CallRecordingViewHolder.setEnabledWithAlpha(true, pauseBinding.pauseButton);

        // the save button is shown only if saving or discarding is allowed
        canSave = false;
        List<String> saveActions = viewModel.binding.recording.getAllowedActions();
        if (saveActions != null && saveActions.size() > 0) {
          // Names that stringToEnum turns into null are skipped, so unknown action names never
          // make canSave true.
          for (String actionName : saveActions) {
            CallRecordingDTO.CallReordingActions action = CallRecordingDTO.CallReordingActions.stringToEnum(actionName);
            if (action != null && (action == CallRecordingDTO.CallReordingActions.SAVE
                    || action == CallRecordingDTO.CallReordingActions.DISCARD)) {
              canSave = true;
            }
          }
        }

        CallRecordingBinding nameBinding = viewModel.binding;
        // The recording's display name wins; defaultName() fills the name only when the display
        // name is null or empty.
        nameText = !TextUtils.isEmpty(nameBinding.recording.getDisplayName())
                ? nameBinding.recording.getDisplayName() : viewModel.defaultName();
        // hasNumber is true only when both the display name and defaultName() are non-empty, which
        // are exactly the cases where numberText gets non-empty text. Example: display name "Ann"
        // with defaultName() "123" shows "Ann" over "123". An empty display name shows
        // defaultName() as the name, with an empty, INVISIBLE number.
        hasNumber = !TextUtils.isEmpty(!TextUtils.isEmpty(viewModel.binding.recording.getDisplayName())
                ? viewModel.defaultName() : "");

        // the pause button is shown only if pausing or resuming is allowed
        canPause = false;
        List<String> resumeActions = viewModel.binding.recording.getAllowedActions();
        if (resumeActions != null && resumeActions.size() > 0) {
          for (String actionName : resumeActions) {
            CallRecordingDTO.CallReordingActions action = CallRecordingDTO.CallReordingActions.stringToEnum(actionName);
            if (action != null && (action == CallRecordingDTO.CallReordingActions.PAUSE
                    || action == CallRecordingDTO.CallReordingActions.RESUME)) {
              canPause = true;
            }
          }
        }

        numberText = "";
        if (!TextUtils.isEmpty(viewModel.binding.recording.getDisplayName())) {
          numberText = viewModel.defaultName();
        }
        // A null or empty title falls back to defaultTitle().
        statusText = TextUtils.isEmpty(viewModel.title) ? viewModel.defaultTitle() : viewModel.title;

        CallRecordingBinding saveBinding = viewModel.binding;
        // Same scheme as the pause icon: save by default, discard when DISCARD is allowed or, with
        // no action list, when the recording reports saved.
        saveIcon = saveBinding.saveButton.getResources().getDrawable(R.drawable.ic_content_save_rec);
        List<String> discardActions = saveBinding.recording.getAllowedActions();
        if (discardActions != null && discardActions.size() > 0) {
          if (discardActions.contains(CallRecordingDTO.CallReordingActions.DISCARD.name())) {
            saveIcon = saveBinding.saveButton.getResources().getDrawable(R.drawable.ic_content_discard_rec);
          }
        } else if (saveBinding.recording.isSaved()) {
          saveIcon = saveBinding.saveButton.getResources().getDrawable(R.drawable.ic_content_discard_rec);
        }
        CallRecordingViewHolder.setEnabledWithAlpha(true, saveBinding.saveButton);
      } else {
        nameText = null;
        numberText = null;
        statusText = null;
        saveIcon = null;
        canSave = false;
        hasNumber = false;
        canPause = false;
      }
      if (presenterDirty != 0) {
        // Only the local copy gets these bits, and none of them falls inside the 0x6 or 0x4 masks
        // tested below.
        dirtyFlags |= canSave ? 256L : 128L;
      }
      if ((dirtyFlags & 6L) != 0) {
        dirtyFlags |= hasNumber ? 16L : 8L;
      }
      if ((dirtyFlags & 6L) != 0) {
        dirtyFlags |= canPause ? 64L : 32L;
      }
      // GONE removes a button from the layout, while INVISIBLE keeps the number's space.
      saveVisibility = canSave ? View.VISIBLE : View.GONE;
      numberVisibility = hasNumber ? View.VISIBLE : View.INVISIBLE;
      pauseVisibility = canPause ? View.VISIBLE : View.GONE;
    } else {
      pauseIcon = null;
      numberText = null;
      statusText = null;
      saveIcon = null;
      pauseVisibility = 0;
      saveVisibility = 0;
      numberVisibility = 0;
    }
    // Bits 0x2 and 0x4 both redraw every view, so a presenter change and invalidateAll() produce
    // the same texts and icons.
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, nameText);
      TextViewBindingAdapter.setText(this.numberView, numberText);
      this.numberView.setVisibility(numberVisibility);
      this.pauseButton.setImageDrawable(pauseIcon);
      this.pauseButton.setVisibility(pauseVisibility);
      TextViewBindingAdapter.setText(this.statusView, statusText);
      this.saveButton.setImageDrawable(saveIcon);
      this.saveButton.setVisibility(saveVisibility);
    }
    // The listeners are fixed instances, so they are attached only on the full rebind from invalidateAll(),
    // not on every presenter change.
    if ((dirtyFlags & 4L) != 0) {
      this.pauseButton.setOnClickListener(this.pauseListener);
      this.saveButton.setOnClickListener(this.saveListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, including the initial -1 before invalidateAll() runs.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: it replaces any pending 0x2 with 0x4, which redraws the same views and
      // also attaches the listeners.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }



  /** The ids are the ones the setters announce. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Only id 20 is accepted; setRecording has no id here, so a recording cannot be set through
      // setVariable.
      switch (variableId) {
          case 20:
              setPresenter((CallRecordingViewHolder) variable);
              return true;
      }
      return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void setRecording(CallRecordingDTO recording) {
    this.recording = recording;
  }

  @Override
  public final void setPresenter(CallRecordingViewHolder presenter) {
    this.presenter = presenter;
    // The flag is set under the lock so that a executeBindings() already past its copy leaves this bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies listeners registered for id 20, then schedules the rebind that picks up bit 0x2.
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public final void onItemSelected(int id) {
    switch (id) {

      // Id 1 comes from pauseListener. A paused recording gets RESUME and any other gets PAUSE,
      // sent with the recording's id.
      case 1: {
        CallRecordingViewHolder viewModel = presenter;
        // With no presenter the click does nothing.
        if (viewModel != null) {
          CallRecordingBinding binding = viewModel.binding;
          CallRecordingDTO.CallReordingActions action = binding.recording.isPaused()
                  ? CallRecordingDTO.CallReordingActions.RESUME : CallRecordingDTO.CallReordingActions.PAUSE;
          viewModel.recordingActions.fetchRecordings(binding.recording.getId(), action,
                  new RecordingActionCallback(viewModel, 1));
          // The tapped button gets false here. The next presenter rebind in executeBindings() passes true for
          // both buttons.
          CallRecordingViewHolder.setEnabledWithAlpha(false, binding.pauseButton);
        }
        break;
      }
      // Id 2 comes from saveListener. A saved recording gets DISCARD and any other gets SAVE, and
      // the save button is the one passed false.
      case 2: {
        CallRecordingViewHolder viewModel1 = presenter;
        if (viewModel1 != null) {
          CallRecordingBinding binding = viewModel1.binding;
          CallRecordingDTO.CallReordingActions action = binding.recording.isSaved()
                  ? CallRecordingDTO.CallReordingActions.DISCARD : CallRecordingDTO.CallReordingActions.SAVE;
          viewModel1.recordingActions.fetchRecordings(binding.recording.getId(), action,
                  new RecordingActionCallback(viewModel1, 0));
          CallRecordingViewHolder.setEnabledWithAlpha(false, binding.saveButton);
        }
        break;
      }
    }
  }
}
