/*
 * Abstract binding for contact rows that keeps the contact, vCard and view holder as public
 * fields, along with five views from the layout. Subclasses implement the three setters. The
 * constructor registers zero observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.rx.services.contacts.ContactViewHolder;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Read directly from another binding through a holder's contactItem, so it must be non-null
     * before a click or a rebind reads it.
     */
    public ContactDTO mContact;
    public VcardDTO mVcard;
    public ContactViewHolder mContactHolder;
    public final TextView qrView;
    public final TextView statusView;
    public final CircleImageView detailView;
    public final TextView summaryView;
    public final CircleImageView photoFrameView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public abstract void setContact(ContactDTO contact);

    public abstract void setContactHolder(ContactViewHolder contactViewHolder);

    public abstract void setVcard(VcardDTO vcardDTO);

    /**
     * Parameters land in fields by position, not by name: presenceView goes to qrView, nameView to
     * statusView, photoView to detailView and statusView to summaryView.
     */
    public ContactBaseBinding(DataBindingComponent bindingComponent, View root, TextView presenceView, TextView nameView, CircleImageView photoView, TextView statusView, CircleImageView photoFrameView2) {
        super(bindingComponent, root, 0);
        this.qrView = presenceView;
        this.statusView = nameView;
        this.detailView = photoView;
        this.summaryView = statusView;
        this.photoFrameView = photoFrameView2;
    }
}
