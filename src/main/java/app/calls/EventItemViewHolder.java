/*
 * Binds one event summary row and supplies its long-press context menu. bindPayload either rebinds
 * the whole EventSummaryBinding or, given a Bundle of changed fields, patches only the matching
 * views. updateJoinButton shows the details area when the view model says the event starts soon.
 * The context menu items all carry the bound event in one shared Intent, and onMenuItemClick reads
 * it back to open details, open the editor, confirm deletion or join the meeting through the view
 * model's activity.
 */
package app.calls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import logging.Logger2;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventSummaryBinding;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.EventTextFormatter;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.adapter.EventView;
import com.evrizo.mobile.android.ui.fragments.EventDetailsFragment;
import com.evrizo.mobile.android.ui.viewmodels.DeleteEventClickListener;
import com.evrizo.mobile.android.ui.viewmodels.DismissClickListener;
import com.evrizo.mobile.android.ui.viewmodels.EventListViewModel;

import java.util.Iterator;
import java.util.List;

public final class EventItemViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnCreateContextMenuListener, android.view.MenuItem.OnMenuItemClickListener {
    public final EventSummaryBinding binding;
    public final EventListViewModel viewModel;

    public EventItemViewHolder(EventSummaryBinding eventsummarybinding, EventListViewModel eventlistviewmodel) {
        super(eventsummarybinding.getRoot());
        binding = eventsummarybinding;
        viewModel = eventlistviewmodel;
        // Gives layout expressions access to the view model. The long-press listener on the
        // actions area is what triggers onCreateContextMenu.
        binding.setSummaryViewModel(eventlistviewmodel);
        binding.actionsLayout.setOnCreateContextMenuListener(this);
    }

