package app.calls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.AudioPlayerManager;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.RecyclerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.concurrent.TaskRunner;
import app.databinding.ContactDetailBinding;
import app.dialer.AudioRouteHelper;
import app.ui.dispatch.ActionRunnable;

/**
 * Adapter of the call log list (RecyclerFragment). It shares the fragment's items list, keeps the
 * rows swiped for deletion in selectedItems (position -> item) and holds the shared audio player
 * that voicemail and recording rows stream through.
 */
public final class SelectionTracker extends RecyclerView.Adapter<HistoryViewHolder> {
    public Context context;
    public ArrayList<CallLogItem> items = new ArrayList<>();
    /** Rows swiped for deletion and waiting for delete or undo, by position. */
    public HashMap<Integer, Object> selectedItems = new HashMap<>();
    /** Contacts already known for a row, by item id; cleared when the list is refreshed. */
    public HashMap<String, ContactDTO> itemCache = new HashMap<>();
    /** The item being deleted; ActionRunnable 1 deletes it and clears it. */
    public CallLogItem selectedItem;
    /** With the context menu on, row clicks select the row for the player instead of opening it. */
    public boolean contextMenuEnabled;
    public boolean isVoicemail;
    public RecyclerFragment permissionListener;
    public ActivityResultLauncher<Intent> resultLauncher;
    public RecyclerFragment.ContactItemListener contactListener;
    public AudioRouteHelper audioRouteHelper;
    public AudioPlayerManager audioPlayer;
    public RecyclerView scroller;

    public final boolean isSelected(int position) {
        return selectedItems.containsKey(position);
    }

    /**
     * Takes the row at position out of the list and deletes it on the pool (ActionRunnable 1).
     */
    public final void removeItem(int position) {
        selectedItems.remove(position);
        if (position < 0 || position >= items.size()) {
            return;
        }
        // The rows below move up one, and their swiped marks with them.
        HashMap<Integer, Object> shifted = new HashMap<>();
        for (Map.Entry<Integer, Object> entry : selectedItems.entrySet()) {
            shifted.put(entry.getKey() > position ? entry.getKey() - 1 : entry.getKey(), entry.getValue());
        }
        selectedItems.clear();
        selectedItems.putAll(shifted);
        selectedItem = items.remove(position);
        notifyItemRemoved(position);
        // They are bound again, so their delete and undo listeners hold their new positions.
        notifyItemRangeChanged(position, items.size() - position);
        TaskRunner.executeOnPool(new ActionRunnable(this, 1));
    }

    @Override
    public final HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.comhist_list_item, parent, false);
        return new HistoryViewHolder(binding, context, contactListener, this, permissionListener, resultLauncher);
    }

    @Override
    public final void onBindViewHolder(HistoryViewHolder holder, int position) {
        CallLogItem item = items.get(position);
        ContactDetailBinding binding = holder.binding;
        binding.detailViewModel = item;
        binding.setDetailViewModel(item);
        binding.contact = itemCache.get(item.getId());
        binding.setContact(binding.contact);
        // In this layout phoneView is the caller name, statusView the number and nameView the time.
        binding.phoneView.setText(item.getName());
        binding.statusView.setText(item.getNumber());
        binding.nameView.setText(formatTime(item.getStartTime()));
        binding.footerText.setVisibility(item.getSeen() ? View.GONE : View.VISIBLE);
        binding.favoriteIcon.setVisibility(item.getSeen() ? View.GONE : View.VISIBLE);
        CommunicationHistoryProvider.LOG_TYPES type = item.getType();
        if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.equals(type)) {
            binding.avatarView.setImageResource(R.drawable.ic_content_play);
            binding.inviteButton.setOnClickListener(holder.new VoicemailClickListener());
            binding.avatarView.setOnClickListener(holder.new VoicemailClickListener());
        } else if (CommunicationHistoryProvider.LOG_TYPES.RECORDING.equals(type)) {
            binding.avatarView.setImageResource(R.drawable.ic_content_play);
            binding.inviteButton.setOnClickListener(holder.new RecordingClickListener());
            binding.avatarView.setOnClickListener(holder.new RecordingClickListener());
        } else {
            // A view that showed a voicemail or recording row drops its play icon and player click.
            binding.avatarView.setImageDrawable(null);
            binding.avatarView.setOnClickListener(null);
            binding.avatarView.setClickable(false);
            binding.inviteButton.setOnClickListener(holder.new CallClickListener());
        }
        if (CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.equals(type)) {
            binding.photoBadge.setImageResource(R.drawable.ic_content_missedsmall);
        } else if (CommunicationHistoryProvider.LOG_TYPES.RECORDING.equals(type)) {
            binding.photoBadge.setImageResource(R.drawable.ic_content_recording);
        } else {
            binding.photoBadge.setImageDrawable(null);
        }
        // The media bar shows only on the row selected for the player.
        if (audioPlayer != null && audioPlayer.selectedPosition == position && audioPlayer.currentId.equals(item.getId())) {
            binding.menuContainer.setVisibility(View.VISIBLE);
        } else {
            binding.menuContainer.setVisibility(View.GONE);
            holder.resetProgress();
            binding.menuContainer.setVisibility(View.GONE);
        }
        // A swiped row shows delete and undo in place of its content.
        boolean swiped = isSelected(position);
        holder.setDeleteMode(swiped);
        binding.sliderContainer.setVisibility(swiped ? View.VISIBLE : View.GONE);
        View delete = holder.itemView.findViewById(R.id.delete);
        View undo = holder.itemView.findViewById(R.id.undo);
        delete.setOnClickListener(new RemoveClickListener(holder, position));
        delete.setOnTouchListener(new DeleteTouchListener(holder));
        undo.setOnClickListener(new ClearClickListener(holder, position));
        undo.setOnTouchListener(new UndoTouchListener(holder));
    }

    private String formatTime(String startTime) {
        // The server sends ISO time stamps such as 2024-05-02T08:15:00Z.
        return AppUtils.formatTimestamp(context, startTime);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
