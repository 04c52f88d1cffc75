/*
 * Binds a participant row. setParticipant stores the participant, sets bit 0x2 and requests a
 * rebind. executeBindings() then writes the display name into the first view and one contact
 * detail into the second, hiding the second when that detail is empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrizo.mobile.android.conference.Participant;

public final class ParticipantItemBindingImpl extends ParticipantItemBinding  {

  /**
   * Starts at 0 and the constructor does not call invalidateAll(), so nothing is drawn until
   * setParticipant or invalidateAll() runs.
   */
  public long dirtyFlags;

  /**
   * Takes the views directly instead of mapping them from the root.
   */
  public ParticipantItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                    CheckedTextView primaryCheck, CheckedTextView secondaryCheck) {
    super(_bindingComponent, _root, primaryCheck, secondaryCheck);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Participant callerId = participant;
    // Bit 0x2 comes from setParticipant and 0x4 from invalidateAll(). Either one triggers the rebind.
    long participantDirty = dirtyFlags & 6L;
    String primaryText = null;
    String secondaryText = null;
    int secondaryVisibility = 0;
    if (participantDirty != 0) {
      if (callerId != null) {
        // first non-empty of business phone, e-mail and mobile phone, else the organization
        secondaryText = callerId.organization;
        if (!TextUtils.isEmpty(callerId.businessPhone)) {
          secondaryText = callerId.businessPhone;
        } else if (!TextUtils.isEmpty(callerId.email)) {
          secondaryText = callerId.email;
        } else if (!TextUtils.isEmpty(callerId.mobilePhone)) {
          secondaryText = callerId.mobilePhone;
        }
        primaryText = callerId.getDisplayName();
      }
      // A null participant leaves secondaryText null, so the second view is hidden. Example: with
      // only mobilePhone set it is shown; with only organization set the organization is shown;
      // with all four empty the view is GONE.
      boolean secondaryEmpty = TextUtils.isEmpty(secondaryText);
      if (participantDirty != 0) {
        // Bits 16 and 8 exist only in the local copy and fall outside the 0x6 mask below.
        dirtyFlags |= secondaryEmpty ? 16L : 8L;
      }
      if (secondaryEmpty) {
        secondaryVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.primaryCheck, primaryText);
      // Visibility is set before the text, so a hidden view still receives its null or empty text.
      this.secondaryCheck.setVisibility(secondaryVisibility);
      TextViewBindingAdapter.setText(this.secondaryCheck, secondaryText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits; 0x4 redraws the same views as 0x2.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }



  /** The ids are the ones the setters announce. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
          case 27:
              setParticipant((Participant) variable);
              return true;
      }
      return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void setParticipant(Participant participant) {
    this.participant = participant;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

}