    public final void bindPayload(EventView eventview, List<Object> list) {
        EventSummaryBinding eventsummarybinding = binding;
        // A null or empty payload means a full bind, and executePendingBindings applies it at once
        // instead of waiting for the next frame.
        if (list == null || list.isEmpty()) {
            eventsummarybinding.setEvent(eventview);
            eventsummarybinding.executePendingBindings();
            return;
        }
        // Only the first payload is read, and it must be a Bundle or the cast throws
        // ClassCastException. The event is still set, so mEvent holds the new item for the menu
        // code.
        Bundle bundle = (Bundle) list.get(0);
        eventsummarybinding.setEvent(eventview);
        ImageView imageview = eventsummarybinding.iconView;
        TextView textview = eventsummarybinding.titleText;
        Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload");
        // Keys are checked independently, so one Bundle can update several views, and unknown keys
        // are ignored. Some keys carry their display text under a second key, for example
        // startDate with formatedStartDate.
        Iterator iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("title")) {
                Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET TITLE");
                eventsummarybinding.dateText.setText(eventsummarybinding.mEvent.title);
            }
            if (key.equals("organiser")) {
                Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET ORGANISER");
                eventsummarybinding.subtitleText.setText(bundle.getString("organiser"));
            }
            if (key.equals("startDate")) {
                Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET STARTDATE");
                eventsummarybinding.durationText.setText(bundle.getString("formatedStartDate"));
                // A new start date can move the event into or out of the starting-soon window, so
                // the join area is re-evaluated here as well as for joinMeet. With both keys
                // present it runs twice.
                updateJoinButton(eventview);
            }
            if (key.equals("joinMeet")) {
                Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET SHOW_JOIN_BUTTON");
                updateJoinButton(eventview);
            }
            if (key.equals("endDate")) {
                Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET ENDDATE");
                eventsummarybinding.countText.setText(bundle.getString("formatedEndDate"));
            }
            if (key.equals("isRecurrence")) {
                Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET RECURRENCE");
                if (bundle.getBoolean("isRecurrence")) {
                    Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET RECURRENCE VISIBLE");
                    imageview.setVisibility(View.VISIBLE);
                } else {
                    Logger2.log(Log.DEBUG, "EventItemViewViewHolder", "has payload SET RECURRENCE GONE");
                    imageview.setVisibility(View.GONE);
                }
            }
            if (key.equals("recurringType")) {
                RecurringType recurringtype = RecurringType.stringToEnum(bundle.getString("recurringType"));
                String formattedRecurrenceText = bundle.getString("formattedRecurrenceType");
                // Text shows only when formatted text exists and the type is not NONE. INVISIBLE,
                // unlike GONE, still reserves the view's space.
                if (!TextUtils.isEmpty(formattedRecurrenceText) && recurringtype != RecurringType.NONE) {
                    textview.setVisibility(View.VISIBLE);
                    textview.setText(formattedRecurrenceText);
                } else {
                    textview.setVisibility(View.INVISIBLE);
                }
            }
            // Stored on the bound event rather than shown, so later reads of mEvent see the new
            // text.
            if (key.equals("formattedRecurrenceText"))
                eventsummarybinding.mEvent.formattedRecurrenceText = bundle.getString("formattedRecurrenceText");
        }
    }

    /**
     * Uses the same isStartingSoon test that the edit action passes to the editor. invalidateAll
     * then schedules every binding expression to be re-evaluated.
     */
    public final void updateJoinButton(EventView eventview) {
        boolean flag = viewModel.isStartingSoon(eventview.startDate);
        EventSummaryBinding eventsummarybinding = binding;
        if (flag)
            eventsummarybinding.detailsLayout.setVisibility(View.VISIBLE);
        else
            eventsummarybinding.detailsLayout.setVisibility(View.GONE);
        eventsummarybinding.invalidateAll();
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextmenu, android.view.View view, ContextMenu.ContextMenuInfo contextmenuinfo) {
        // Details is always offered. Order values set display order, so Join (order 0) appears
        // above it when present. IDs 101 to 104 are what onMenuItemClick switches on.
        MenuItem menuitem = contextmenu.add(0, 101, 1, R.string.details_title);
        // One Intent is shared by every item and carries the bound event as a Parcelable, so the
        // menu acts on the event bound when it was opened.
        Intent intent = new Intent();
        EventSummaryBinding eventsummarybinding = binding;
        intent.putExtra("event_view", ((Parcelable) (eventsummarybinding.mEvent)));
        menuitem.setActionView(view);
        menuitem.setIntent(intent);
        menuitem.setOnMenuItemClickListener(this);
        // Edit and Delete are added only when the configured user identity equals the event's
        // organiser id.
        if (MobileConfig.getInstance().getUserIdentity().equals(eventsummarybinding.mEvent.getOrganiserId())) {
            MenuItem menuitem1 = contextmenu.add(0, 102, 2, R.string.schedule_item_menu_edit);
            menuitem1.setActionView(view);
            menuitem1.setIntent(intent);
            menuitem1.setOnMenuItemClickListener(this);
            MenuItem menuitem2 = contextmenu.add(0, 103, 3, R.string.delete_ok_button);
            menuitem2.setActionView(view);
            menuitem2.setIntent(intent);
            menuitem2.setOnMenuItemClickListener(this);
        }
        // 600000 ms is 10 minutes, so for a 10:30 start Join appears from 10:20 and stays for
        // every later time, since only the start is checked.
        long event = eventsummarybinding.mEvent.startDate.getTime() - 600000L; // 10 min
        if (event <= System.currentTimeMillis()) {
            //start event few minutes before.
            MenuItem menuitem3 = contextmenu.add(0, 104, 0, R.string.join);
            menuitem3.setIntent(intent);
            menuitem3.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem) {
        EventView eventview = (EventView) menuitem.getIntent().getParcelableExtra("event_view");
        int i = menuitem.getItemId();
        EventListViewModel eventlistviewmodel = viewModel;
        switch (i) {
            case 101:
                // getClass() here only forces a NullPointerException if the view model is null.
                eventlistviewmodel.getClass();
                // The activity must be a MainFragmentActivity or the cast fails. The fragment
                // receives the event under the eventViewObj argument key.
                Fragment fragment = new EventDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("eventViewObj", eventview);
                fragment.setArguments(bundle);
                ((MainFragmentActivity) eventlistviewmodel.activity).showFragment(fragment, true);
                return true;

            case 102:
                eventlistviewmodel.fragment.openEventEditor(eventview.event, eventlistviewmodel.isStartingSoon(eventview.startDate));
                return true;

            case 103:
                String content = eventlistviewmodel.activity.getString(R.string.delete_confirmation);
                // Recurring events get the delete-all string with a question mark appended instead
                // of the plain confirmation.
                if (eventview.getRecurringType() != RecurringType.NONE)
                    content = eventlistviewmodel.activity.getString(R.string.schedule_item_menu_delete_all) + "?";
                AlertDialog.Builder builder = new AlertDialog.Builder(eventlistviewmodel.activity);
                builder.setTitle(eventview.title);
                builder.setMessage(content);
                // The delete listener is attached only to the OK button, and Cancel is wired to
                // DismissClickListener.
                DeleteEventClickListener listener = new DeleteEventClickListener(eventlistviewmodel, eventview);
                builder.setPositiveButton(eventlistviewmodel.activity.getString(R.string.button_ok), listener);
                builder.setNegativeButton(eventlistviewmodel.activity.getString(R.string.button_cancel), new DismissClickListener());
                builder.show();
                return true;

            case 104:
                // The shared formatter is created lazily on the first join, with no listener, and
                // reused afterwards.
                if (EventTextFormatter.instance == null) {
                    eventlistviewmodel.getClass();
                    EventTextFormatter eventtextformatter = new EventTextFormatter();
                    eventtextformatter.listener = null;
                    EventTextFormatter.instance = eventtextformatter;
                }
                EventTextFormatter.instance.joinMeeting(eventlistviewmodel.activity, eventview);
                return true;
        }
        // Returning false for any other ID leaves the click to other handlers.
        return false;
    }
}
