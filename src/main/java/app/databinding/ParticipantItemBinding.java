/*
 * Declares a participant row of two checked text views and the participant it shows; the impl
 * fills the first with the display name and the second with a contact detail.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.conference.Participant;

public abstract class ParticipantItemBinding extends ViewDataBinding {
  public Participant participant;
  public final CheckedTextView primaryCheck;
  public final CheckedTextView secondaryCheck;

  public ParticipantItemBinding(DataBindingComponent _bindingComponent, View _root,
      CheckedTextView primaryCheck, CheckedTextView secondaryCheck) {
    super(_bindingComponent, _root, 0);
    this.primaryCheck = primaryCheck;
    this.secondaryCheck = secondaryCheck;
  }

  public abstract void setParticipant(Participant arg);

}
