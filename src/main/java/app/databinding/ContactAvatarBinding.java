/*
 * Declares a contact row binding with a label and a circular avatar, holding the contact and the
 * fragment it is bound to. It also has a static factory that inflates it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.ui.fragments.ContactFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactAvatarBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0x0;
  public ContactDTO contact;
  public ContactFragment fragment;
  public final TextView labelView;
  public final CircleImageView avatarView;

  public ContactAvatarBinding(DataBindingComponent _bindingComponent, View _root,
      TextView labelView, CircleImageView avatarView) {
    // Zero observable fields: changes inside the contact or fragment are not watched.
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.avatarView = avatarView;
  }

  public abstract void setContact(ContactDTO arg);
  public abstract void setFragment(ContactFragment arg);

  /**
   * Inflates pick_contact_list_item; the binding class comes from the app's DataBinderMapper.
   */
  public static ContactAvatarBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // The generic return type is inferred as this class, so the mapper must produce a
    // ContactAvatarBinding for this layout or the assignment fails with ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.evrizo.mobile.android.tele2.R.layout.pick_contact_list_item, root, attachToRoot);
  }

}
