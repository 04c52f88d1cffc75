/*
 * Shows contact search results in a RecyclerView and turns a tapped row into a blind-transfer
 * prompt. It subscribes as an RxJava Observer: each emitted ContactsDTO replaces the whole contact
 * list and redraws every row, while subscription, errors and completion are ignored. Rows are
 * inflated through data binding and bound to the contact at their adapter position.
 */
package app.dialer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;
import com.evrizo.mobile.android.ui.voip.VoipContactSearchActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import com.evrizo.mobile.android.tele2.R;

import app.databinding.ContactItemBinding;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ContactSearchAdapter extends RecyclerView.Adapter implements Observer<Object> {
    /**
     * Replaced wholesale by onNext rather than edited in place; it starts empty, so getItemCount
     * returns zero before the first emission.
     */
    public List<ContactDTO> contacts = new ArrayList<>();
    public final LayoutInflater inflater;

    public ContactSearchAdapter(VoipContactSearchActivity context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ContactItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.voip_search_row, viewGroup, false);
        return new ContactSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int i) {
        ContactSearchViewHolder holder = (ContactSearchViewHolder) vholder;
        ContactDTO contact = contacts.get(i);
        holder.binding.setContact(contact);
        // The in-call transfer button opened this search: a picked contact gets the call, as the
        // contacts list transfers a VoIP call.
        holder.itemView.setOnClickListener(v -> CallTransferManager.showBlindTransferDialog(contact.getPreferredNumber(), contact.getDisplayName(), v.getContext()));
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast requires every emission to be a ContactsDTO; any other type throws
        // ClassCastException here.
        ContactsDTO dto = (ContactsDTO) o;
        contacts = dto.getContact();
        // The new list can differ in size and order entirely, so the whole data set is invalidated
        // rather than single items.
        notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
