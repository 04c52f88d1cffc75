/*
 * Binds a contact row. setContact stores the contact, sets bit 0x1 and requests a rebind, and
 * invalidateAll() sets 0x2. executeBindings() consumes those bits, writes the first and last name
 * joined by a space into the name view, and shows the details container only when the contact has
 * presence data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO;
import com.evrizo.mobile.android.tele2.R;

public final class ContactItemBindingImpl extends ContactItemBinding  {

  /**
   * Slots 3 to 6 of the 7-element mapBindings array; slots 0 to 2 are the root, the name view and
   * the details container.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.photoFrame, 3);
    VIEW_IDS.put(R.id.contactActivity, 4);
    VIEW_IDS.put(R.id.activityExpiryTimeText, 5);
    VIEW_IDS.put(R.id.noteTextField, 6);
  }

  /**
   * Stays -1 until the constructor's invalidateAll() sets it to 0x2.
   */
  public long dirtyFlags = -1;
  public final RelativeLayout detailsContainer;

  @SuppressWarnings("unchecked")
  public ContactItemBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, VIEW_IDS));
  }
  private ContactItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (TextView) bindings[1]);
    TextView expiryTimeView = (TextView) bindings[5];
    TextView activityView = (TextView) bindings[4];
    TextView noteView = (TextView) bindings[6];
    ImageView photoView = (ImageView) bindings[3];
    // Clears the binding tags of the bound views; setRootTag then links the root to this binding.
    this.nameView.setTag(null);

    LinearLayout bindings0 = ((LinearLayout) bindings[0]);
    bindings0.setTag(null);
    this.detailsContainer = ((RelativeLayout) bindings[2]);
    this.detailsContainer.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so the whole pass uses one contact.
    ContactDTO viewModel = contact;
    // Bit 0x1 comes from setContact and 0x2 from invalidateAll(). Either one rebinds.
    long contactDirty = (dirtyFlags & 3L);
    // 0 is View.VISIBLE, the value kept when presence exists.
    int detailsVisibility = 0;
    String fullName = null;
    if (contactDirty != 0) {
      PresenceDTO presence;
      String surname;
      if (viewModel != null) {
        // fullName holds only the first name here and becomes the joined name further down.
        fullName = viewModel.getFirstname();
        presence = viewModel.getPresence();
        surname = viewModel.getLastname();
      } else {
        surname = null;
        presence = null;
      }
      // String concatenation turns a null firstname into "null ". Example: "Ann" becomes "Ann ",
      // which is then joined with surname.
      String firstnameWithSpace = fullName + " ";
      boolean hasPresence = presence != null;
      if (contactDirty != 0) {
        // These bits are set only in the local copy and lie outside the 0x3 mask checked below.
        dirtyFlags |= hasPresence ? 8L : 4L;
      }
      // Concatenation also renders a null surname as null, so with no contact the text is "null
      // null".
      fullName = firstnameWithSpace + surname;
      // With no presence, including a null contact, the container is GONE.
      if (!hasPresence) {
        detailsVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, fullName);
      this.detailsContainer.setVisibility(detailsVisibility);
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
      // Replaces rather than ORs, which changes nothing drawn since 0x1 and 0x2 redraw the same
      // views.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }



  /** The ids are the ones the setters announce. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Id 13 is the one setContact notifies.
      switch (variableId) {
          case 13:
              setContact((ContactDTO) variable);
              return true;
      }
      return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void setContact(ContactDTO contact) {
    this.contact = contact;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

}
