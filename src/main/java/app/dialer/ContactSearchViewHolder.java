/*
 * Holds one contact row's inflated data binding, so the list adapter can reach that row's views
 * through the binding field.
 */
package app.dialer;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBinding;

/**
 * One contact search row (voip_search_row) with its binding.
 */
public final class ContactSearchViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemBinding binding;

    public ContactSearchViewHolder(ContactItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
