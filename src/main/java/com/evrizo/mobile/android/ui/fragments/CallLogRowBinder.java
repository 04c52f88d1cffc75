/*
 * Builds one row for each call-history cursor record inside a LinearLayout, and plays voicemail
 * and recording entries. addLogRow picks a layout and a click handler from the itemType column. It
 * tags the row with a CallLogItemViewHolder and a new HistoryEntry, inserts the row at the
 * cursor's position, then calls bindRowDetails to fill the texts and copy cursor columns into the
 * entry. The tags must be set before bindRowDetails runs, because it reads both back. One
 * AudioPlayerManager serves every row, so before a new stream starts, the view held in
 * audioPlayer.itemView is hidden.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calllog.CommunicationHistoryHelper;
import app.dialer.AudioRouteHelper;
import logging.Logger2;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.AudioPlayerManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.VoiceMailCallbackActivity;

import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class CallLogRowBinder {

    public final LinearLayout logContainer;
    public final AppCompatActivity activity;
    public final RecordingActionListener listController;
    /**
     * When true, the next bindRowDetails call for a voicemail or recording row resets the shared
     * player's view if nothing is playing, then clears the flag.
     */
    public boolean resetPending = false;
    /**
     * One player, made from the activity in the constructor, is shared by every row this binder
     * creates.
     */
    public AudioPlayerManager audioPlayer;
    public final AudioRouteHelper contactResolver;

    /**
     * A static entry point that takes the binder as an argument, so the inner listener and holder
     * instances are created through binder.new. The cursor must already be positioned on the
     * record to add.
     */
    public static void addLogRow(CallLogRowBinder binder, Cursor data) {
        LinearLayout targetContainer = binder.logContainer;
        int logIdentifier = 0;
        View view;
        View.OnClickListener listener;
        // If the itemType column is missing or holds a value not listed here, logIdentifier stays
        // 0, so the row uses the incoming layout and a callback listener.
        if (data.getColumnIndex("itemType") > -1) {
            String rawType = AppUtils.getStringColumn(data, "itemType");
            if (CommunicationHistoryProvider.LOG_TYPES.INCOMING_CALL.name().equals(rawType)) {
                logIdentifier = 0;
            } else if (CommunicationHistoryProvider.LOG_TYPES.OUTGOING_CALL.name()
                    .equals(rawType)) {
                logIdentifier = 1;
            } else if (CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.name().equals(rawType)) {
                logIdentifier = 2;
            } else if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name().equals(rawType)) {
                logIdentifier = 3;
            } else if (CommunicationHistoryProvider.LOG_TYPES.RECORDING.name().equals(rawType)) {
                logIdentifier = 4;
            } else if (CommunicationHistoryProvider.LOG_TYPES.FAX.name().equals(rawType)) {
                logIdentifier = 5;
            }
        }
        switch (logIdentifier) {
            case 0:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_incoming, null, false);
                listener = binder.new CallbackClickListener();
                break;
            case 1:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_outgoing, null, false);
                listener = binder.new CallbackClickListener();
                break;
            case 2:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_missed, null, false);
                listener = binder.new CallbackClickListener();
                break;
            case 3:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_voicemail, null, false);
                listener = null;
                break;
            case 4:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_recording, null, false);
                view.findViewById(R.id.media_bar).setEnabled(false);
                listener = null;
                break;
            case 5:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_fax, null, false);
                listener = binder.new FaxClickListener();
                break;
            default:
                view = LayoutInflater.from(targetContainer.getContext())
                        .inflate(R.layout.details_comhist_list_item_outgoing, null, false);
                listener = binder.new CallbackClickListener();
                break;
        }
        final View rowView = view;
        CallLogItemViewHolder holder = binder.new CallLogItemViewHolder();
        holder.durationText = rowView.findViewById(R.id.details_comhist_list_item_duration);
        holder.numberText = rowView.findViewById(R.id.details_comhist_list_item_number);
        holder.timeText = rowView.findViewById(R.id.details_comhist_list_item_time);
        holder.actionButton = rowView.findViewById(R.id.second_action_button);
        // Call rows (0, 1, 2) and fax rows put the listener on the whole row. Voicemail and
        // recording rows get a disabled media bar, and the action button's handler is the holder
        // itself.
        if (logIdentifier != 3 && logIdentifier != 4) {
            rowView.setOnClickListener(listener);
        } else {
            holder.mediaBar = rowView.findViewById(R.id.media_bar);
            holder.mediaBar.setEnabled(false);
            rowView.findViewById(com.evrizo.mobile.android.tele2.R.id.seekbar).setEnabled(false);
            holder.speakerButton = rowView.findViewById(R.id.media_bar_action_speaker);
            ImageView actionCallback = rowView.findViewById(
                    R.id.media_bar_action_callback);
            actionCallback.setOnClickListener(holder);
            holder.speakerButton.setOnClickListener(new ItemImageClickListener(binder));

            holder.actionButton.setOnClickListener(holder);
            // Tapping anywhere on a voicemail or recording row acts like tapping its play/pause
            // action button.
            rowView.setOnClickListener(v -> holder.actionButton.performClick());
        }
        // Both keyed tags must be in place before bindRowDetails, which reads the holder and the
        // entry back from these keys. The plain tag holds the itemId string.
        rowView.setTag(R.id.TAG_VIEW_HOLDER_2, holder);
        RecyclerFragment.HistoryEntry entry = new RecyclerFragment.HistoryEntry();
        rowView.setTag(R.id.TAG_INFO, entry);
        rowView.setTag(AppUtils.getStringColumn(data, "itemId"));
        // Inserts at the cursor position when that index exists, and appends otherwise. For
        // example, position 2 with 5 children inserts at index 2, while position 5 with 5 children
        // appends.
        if (targetContainer.getChildCount() > data.getPosition()) {
            targetContainer.addView(rowView, data.getPosition());
        } else {
            targetContainer.addView(rowView);
        }
        // This is the same entry object that bindRowDetails fills and then assigns to
        // holder.logInfo again.
        holder.logInfo = entry;
        binder.bindRowDetails(data, rowView);

    }

    public CallLogRowBinder(LinearLayout logContainer, AppCompatActivity activity, RecordingActionListener listController) {
        this.logContainer = logContainer;
        this.activity = activity;
        this.listController = listController;
        audioPlayer = new AudioPlayerManager(activity);
        contactResolver = new AudioRouteHelper();
    }

    /**
     * Holds one row's views plus its HistoryEntry, and handles clicks on the callback and action
     * buttons of voicemail and recording rows.
     */
    public final class CallLogItemViewHolder implements View.OnClickListener {
        public RecyclerFragment.HistoryEntry logInfo;
        public TextView durationText;
        public TextView numberText;
        public TextView timeText;
        public ImageView speakerButton;
        public View mediaBar;
        public ImageView actionButton;

        @Override
        public final void onClick(View view) {
            // The callback button starts a call only when the entry has a non-empty contact id. It
            // passes isSeen(), which bindRowDetails fills from the number column.
            if (view.getId() == R.id.media_bar_action_callback) {
                if (logInfo != null && !TextUtils.isEmpty(logInfo.getContactId())) {
                    EvrizoCallsManager.getInstance().startCall(logInfo.isSeen(), activity, this.logInfo.getContactId(), null);
                }
            } else if (view.getId() == R.id.second_action_button) {

                if (logInfo != null) {
                    // getClick2CallUri holds the row's itemType string, so this comparison picks
                    // the voicemail branch.
                    if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name().equals(this.logInfo.getClick2CallUri())) {
                        // When FeatureDownloadVoiceMail is off, which is the default, the
                        // voicemail is not streamed. VoiceMailCallbackActivity opens instead, but
                        // only when getNumber (the data6 column) is non-empty.
                        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, false)) {
                            if (!TextUtils.isEmpty(this.logInfo.getNumber())) {
                                Intent vmn = new Intent(view.getContext(), VoiceMailCallbackActivity.class);

                                vmn.putExtra("contact.id", logInfo.getContactId());
                                // The extra keys follow the entry fields as they were bound: the
                                // number extra carries isSeen(), and callbackUrl carries
                                // getNumber().
                                vmn.putExtra("number", logInfo.isSeen());
                                vmn.putExtra("callbackUrl", this.logInfo.getNumber());
                                vmn.putExtra("displayname", this.logInfo.getName());
                                view.getContext().startActivity(vmn);
                            }
                        } else {

                            // The stream address is the callItemId (data4 column) with the
                            // configured Ticket appended as the t query parameter. The string form
                            // of this URI identifies which stream the shared player holds.
                            String url = logInfo.getCallItemId() + "?t=" + MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");

                            Uri vurl = Uri.parse(url);

                            // The clicked button's grandparent must be the row view that carries
                            // the holder tag. A different layout nesting breaks this cast and
                            // lookup.
                            View logItemContainer = (View) view.getParent().getParent();
                            CallLogItemViewHolder logItemHolder = (CallLogItemViewHolder) logItemContainer.getTag(R.id.TAG_VIEW_HOLDER_2);

                            ImageView actionButton = logItemHolder.actionButton;
                            speakerButton.setImageDrawable(AudioPlayerManager.getAudioRouteDrawable());
                            if (audioPlayer != null) {
                                // If the player already holds this stream, it is toggled rather
                                // than restarted. The icon is set before togglePlayback, so a
                                // playing stream shows the play icon as it pauses. A paused stream
                                // hides the previous player view, shows this row's media bar and
                                // shows the pause icon.
                                if ((audioPlayer.mediaUri != null ? audioPlayer.mediaUri.toString() : null) != null
                                        && (audioPlayer.mediaUri != null ? audioPlayer.mediaUri.toString() : null).equals(vurl.toString())) {
                                    if (audioPlayer.isPlayingSafe()) {
                                        actionButton.setImageResource(R.drawable.ic_content_play);
                                    } else {
                                        if (audioPlayer.itemView != null) {
                                            audioPlayer.itemView.setVisibility(View.GONE);
                                        }
                                        mediaBar.setVisibility(View.VISIBLE);
                                        actionButton.setImageResource(R.drawable.ic_content_pause);
                                    }
                                    audioPlayer.togglePlayback();
                                    // Keep-screen-on follows the state after the toggle: it is set
                                    // while playing and cleared once paused.
                                    if (audioPlayer.isPlayingSafe()) {
                                        activity.getWindow().
                                                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    } else {
                                        activity.getWindow().
                                                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    }
                                    return;
                                }

                                // For a different stream or no stream, the layout change animates
                                // over 100 ms and the view last held by the player is hidden.
                                // Streaming then starts in this row.
                                TransitionManager.beginDelayedTransition(logContainer, new AutoTransition().setDuration(100));
                                if (audioPlayer.itemView != null) {
                                    audioPlayer.itemView.setVisibility(View.GONE);
                                }
                                listController.onCallLogPermissionRequested();
                                mediaBar.setVisibility(View.VISIBLE);
                                audioPlayer.startNewStream(vurl,
                                        this.logInfo.getDisplayName(), actionButton,
                                        mediaBar, logContainer.getContext(), speakerButton);

                                // Marks the entry's itemId as played once the stream has been
                                // started.
                                CommunicationHistoryHelper.markPlayed(this.logInfo.getId());
                                activity.getWindow().
                                        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        }

                    } else if (CommunicationHistoryProvider.LOG_TYPES.RECORDING.name().equals(this.logInfo.getClick2CallUri())) {

                        // Recording playback needs a non-empty callItemId and follows the same
                        // toggle-or-start steps as streamed voicemail. The only difference is that
                        // it notifies listController through onCallLogPermissionRetry instead of
                        // onCallLogPermissionRequested.
                        if (!TextUtils.isEmpty(logInfo.getCallItemId())) {
                            String url = logInfo.getCallItemId() + "?t=" + MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");

                            Uri vurl = Uri.parse(url);
                            View logItemContainer = (View) view.getParent().getParent();
                            CallLogItemViewHolder logItemHolder = (CallLogItemViewHolder) logItemContainer.getTag(R.id.TAG_VIEW_HOLDER_2);

                            ImageView actionButton = logItemHolder.actionButton;
                            speakerButton.setImageDrawable(AudioPlayerManager.getAudioRouteDrawable());
                            if (audioPlayer != null) {
                                if ((audioPlayer.mediaUri != null ? audioPlayer.mediaUri.toString() : null) != null &&
                                        (audioPlayer.mediaUri != null ? audioPlayer.mediaUri.toString() : null).equals(vurl.toString())) {
                                    if (audioPlayer.isPlayingSafe()) {
                                        actionButton.setImageResource(R.drawable.ic_content_play);
                                    } else {
                                        if (audioPlayer.itemView != null) {
                                            audioPlayer.itemView.setVisibility(View.GONE);
                                        }
                                        mediaBar.setVisibility(View.VISIBLE);
                                        actionButton.setImageResource(R.drawable.ic_content_pause);
                                    }
                                    audioPlayer.togglePlayback();
                                    if (audioPlayer.isPlayingSafe()) {
                                        activity.getWindow().
                                                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    } else {
                                        activity.getWindow().
                                                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    }
                                    return;
                                }

                                TransitionManager.beginDelayedTransition(logContainer, new AutoTransition().setDuration(100));
                                if (audioPlayer.itemView != null) {
                                    audioPlayer.itemView.setVisibility(View.GONE);
                                }


                                listController.onCallLogPermissionRetry();

                                mediaBar.setVisibility(View.VISIBLE);

                                audioPlayer.startNewStream(vurl,
                                        this.logInfo.getDisplayName(),
                                        actionButton, mediaBar, logContainer.getContext(), speakerButton);

                                CommunicationHistoryHelper.markPlayed(this.logInfo.getId());
                                activity.getWindow().
                                        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Fills a tagged row from the cursor's current record: the label, duration, time and number
     * texts. It then copies columns into the HistoryEntry stored under TAG_INFO. It needs both
     * keyed tags that addLogRow sets.
     */
    public final void bindRowDetails(Cursor data, View container) {

        // The action button starts out non-clickable and is made clickable again below only for
        // voicemail and recording rows.
        container.findViewById(R.id.second_action_button).setClickable(false);
        CallLogItemViewHolder holder = (CallLogItemViewHolder) container.getTag(R.id.TAG_VIEW_HOLDER_2);
        String label = "";


        String numberType = AppUtils.getStringColumn(data, "numbertype");
        if (!TextUtils.isEmpty(numberType)) {
            // The checks run in order, so a numbertype containing both cell and home gets the cell
            // label. Any other non-empty type gets the other label, and an empty type gets no
            // label.
            if (numberType.contains("cell")) {
                label = logContainer.getContext().getResources().getString(R.string.detail_cell_title);
            } else if (numberType.contains("home")) {
                label = logContainer.getContext().getResources().getString(R.string.detail_home_title);
            } else if (numberType.contains("fax")) {
                label = logContainer.getContext().getResources().getString(R.string.detail_fax_title);
            } else if (numberType.contains("work")) {
                label = logContainer.getContext().getResources().getString(R.string.detail_work_title);
            } else {
                label = logContainer.getContext().getResources().getString(R.string.detail_other_title);
            }
        }

        try {

            // data1 holds the duration in whole seconds. For example, 3725 gives hours 1, min 62 -
            // 60 = 2 and sec 3725 - 3600 - 120 = 5, formatted with the hour-minute-second string.
            // Zero leaves the text empty, and a missing or non-numeric value reaches the catch,
            // which clears it.
            long hours = TimeUnit.SECONDS.toHours(Integer.parseInt(AppUtils.getStringColumn(data, "data1")));
            long min = TimeUnit.SECONDS.toMinutes(Integer.parseInt(AppUtils.getStringColumn(data, "data1"))) - hours * 60;
            long sec = Integer.parseInt(AppUtils.getStringColumn(data, "data1")) - hours * 3600 - min * 60;

            String durationStr = "";
            if (hours > 0) {
                durationStr = String.format(logContainer.getContext()
                        .getString(R.string.call_duration_hour_min_sec), hours, min, sec);
            } else if (min > 0) {
                durationStr = String.format(logContainer.getContext()
                        .getString(R.string.call_duration_min_sec), min, sec);
            } else if (sec > 0) {
                durationStr = String.format(logContainer.getContext()
                        .getString(R.string.call_duration_sec), sec);
            }
            holder.durationText.setText(durationStr);
        } catch (Exception e) {
            holder.durationText.setText("");
        }


        holder.timeText.setText(
                AppUtils.formatTimestamp(logContainer.getContext(), AppUtils.getStringColumn(data, "startTime")));
        String text = AppUtils.getStringColumn(data, "number");
        // When there is a label, the text reads as the number followed by the label in
        // parentheses.
        if (!TextUtils.isEmpty(label)) {
            text = text.concat(" (" + label + ")");
        }
        holder.numberText.setText(text);
        RecyclerFragment.HistoryEntry ref = (RecyclerFragment.HistoryEntry) container.getTag(R.id.TAG_INFO);

        // Entry fields come from these cursor columns: click2CallUri from itemType, displayName
        // from data2, number from data6, callItemId from data4 and seen from number. The click
        // handlers rely on these mappings.
        ref.setClick2CallUri(AppUtils.getStringColumn(data, "itemType"));
        ref.setDisplayName(AppUtils.getStringColumn(data, "data2"));
        ref.setNumber(AppUtils.getStringColumn(data, "data6"));
        // Selected defaults to true and is overwritten only when data5 is non-empty. Any value
        // other than true (case ignored) parses to false.
        ref.setSelected(true);
        String isSeen = AppUtils.getStringColumn(data, "data5");
        if (!TextUtils.isEmpty(isSeen)) {
            ref.setSelected(Boolean.parseBoolean(isSeen));
        }
        // When data4 is null, the entry keeps whatever callItemId it already had.
        if (AppUtils.getStringColumn(data, "data4") != null) {
            ref.setCallItemId(AppUtils.getStringColumn(data, "data4"));
        }
        ref.setId(AppUtils.getStringColumn(data, "itemId"));
        String cname = AppUtils.getStringColumn(data, "displayName");
        // The name falls back to the number when the contact display name is empty.
        if (TextUtils.isEmpty(cname)) {
            ref.setName(AppUtils.getStringColumn(data, "number"));
        } else {
            ref.setName(cname);
        }

        ref.setContactId(AppUtils.getStringColumn(data, "contactId"));
        ref.setSeen(AppUtils.getStringColumn(data, "number"));
        if (CommunicationHistoryProvider.LOG_TYPES.RECORDING.name().equals(ref.getClick2CallUri())) {
            logContainer.getContext().getContentResolver().query(
                            CommunicationHistoryProvider.historyUri,
                            null, "itemId = ?",
                            new String[]{ref.getDisplayName()}, null)
                    .close();
        }
        // Unselected voicemails show the number in bold, and selected ones show it in normal
        // weight.
        if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name().equals(ref.getClick2CallUri())) {
            Logger2.log("VOICEMAIL", String.valueOf(ref.isSelected()));
            container.findViewById(R.id.second_action_button).setClickable(true);
            if (!ref.isSelected()) {
                holder.numberText.setTypeface(Typeface.create(holder.numberText.getTypeface(), Typeface.BOLD));
            } else {
                holder.numberText.setTypeface(Typeface.create(holder.numberText.getTypeface(), Typeface.NORMAL));
            }
        } else if (CommunicationHistoryProvider.LOG_TYPES.RECORDING.name().equals(ref.getClick2CallUri())) {
            container.findViewById(R.id.second_action_button).setClickable(true);
        }
        // The reset applies only to a voicemail or recording row and only while the shared player
        // is not playing. The flag is cleared whenever such a row is bound, even when the player
        // is null or playing, so it acts at most once each time it is set.
        if ((CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name().equals(ref.getClick2CallUri()) || CommunicationHistoryProvider.LOG_TYPES.RECORDING.name().equals(ref.getClick2CallUri()))
                && resetPending) {
            if (audioPlayer != null && !audioPlayer.isPlayingSafe()) {
                if (audioPlayer.itemView != null) {
                    audioPlayer.itemView.setVisibility(View.GONE);
                    DiscreteSeekBar seekBar = audioPlayer.itemView.findViewById(com.evrizo.mobile.android.tele2.R.id.seekbar);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(0);
                    final TextView mElapsedTime = audioPlayer.itemView.findViewById(R.id.elapsed_time);
                    final TextView mTotalDuration = audioPlayer.itemView.findViewById(R.id.duration);
                    mElapsedTime.setText("00:00");
                    mTotalDuration.setText("00:00");
                }
            }
            resetPending = false;
        }
        // Reassigns the holder's entry to the one just filled, which is the same object addLogRow
        // created.
        holder.logInfo = ref;
    }

    /**
     * The click handler for fax rows only writes a log line.
     */
    public final class FaxClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            Logger2.log("iButton", "fax ");
        }
    }

    public final class CallbackClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // Reads the entry from the clicked row's TAG_INFO tag, set in addLogRow, and starts a
            // call with its isSeen() value (the number column) and its contact id.
            RecyclerFragment.HistoryEntry vaultEntry = (RecyclerFragment.HistoryEntry) view.getTag(R.id.TAG_INFO);
            EvrizoCallsManager.getInstance().startCall(vaultEntry.isSeen(), activity, vaultEntry.getContactId(), null);
        }
    }
}
