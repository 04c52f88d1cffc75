/*
 * Row holder that keeps a participant item binding so recycled rows can rebind it. The fragment
 * passed to the constructor is not stored.
 */
package app.participants;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ParticipantItemBinding;

public final class ParticipantViewHolder extends RecyclerView.ViewHolder {
    public final ParticipantItemBinding binding;

    public ParticipantViewHolder(ParticipantItemBinding binding, ParticipantsFragment participantsFragment) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
