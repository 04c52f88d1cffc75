/*
 * Binds one communication-history row and wires its clicks, context menu and media controls. All
 * listeners here reach the SelectionTracker, whose audioPlayer keeps the selected position and the
 * id of the loaded stream. A click on a row therefore redraws the previously selected row as well
 * as the new one. Recording and voicemail clicks toggle the stream already loaded for the same id
 * or start a new one, and set or clear the keep-screen-on flag to match. setDeleteMode swaps the
 * row between its normal content and the swipe-delete layout, pausing playback on entry.
 */
package app.calls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;
import com.evrizo.mobile.android.AudioPlayerManager;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.DialHelper;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.EvrizoChatsManager;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.VoiceMailCallbackActivity;
import com.evrizo.mobile.android.ui.fragments.AddEditPrivateContact;
import com.evrizo.mobile.android.ui.fragments.RecyclerFragment;
import com.evrizo.mobile.android.ui.fragments.RecordingActionListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.dialer.AudioRouteHelper;
import app.calllog.CommunicationHistoryHelper;
import app.databinding.ContactDetailBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
    /**
     * List-wide tracker used by every listener here for selection, playback state, redraws,
     * scrolling and removal.
     */
    public final SelectionTracker adapter;
    /**
     * Copied from the tracker at construction; when false, a plain click on a row that is neither
     * voicemail nor recording goes straight to the item listener.
     */
    public final boolean allowContextMenu;
    public final ContactDetailBinding binding;
    public final RecyclerFragment.ContactItemListener callbackListener;
    public final CompositeDisposable cellHelper;
    public final Context context;
    public final AudioRouteHelper dataSource;
    /**
     * Starts the voicemail callback screen, so its result goes back to whoever registered the
     * launcher.
     */
    public final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Receives onCallLogPermissionRetry before a new recording stream and
     * onCallLogPermissionRequested before a new voicemail stream.
     */
    public final RecordingActionListener fragment;

    public HistoryViewHolder(ContactDetailBinding binding, Context context, RecyclerFragment.ContactItemListener callbackListener, SelectionTracker selectionTracker, RecyclerFragment fragment, ActivityResultLauncher<Intent> activityLauncher) {
        super(binding.getRoot());
        this.cellHelper = new CompositeDisposable();
        ContactDetailBinding contactBinding = binding;
        this.binding = contactBinding;
        this.allowContextMenu = selectionTracker.contextMenuEnabled;
        this.context = context;
        this.dataSource = selectionTracker.audioRouteHelper;
        this.callbackListener = callbackListener;
        this.adapter = selectionTracker;
        this.fragment = fragment;
        this.activityLauncher = activityLauncher;
        // The phone view starts invisible but keeps its layout space; setDeleteMode(false) makes
        // it visible.
        contactBinding.phoneView.setVisibility(View.INVISIBLE);
        View contactView = contactBinding.getRoot();
        // The holder itself handles plain clicks and context-menu creation for the whole row.
        contactView.setOnClickListener(this);
        contactView.setOnCreateContextMenuListener(this);
        contactView.findViewById(R.id.media_bar).setOnTouchListener(new MediaBarTouchListener());
        // The seek bar's listener keeps the list from taking over drags, while the media bar's
        // listener swallows taps.
        contactView.findViewById(com.evrizo.mobile.android.tele2.R.id.seekbar).setOnTouchListener(new SeekBarTouchListener());
    }

    /**
     * Puts the media controls into their idle state: menu shown, seek bar disabled and at zero,
     * and both time labels reading 00:00.
     */
    public final void resetProgress() {
        final ContactDetailBinding binding = this.binding;
        binding.menuContainer.setVisibility(View.VISIBLE);
        binding.volumeSeekBar.setEnabled(false);
        binding.volumeSeekBar.setProgress(0);
        binding.subtitleView.setText("00:00");
        binding.titleView.setText("00:00");
    }

    public final void setDeleteMode(boolean deleteMode) {
        final Context context = this.context;
        ContactDetailBinding binding = this.binding;
        // Delete mode paints the row red and hides every normal part, leaving only
        // swipe_delete_layout visible.
        if (deleteMode) {
            this.itemView.setBackground(new ColorDrawable(context.getColor(R.color.text_color_red)));
            binding.avatarView.setVisibility(View.GONE);
            binding.phoneView.setVisibility(View.GONE);
            binding.actionsRow.setVisibility(View.GONE);
            binding.nameView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
            SelectionTracker selectionTracker = this.adapter;
            AudioPlayerManager audioPlayerManager = selectionTracker.audioPlayer;
            // Playback is paused before the media controls are hidden; a null player is skipped.
            if (audioPlayerManager != null && audioPlayerManager.isPlayingSafe()) {
                selectionTracker.audioPlayer.pauseMedia();
            }
            binding.menuContainer.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
            this.itemView.findViewById(R.id.swipe_delete_layout).setVisibility(View.VISIBLE);
            return;
        }
        // Restores the themed selector background so the pressed and selected states draw again.
        final Drawable drawable = context.getResources().getDrawable(R.drawable.evrizo_theme_contactlist_selector);
        this.itemView.setBackground(drawable);
        binding.avatarView.setVisibility(View.VISIBLE);
        binding.phoneView.setVisibility(View.VISIBLE);
        binding.actionsRow.setVisibility(View.VISIBLE);
        binding.nameView.setVisibility(View.VISIBLE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.dividerBottom.setVisibility(View.VISIBLE);
        // The slider container is hidden on leaving delete mode.
        binding.sliderContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(final View view) {
        final ContactDetailBinding binding = this.binding;
        // With context menus disabled, only voicemail and recording rows reach the player and
        // every other type goes to the item listener; with context menus enabled, every row takes
        // the player path.
        if (!this.allowContextMenu && !CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.equals(binding.detailViewModel.getType()) && !CommunicationHistoryProvider.LOG_TYPES.RECORDING.equals(binding.detailViewModel.getType())) {
            this.callbackListener.onItemClicked(binding.detailViewModel);
            return;
        }
        final SelectionTracker selectionTracker = this.adapter;
        // Without an audio player the click does nothing.
        if (selectionTracker.audioPlayer != null) {
            final int selectedPosition = selectionTracker.audioPlayer.selectedPosition;
            // -1 means no row was selected. Example: row 3 selected, row 7 clicked, so rows 3 and
            // 7 are redrawn, 7 is stored as selected and the list scrolls to 7.
            if (selectedPosition > -1) {
                selectionTracker.notifyItemChanged(selectedPosition);
            }
            selectionTracker.audioPlayer.selectedPosition = this.getAbsoluteAdapterPosition();
            selectionTracker.notifyItemChanged(selectionTracker.audioPlayer.selectedPosition);
            selectionTracker.scroller.scrollToPosition(selectionTracker.audioPlayer.selectedPosition);
            Logger2.log(Log.DEBUG, "**route", "Item click in COMhis : audioRouteButton " + binding.messageButton.hashCode());
            // The player takes over this row's menu container and its audio route button.
            selectionTracker.audioPlayer.onItemClicked(binding.menuContainer, binding.messageButton);
        }
    }

    @Override
    public final void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
        final ContactDetailBinding binding = this.binding;
        // Every menu item carries this intent, built from the view model's bundle plus the contact
        // DTO, so the menu handler knows which entry was chosen.
        final Intent putExtra = new Intent("context_menu").putExtras(binding.detailViewModel.toBundle());
        putExtra.putExtra("contactDTO", binding.contact);
        final String name = binding.detailViewModel.getName();
        // No header is set for an empty name or the literal "Unknown".
        if (!TextUtils.isEmpty(name) && !TextUtils.equals("Unknown", name)) {
            contextMenu.setHeaderTitle(name);
        }
        if (!TextUtils.isEmpty(binding.detailViewModel.getNumber())) {
            // Item ids: 101 call, 107 transfer, 102 chat, 104 details, 106 add, 105 delete; group
            // 0 holds call and transfer, group 1 holds chat, details and add, and group 3 holds
            // delete.
            contextMenu.add(0, 101, 0, R.string.context_menu_call).setIntent(putExtra);
        }
        if (CallTransferManager.canTransfer2()) {
            final MenuItem add = contextMenu.add(0, 107, 1, R.string.transfer);
            Intent intent;
            if (binding.detailViewModel.getNumber() != null) {
                // With a number, an active call gives a blind-transfer intent; with no current
                // call it becomes a call intent whose tel URI is built with the attended-transfer
                // type.
                if (VoipCallsController.getInstance().currentCall != null) {
                    intent = new Intent("blindTransfer");
                }
                else {
                    intent = new Intent("android.intent.action.CALL", DialHelper.buildTelUri(binding.detailViewModel.getNumber(), MobileConfig.TransferTypes.ATTENDED_TRANSFER));
                }
                intent.putExtra("contact.id", binding.detailViewModel.getId());
                intent.putExtra("prefNumber", binding.detailViewModel.getNumber());
                intent.putExtra("name", binding.detailViewModel.getName());
                add.setIntent(intent);
            }
            else {
                // Without a number, only the contact id is sent under the "transfer" action.
                add.setIntent(new Intent("transfer").putExtra("contact.id", binding.detailViewModel.getId()));
            }
        }
        // Chat is offered for a known contact, or for a directory entry with chat capabilities while chat services exist
        final ContactDTO contact = binding.contact;
        final boolean chatAvailable;
        if (contact != null) {
            chatAvailable = EvrizoChatsManager.INSTANCE.isChatAvailableFor(contact);
        }
        else if (!TextUtils.isEmpty(binding.detailViewModel.getContactId())) {
            // Example: a directory entry with capChat false, licenseCollaboration true and
            // capPartialCollaboration true gets chat if at least one chat type is enabled.
            chatAvailable = (binding.detailViewModel.getCapChat() || binding.detailViewModel.getLicenseCollaboration() && (binding.detailViewModel.getCapCollaboration() || binding.detailViewModel.getCapPartialCollaboration())) && !EvrizoChatsManager.INSTANCE.getEnabledChatTypes().isEmpty();
        }
        else {
            chatAvailable = false;
        }
        if (chatAvailable) {
            contextMenu.add(1, 102, 0, R.string.context_menu_im).setIntent(putExtra);
        }
        if (!TextUtils.isEmpty(binding.detailViewModel.getContactId())) {
            contextMenu.add(1, 104, 0, R.string.details_title).setIntent(putExtra);
        }
        // Adding a contact is offered only for a number that is not linked to a contact id.
        if (TextUtils.isEmpty(binding.detailViewModel.getContactId()) && !TextUtils.isEmpty(binding.detailViewModel.getNumber())) {
            contextMenu.add(1, 106, 0, R.string.context_menu_add).setIntent(putExtra.putExtra("private_contact_type", AddEditPrivateContact.PRIVATE_CONTACT_TYPE.FAVORITE.name()));
        }
        // Delete is always added and carries the adapter position so the handler can remove this
        // row.
        contextMenu.add(3, 105, 0, R.string.delete_ok_button).setIntent(putExtra.putExtra("position", this.getAbsoluteAdapterPosition()));
    }

    /**
     * Plays the row's recording through the shared player, toggling it when it is already loaded
     * or starting a new stream otherwise.
     */
    public final class RecordingClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            final ContactDetailBinding binding = HistoryViewHolder.this.binding;
            final Context context = HistoryViewHolder.this.context;
            final ImageView avatarView = binding.avatarView;
            final ImageView messageButton = binding.messageButton;
            final SelectionTracker selectionTracker = adapter;
            selectionTracker.audioPlayer.getClass();
            // The route button is refreshed from the player's current audio route before any
            // playback change, even when the row has no URL.
            final Drawable audioRouteDrawable = AudioPlayerManager.getAudioRouteDrawable();
            messageButton.setImageDrawable(audioRouteDrawable);
            if (!TextUtils.isEmpty((binding.detailViewModel.getUrl()))) {
                // The stored ticket is appended as the t query parameter of the stream URL.
                final Uri parse = Uri.parse(binding.detailViewModel.getUrl() + "?t=" + MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""));
                // The media bar is looked up two parents above the clicked view, so the button
                // must sit exactly that deep in the row.
                final View viewById = ((View) view.getParent().getParent()).findViewById(R.id.media_bar);
                // A matching id means this recording is already loaded, so playback is toggled
                // instead of restarted.
                if (selectionTracker.audioPlayer.currentId.equals(binding.detailViewModel.getId())) {
                    // When paused, this row becomes selected, the player's previous media view is
                    // hidden and this row's bar is shown and handed to the player before resuming.
                    if (!selectionTracker.audioPlayer.isPlayingSafe()) {
                        selectionTracker.audioPlayer.selectedPosition = getAbsoluteAdapterPosition();
                        final View itemView = selectionTracker.audioPlayer.itemView;
                        if (itemView != null) {
                            itemView.setVisibility(View.GONE);
                        }
                        viewById.setVisibility(View.VISIBLE);
                        Logger2.log(Log.DEBUG, "**route", "RecordingClick : audioRouteButton " + binding.messageButton.hashCode());
                        selectionTracker.audioPlayer.updateMediaBar(avatarView, viewById, binding.messageButton);
                    }
                    // Afterwards FLAG_KEEP_SCREEN_ON (128) is set while it plays, else cleared;
                    // context must be an Activity or the cast throws.
                    selectionTracker.audioPlayer.togglePlayback();
                    if (selectionTracker.audioPlayer.isPlayingSafe()) {
                        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                else {
                    // For a different id the fragment is notified first, the old selection is
                    // redrawn, and the position and id are stored before this row is redrawn and
                    // the stream starts.
                    fragment.onCallLogPermissionRetry();
                    final int selectedPosition = selectionTracker.audioPlayer.selectedPosition;
                    if (selectedPosition > -1) {
                        selectionTracker.notifyItemChanged(selectedPosition);
                    }
                    selectionTracker.audioPlayer.selectedPosition = getAbsoluteAdapterPosition();
                    selectionTracker.audioPlayer.currentId = binding.detailViewModel.getId();
                    selectionTracker.notifyItemChanged(selectionTracker.audioPlayer.selectedPosition);
                    Logger2.log(Log.DEBUG, "**route", "RecordingClick Stream : audioRouteButton " + binding.messageButton.hashCode());
                    selectionTracker.audioPlayer.startNewStream(parse, binding.detailViewModel.getId(), avatarView, viewById, context, binding.messageButton);
                    selectionTracker.scroller.scrollToPosition(selectionTracker.audioPlayer.selectedPosition);
                    ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Runs after either branch, so the first play of an unplayed item marks it once.
                if (!binding.detailViewModel.isPlayed()) {
                    CommunicationHistoryHelper.markPlayed(binding.detailViewModel.getId());
                }
            }
        }
    }

    /**
     * Handles a voicemail row: with voicemail download disabled it opens the callback screen;
     * otherwise it streams like RecordingClickListener.
     */
    public final class VoicemailClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            final ContactDetailBinding binding = HistoryViewHolder.this.binding;
            final Context context = HistoryViewHolder.this.context;
            final ContactDetailBinding binding2 = binding;
            final ImageView avatarView = binding.avatarView;
            final ImageView messageButton = binding.messageButton;
            final SelectionTracker selectionTracker = adapter;
            selectionTracker.audioPlayer.getClass();
            final Drawable audioRouteDrawable = AudioPlayerManager.getAudioRouteDrawable();
            messageButton.setImageDrawable(audioRouteDrawable);
            // With download disabled, the callback screen opens only when a click-to-call URI
            // exists; otherwise nothing is launched.
            if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, false)) {
                if (!TextUtils.isEmpty((binding2.detailViewModel.getClick2CallUri()))) {
                    final Intent intent = new Intent(context, VoiceMailCallbackActivity.class);
                    intent.putExtra("contact.id", binding2.detailViewModel.getContactId());
                    intent.putExtra("number", binding2.detailViewModel.getNumber());
                    intent.putExtra("callbackUrl", binding2.detailViewModel.getClick2CallUri());
                    intent.putExtra("displayname", binding2.detailViewModel.getName());
                    activityLauncher.launch(intent);
                }
            }
            else if (!TextUtils.isEmpty((binding2.detailViewModel.getUrl()))) {
                final Uri parse = Uri.parse(binding2.detailViewModel.getUrl() + "?t=" + MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""));
                // The media bar is looked up two parents above the clicked view.
                final View viewById = ((View) view.getParent().getParent()).findViewById(R.id.media_bar);
                if (selectionTracker.audioPlayer.currentId.equals(binding2.detailViewModel.getId())) {
                    // Same resume path as recordings: select this row, hide the previous media
                    // view, show and hand over this row's bar, then toggle.
                    if (!selectionTracker.audioPlayer.isPlayingSafe()) {
                        selectionTracker.audioPlayer.selectedPosition = getAbsoluteAdapterPosition();
                        final View itemView = selectionTracker.audioPlayer.itemView;
                        if (itemView != null) {
                            itemView.setVisibility(View.GONE);
                        }
                        viewById.setVisibility(View.VISIBLE);
                        Logger2.log(Log.DEBUG, "**route", "VoiceMailClick : audioRouteButton " + binding2.messageButton.hashCode());
                        selectionTracker.audioPlayer.updateMediaBar(avatarView, viewById, binding2.messageButton);
                    }
                    selectionTracker.audioPlayer.togglePlayback();
                    if (selectionTracker.audioPlayer.isPlayingSafe()) {
                        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                else {
                    fragment.onCallLogPermissionRequested();
                    final int selectedPosition = selectionTracker.audioPlayer.selectedPosition;
                    if (selectedPosition > -1) {
                        selectionTracker.notifyItemChanged(selectedPosition);
                    }
                    // The new position and id are stored before this row is redrawn, scrolled to
                    // and the stream started.
                    selectionTracker.audioPlayer.selectedPosition = getAbsoluteAdapterPosition();
                    Logger2.log(Log.DEBUG, "expand", "=======Current index " + selectionTracker.audioPlayer.selectedPosition);
                    selectionTracker.audioPlayer.currentId = binding2.detailViewModel.getId();
                    selectionTracker.notifyItemChanged(selectionTracker.audioPlayer.selectedPosition);
                    selectionTracker.scroller.scrollToPosition(selectionTracker.audioPlayer.selectedPosition);
                    Logger2.log(Log.DEBUG, "**route", "VoiceMailClick Stream : audioRouteButton " + binding2.messageButton.hashCode());
                    selectionTracker.audioPlayer.startNewStream(parse, binding2.detailViewModel.getId(), avatarView, viewById, context, binding2.messageButton);
                    ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
            // Outside both branches, so the item is marked played even when only the callback
            // screen opened or no URL existed.
            if (!binding2.detailViewModel.isPlayed()) {
                CommunicationHistoryHelper.markPlayed(binding2.detailViewModel.getId());
            }
        }
    }

    public final class CallClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            final ContactDetailBinding binding = HistoryViewHolder.this.binding;
            Logger2.debug("binding.secondActionButton", "Call " + binding.detailViewModel.getName());
            final Context context = HistoryViewHolder.this.context;
            // A call starts only when the context is an AppCompatActivity; otherwise the click is
            // only logged.
            final AppCompatActivity appCompatActivity = context instanceof AppCompatActivity ? ((AppCompatActivity)context) : null;
            if (appCompatActivity != null) {
                EvrizoCallsManager.getInstance().startCall(binding.detailViewModel.getNumber(), appCompatActivity, binding.detailViewModel.getContactId(), null);
            }
        }
    }

    public final class VoicemailLogClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Only logs the name; no action is taken.
            Logger2.debug("binding.secondActionButton", "Voicemail " + binding.detailViewModel.getName());
        }
    }

    /**
     * Swallows touches on the media bar so that a tap between its controls neither opens the row
     * nor moves the player selection.
     */
    public final class MediaBarTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Consuming every action includes the release that would otherwise complete a click on
            // the row.
            return true;
        }
    }

    /**
     * Keeps the list from taking over a drag that starts on the seek bar, so seeking does not
     * scroll or swipe the row; the seek bar still handles the touch itself.
     */
    public final class SeekBarTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Interception is blocked on every action except up and cancel, which lift the block
            // so the list can handle later gestures again.
            view.getParent().requestDisallowInterceptTouchEvent(motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL);
            // Returning false leaves the touch for the seek bar's own handling.
            return false;
        }
    }
}
