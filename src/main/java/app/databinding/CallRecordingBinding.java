/*
 * Declares the views of a call-recording row and the recording and presenter it is bound to. The
 * views are a duration chronometer, name, number and status texts, pause and save buttons, an
 * avatar, a background view and a footer view. The impl casts its inflated views into this
 * constructor and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;

import app.recording.CallRecordingViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Call-recording row binding. The impl's executeBindings() reads the recording through presenter.binding, and
 * setRecording there marks nothing dirty. A new recording therefore appears only after
 * setPresenter or invalidateAll().
 */
public abstract class CallRecordingBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;
  public CallRecordingDTO recording;
  /**
   * The impl takes its recording and button resources from this presenter's binding field, not
   * from this binding's own recording field.
   */
  public CallRecordingViewHolder presenter;

  public final Chronometer durationView;
  public final TextView nameView;
  public final TextView numberView;
  public final View backgroundView;
  public final ImageView pauseButton;
  public final CircleImageView avatarView;
  public final TextView statusView;
  public final ImageView saveButton;
  public final View footerView;

  public CallRecordingBinding(DataBindingComponent _bindingComponent, View _root, Chronometer durationView,
      TextView nameView, TextView numberView, View backgroundView, ImageView pauseButton,
      CircleImageView avatarView, TextView statusView, ImageView saveButton, View footerView) {
    // Zero observable fields: nothing inside the recording is watched, so the row redraws only
    // through the setters or invalidateAll().
    super(_bindingComponent, _root, 0);
    this.durationView = durationView;
    this.nameView = nameView;
    this.numberView = numberView;
    this.backgroundView = backgroundView;
    this.pauseButton = pauseButton;
    this.avatarView = avatarView;
    this.statusView = statusView;
    this.saveButton = saveButton;
    this.footerView = footerView;
  }

  public abstract void setRecording(CallRecordingDTO arg);
  public abstract void setPresenter(CallRecordingViewHolder arg);
}
