/*
 * Declares a contact row that exposes only its name text view and the contact it shows; the impl
 * maps the other views itself and implements setContact.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

public abstract class ContactItemBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0x0;
  public ContactDTO contact;
  public final TextView nameView;

  public ContactItemBinding(DataBindingComponent _bindingComponent, View _root, TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.nameView = nameView;
  }

  public abstract void setContact(ContactDTO arg);

}
