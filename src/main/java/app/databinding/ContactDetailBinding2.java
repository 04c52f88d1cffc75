/*
 * Binds one contact list row: the name, the presence note, a presence icon and a summary line
 * holding an activity or company, and it reacts to a tap on the row. Each setter stores its
 * variable, ORs in a dirty bit, announces its property id and requests a rebind. executeBindings
 * then snapshots and clears the bits and updates only the view groups whose mask they hit. Bit 1
 * is the contact, bit 4 the holder and bit 8 a full invalidation. Presence and summary data are
 * read from the holder's contactItem rather than from mContact. A tap ends in onItemSelected,
 * which either offers a local contact to a viewer through a chooser or shows a
 * ContactDetailsFragment.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.IndexClickListener;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.IllegalActivityIdException;
import com.evrizo.mobile.android.MappingFunction;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.contacts.ContactApi;
import com.evrizo.mobile.android.rx.services.contacts.ContactViewHolder;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment;
import com.evrizo.mobile.android.ui.fragments.ContactsListFragmentRx;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.Optional;

public final class ContactDetailBinding2 extends ContactBaseBinding implements IndexClickListener.IndexCallback {
    /**
     * Puts photoFrame in slot 5 and imageView4 in slot 6 of the 7-slot array that mapBindings
     * fills. mapBindings fills the other slots from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Built with this binding as the callback and index 1, and attached to rootLayout in
     * executeBindings.
     */
    public final IndexClickListener clickCallback;

    /**
     * Does nothing without a holder. Everything is read from holder.contactItem, not from this
     * binding's own fields, so contactItem and its mContact must be non-null.
     */
    @Override
    public final void onItemSelected(int id) {
        Bitmap profilePicture;
        ContactViewHolder contactViewHolder = this.mContactHolder;
        if (contactViewHolder != null) {
            ContactBaseBinding item = contactViewHolder.contactItem;
            // The comparison ignores case, so a type of "local" also takes this branch and never
            // reaches the details fragment.
            if ("LOCAL".equalsIgnoreCase(item.mContact.getType())) {
                ContactApi.getInstance();
                String contactId = item.mContact.getId();
                String lookupKey = item.mContact.getLookup();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Builds a contacts lookup URI from the numeric id and the lookup key; for
                    // example, id "42" gives a URI for contact 42.
                    intent.setDataAndType(ContactsContract.Contacts.getLookupUri(Long.parseLong(contactId), lookupKey), ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                } catch (NumberFormatException e) {
                    // a non-numeric id leaves the intent without data
                }
                Intent chooser = Intent.createChooser(intent, contactViewHolder.itemView.getContext().getString(R.string.menu_contacts));
                // Starts only when some activity resolves the chooser; otherwise the tap has no
                // effect.
                if (chooser.resolveActivity(contactViewHolder.itemView.getContext().getPackageManager()) != null) {
                    contactViewHolder.itemView.getContext().startActivity(chooser);
                }
                // Local contacts stop here, so the fragment path below serves only other types.
                return;
            }
            BitmapDrawable picture = null;
            try {
                // The cast throws when the drawable is not a BitmapDrawable. The catch prints the
                // trace and leaves picture null, so no picture is passed on.
                picture = (BitmapDrawable) item.photoFrameView.getDrawable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bitmap is kept only when the contact's image value is above zero and a bitmap
            // drawable was found. For example, image 0 with a loaded photo still sends no picture.
            if (item.mContact.getImage() <= 0 || picture == null) {
                profilePicture = null;
            } else {
                profilePicture = picture.getBitmap();
            }
            // The cast requires the row's context to be a MainFragmentActivity; any other context
            // throws ClassCastException.
            MainFragmentActivity activity = (MainFragmentActivity) contactViewHolder.itemView.getContext();
            String id2 = item.mContact.getId();
            String displayName = item.mContact.getDisplayName();
            ContactDTO contact = item.mContact;
            VcardDTO vcard = item.mVcard;
            // If the contacts list fragment is present, its search listener is detached, and an
            // expanded search field is collapsed before the details fragment is shown.
            Fragment contactsListFragment = activity.getSupportFragmentManager().findFragmentByTag(ContactsListFragmentRx.class.getSimpleName());
            if (contactsListFragment != null && (contactsListFragment instanceof ContactsListFragmentRx)) {
                ContactsListFragmentRx cl = (ContactsListFragmentRx) contactsListFragment;
                SearchView searchView = cl.searchView;
                if (searchView != null) {
                    searchView.setOnQueryTextListener(null);
                    if (!cl.searchView.isIconified() && cl.searchMenuItem != null) {
                        cl.searchMenuItem.collapseActionView();
                    }
                }
            }
            ContactDetailsFragment contactDetailFragment = new ContactDetailsFragment();
            Bundle args = new Bundle();
            // The id and display name are always put, even when null. Contact, vCard and picture
            // are put only when present.
            args.putString("contact.id", id2);
            if (contact != null) {
                args.putParcelable("contactDTO", contact);
            }
            if (vcard != null) {
                args.putParcelable("vcardDTO", vcard);
            }
            if (profilePicture != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes the bitmap as JPEG at quality 100, so any transparency is lost.
                profilePicture.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                args.putByteArray("profilePicture", baos.toByteArray());
            }
            args.putString("displayName", displayName);
            contactDetailFragment.setArguments(args);
            // A null or empty name leaves the current action bar title in place.
            if (!TextUtils.isEmpty(displayName)) {
                activity.setActionBarTitle(displayName);
            }
            activity.showFragment(contactDetailFragment, true);
        }
    }

    /**
     * Bit 1 feeds the name and note group (mask 9). setVariable maps id 13 back to this setter.
     */
    @Override
    public final void setContact(ContactDTO contact) {
        this.mContact = contact;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Bit 4 feeds the icon, summary and visibility group (mask 12). setVariable maps id 20 back to
     * this setter.
     */
    @Override
    public final void setContactHolder(ContactViewHolder contactHolder) {
        this.mContactHolder = contactHolder;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Only stores the vCard: no bit is set and no rebind is requested, and executeBindings never
     * reads it. A tap passes it on through the holder's contactItem.
     */
    @Override
    public final void setVcard(VcardDTO vcard) {
        this.mVcard = vcard;
    }

    static {
        sViewsWithIds.put(R.id.photoFrame, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
    }

    /**
     * mapBindings walks the layout under root and returns a 7-slot view array, using sViewsWithIds
     * for the views it finds by id.
     */
    public ContactDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ContactDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slots 3, 4, 1, 2 and 5 go to the parent's qrView, statusView, detailView, summaryView
        // and photoFrameView, in that order.
        super(bindingComponent, root, (TextView) objArr[3], (TextView) objArr[4], (CircleImageView) objArr[1], (TextView) objArr[2], (CircleImageView) objArr[5]);
        ImageView imageView = (ImageView) objArr[6];
        // Clears the binding tags on the resolved views.
        this.qrView.setTag(null);
        this.statusView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.summaryView.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        this.clickCallback = new IndexClickListener(this, 1);
        // Sets the flags to 8 and schedules the first full bind. This must come after
        // clickCallback is assigned, because bit 8 attaches it.
        invalidateAll();
    }

    /**
     * The snapshot and the reset happen under one lock, so a setter racing this pass sets its bit
     * for the next pass instead of losing it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactDTO contact = this.mContact;
        ContactViewHolder holder = this.mContactHolder;
        String activityName = null;
        Drawable presenceDrawable = null;
        String displayName;
        String note;
        // Mask 9 is bit 1 (contact) or bit 8 (full invalidation). For example, after setContact
        // alone the flags are 1, 1 & 9 = 1, and the name and note are recomputed.
        if ((dirtyFlags & 9L) != 0L) {
            PresenceDTO presence;
            if (contact != null) {
                presence = contact.getPresence();
                displayName = contact.getDisplayName();
            } else {
                displayName = null;
                presence = null;
            }
            // A contact without presence gives a null note, which clears the text.
            note = presence != null ? presence.getNote() : null;
        } else {
            displayName = null;
            note = null;
        }
        // Stays 0 (visible) unless the holder block overwrites it, and it is only applied under
        // mask 12.
        int noteVisibility = 0;
        String summaryText;
        int summaryVisibility;
        // Mask 12 is bit 4 (holder) or bit 8. For example, flags 4 give 4 & 12 = 4, so this block
        // runs while the name block is skipped.
        if ((dirtyFlags & 12L) != 0L) {
            String activityComment;
            boolean hasCompanyInformation;
            boolean companyInformation;
            if (holder != null) {
                ContactBaseBinding item = holder.contactItem;
                // Personal contacts and holders without a source get no icon. Otherwise an in-call
                // contact gets the line icon, and presence gives green when available and red when
                // not.
                if (!TextUtils.equals("PERSONAL", item.mContact.getType()) && holder.hasSource()) {
                    if (item.mContact.getIncall()) {
                        presenceDrawable = holder.itemView.getContext().getDrawable(R.drawable.ic_line_state);
                    } else if (item.mContact.getPresence() != null && item.mContact.getPresence().getActivity() != null) {
                        if (item.mContact.getPresence().getActivity().isAvailable()) {
                            presenceDrawable = holder.itemView.getContext().getDrawable(R.drawable.ic_presence_green);
                        } else if (!item.mContact.getPresence().getActivity().isAvailable()) {
                            presenceDrawable = holder.itemView.getContext().getDrawable(R.drawable.ic_presence_red);
                        } else {
                            presenceDrawable = null;
                        }
                    } else {
                        presenceDrawable = null;
                    }
                } else {
                    presenceDrawable = null;
                }
                ContactBaseBinding item2 = holder.contactItem;
                // An expiration that is missing, empty or "never" adds nothing. Any other value is
                // parsed as ISO UTC, formatted as today-or-date, and appended after a space and
                // the "ends" text.
                if (item2.mContact.getPresence() != null && item2.mContact.getPresence().getActivity() != null && item2.mContact.getPresence().getActivity().getExpiration() != null && !item2.mContact.getPresence().getActivity().getExpiration().isEmpty() && !item2.mContact.getPresence().getActivity().getExpiration().equals("never")) {
                    String date = AppUtils.formatTodayOrDate(AppUtils.parseIsoUtc(item2.mContact.getPresence().getActivity().getExpiration()), holder.itemView.getContext().getApplicationContext());
                    activityComment = " " + holder.itemView.getResources().getString(R.string.presence_activity_ends) + " " + date;
                } else {
                    activityComment = "";
                }
                // Applies two MappingFunction steps to the contact. A null at any step, or the
                // value "NONE", makes the note invisible.
                String status = (String) Optional.ofNullable(holder.contactItem.mContact).map(new MappingFunction(2)).map(new MappingFunction(4)).orElse(null);
                if (status != null) {
                    hasCompanyInformation = !status.equals("NONE");
                } else {
                    hasCompanyInformation = false;
                }
                companyInformation = holder.hasSource();
                ContactBaseBinding item3 = holder.contactItem;
                // When the contact has a presence activity, the summary shows the name configured
                // for that activity id; otherwise it shows the company.
                if (item3.mContact.getPresence() != null && item3.mContact.getPresence().getActivity() != null) {
                    activityName = "";
                    try {
                        activityName = UserConfigManager.getInstance().getActivity(item3.mContact.getPresence().getActivity().getId()).value;
                    } catch (IllegalActivityIdException e) {
                        // unknown activity ids show an empty name
                    }
                } else {
                    activityName = item3.mContact.getCompany();
                }
            } else {
                // Without a holder, both visibilities resolve to 4 and the presence icon is
                // cleared.
                presenceDrawable = null;
                activityComment = null;
                hasCompanyInformation = false;
                companyInformation = false;
            }
            // Bits 16 to 128 only record which branch this pass took. They are set on the local
            // copy and never written back to mDirtyFlags.
            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags = hasCompanyInformation ? dirtyFlags | 128L : dirtyFlags | 64L;
            }
            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags = companyInformation ? dirtyFlags | 32L : dirtyFlags | 16L;
            }
            // 4 is View.INVISIBLE, so hidden views keep their space; 0 is View.VISIBLE.
            noteVisibility = hasCompanyInformation ? 0 : 4;
            summaryVisibility = companyInformation ? 0 : 4;
            summaryText = activityName + activityComment;
        } else {
            summaryText = null;
            summaryVisibility = 0;
        }
        // Views are written only after every value is computed, each group under the same mask
        // that computed it, so defaults from skipped blocks never reach the views.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.qrView, note);
            TextViewBindingAdapter.setText(this.statusView, displayName);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.qrView.setVisibility(noteVisibility);
            this.detailView.setImageDrawable(presenceDrawable);
            TextViewBindingAdapter.setText(this.summaryView, summaryText);
            this.summaryView.setVisibility(summaryVisibility);
        }
        // Only a full invalidation attaches the click listener, because the listener never
        // changes.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags with 8 alone. Since 8 is in both mask 9 and mask 12, one pass
        // recomputes every view and also attaches the listener.
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setContact((ContactDTO) variable);
                return true;
            case 20:
                setContactHolder((ContactViewHolder) variable);
                return true;
        }
        // Returns false for any other id to signal that the variable is not part of this layout.
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
