/*
 * Fills an event row from an EventView and a FragmentHostViewModel, updating only the views whose
 * inputs changed. The two setters store their variable, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under a lock, derives strings and visibilities
 * for the bits that were set, and writes them to the views. The action button's click comes back
 * through an IndexClickListener to onItemSelected, which uses a shared EventTextFormatter to join
 * the meeting. The constructor calls invalidateAll so that the first pass sets every view.
 */
package app.databinding;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.click.IndexClickListener;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.EventParticipant;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.ui.EventTextFormatter;
import com.evrizo.mobile.android.ui.adapter.EventView;
import com.evrizo.mobile.android.ui.viewmodels.FragmentHostViewModel;

import java.util.Date;

/**
 * Dirty bits: 1 is the event, 2 is the view model, and 4 is a full rebind requested by invalidateAll().
 */
public final class EventItemBindingImpl extends EventItemBinding implements IndexClickListener.IndexCallback {
    /**
     * Maps three layout ids to slots 12 to 14 of the 15-slot array that mapBindings fills. None of
     * those three slots is passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor and attached to actionButton only on a pass that has bit 4
     * set. onItemSelected ignores the index it reports.
     */
    public final IndexClickListener mOldViewModelAction;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.content, 12);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.icon3, 13);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.icon, 14);
    }

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 11 come from the views tagged in the layout and slots 12 to 14 from
        // sViewsWithIds. The private constructor then picks views out of the array by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // iconView is slot 9 but the fourth view argument, and slot 0, the root layout, is not
        // passed at all.
        super(bindingComponent, root, (LinearLayout) objects[2], (TextView) objects[1], (TextView) objects[4], (ImageView) objects[9], (ImageButton) objects[3], (TextView) objects[5], (TextView) objects[8], (TextView) objects[11], (TextView) objects[10], (TextView) objects[7],
                (TextView) objects[6]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate each view.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        this.typeText.setTag(null);
        this.locationText.setTag(null);
        this.participantsText.setTag(null);
        this.notesText.setTag(null);
        this.statusText.setTag(null);
        this.timeRangeText.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view.
        setRootTag(root);
        this.mOldViewModelAction = new IndexClickListener(this, 1);
        // invalidateAll() overwrites the -1 with bit 4, so the first executeBindings() runs every block, including the one
        // that sets the click listener.
        invalidateAll();
    }

    @Override
    public final void onItemSelected(int index) {
        // Reads the fields when the click happens, so the click uses the most recently set event
        // and view model, not the values from the last rebind.
        FragmentHostViewModel viewModel = this.mViewModel;
        EventView event = this.mEvent;
        if (viewModel != null) {
            // Creates the shared formatter, with a null listener, on first use. If no view model
            // has been set the click does nothing, and a null event is passed on unchanged.
            if (EventTextFormatter.instance == null) {
                EventTextFormatter formatter = new EventTextFormatter();
                formatter.listener = null;
                EventTextFormatter.instance = formatter;
            }
            EventTextFormatter.instance.joinMeeting(viewModel.activity, event);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventView event = this.mEvent;
        FragmentHostViewModel viewModel = this.mViewModel;
        String title = null;
        String hosts = null;
        String typeName = null;
        String organiser = null;
        String participants = null;
        String notes = null;
        String recurrence = null;
        String timeRange = null;
        float percentAlpha = 0.0f;
        int containerVisibility = 0;
        int notesVisibility = 0;
        int recurrenceVisibility = 0;
        // Mask 7 covers the event (1), the view model (2) and a full rebind (4); the container's
        // visibility depends on both variables.
        if ((7 & dirtyFlags) != 0) {
            Date startTime = event != null ? event.startDate : null;
            // The container is shown from ten minutes before the event starts.
            boolean busy = viewModel != null && startTime != null && startTime.getTime() - 600000 <= System.currentTimeMillis();
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags = busy ? dirtyFlags | 1024 : dirtyFlags | 512;
            }
            // Example: with a 10:00 start, at 9:52 the threshold 9:50 has passed, so the container
            // gets VISIBLE (0); at 9:45 it gets GONE (8). The check runs only during a rebind, so
            // the container does not appear by itself as time passes.
            containerVisibility = busy ? 0 : 8;
            // Mask 5 is the event bit or a full rebind. A change of view model alone skips this
            // block, because the texts depend only on the event.
            if ((5 & dirtyFlags) != 0) {
                RecurringType recurring = null;
                if (event != null) {
                    EvrizoApplication application = EvrizoApplication.instance;
                    String date = DateFormat.getDateFormat(EvrizoApplication.Companion.getContext()).format(event.startDate);
                    String timePattern;
                    if (DateFormat.is24HourFormat(EvrizoApplication.Companion.getContext())) {
                        timePattern = "kk:mm";
                    } else {
                        timePattern = "h:mm aa";
                    }
                    // Produces "<date> <start> - <end>", for example "<date> 9:00 AM - 10:30 AM"
                    // in 12-hour mode. Only the start date is shown, so an event that ends on a
                    // later day shows just its end time.
                    timeRange = new StringBuilder().append(new StringBuilder().append(date).append(" ").append(DateFormat.format(timePattern, event.startDate).toString()).toString()).append(" - ")
                            .append(DateFormat.format(timePattern, event.endDate).toString()).toString();
                    StringBuilder participantsBuilder = new StringBuilder();
                    int participantCount = 0;
                    // Each entry is the display name, followed by " " and the details when the
                    // details are non-empty. Entries are joined by newlines with none after the
                    // last: participants A (details "host") and B give "A host\nB".
                    for (EventParticipant participant : event.getEventParticipants()) {
                        participantCount++;
                        String details = TextUtils.isEmpty(participant.getDetails()) ? "" : " " + participant.getDetails();
                        participantsBuilder.append(participant.getDisplayName());
                        participantsBuilder.append(details);
                        if (participantCount < event.getEventParticipants().size()) {
                            participantsBuilder.append("\n");
                        }
                    }
                    participants = participantsBuilder.toString();
                    recurrence = event.formattedRecurrenceText;
                    organiser = event.getOrganiser();
                    notes = event.getNotes();
                    recurring = event.getRecurringType();
                    typeName = event.getRecurrenceText();
                    title = event.title;
                    // The dial-in numbers come as a comma-separated list and are shown one per line.
                    StringBuilder hostsBuilder = new StringBuilder();
                    // Parts are not trimmed, so "111, 222" gives "111\n 222". An empty string
                    // splits into one empty part, which gives an empty hosts text.
                    String[] hostParts = event.getDialInNumbers().split(",");
                    int hostCount = 0;
                    for (String host : hostParts) {
                        hostCount++;
                        hostsBuilder.append(host);
                        if (hostCount < hostParts.length) {
                            hostsBuilder.append("\n");
                        }
                    }
                    hosts = hostsBuilder.toString();
                }
                // With a null event, notes is null, so the notes view and the icon are hidden.
                // recurring is also null, not NONE, so statusText stays visible at full alpha.
                boolean isNotesEmpty = TextUtils.isEmpty(notes);
                boolean isNoRecurring = recurring == RecurringType.NONE;
                if ((5 & dirtyFlags) != 0) {
                    dirtyFlags = isNotesEmpty ? dirtyFlags | 16 : dirtyFlags | 8;
                }
                // NONE gives alpha 0.5, but the same case also hides statusText.
                percentAlpha = isNoRecurring ? 0.5f : 1.0f;
                notesVisibility = isNotesEmpty ? 8 : 0;
                if ((5 & dirtyFlags) != 0) {
                    dirtyFlags = isNoRecurring ? dirtyFlags | 320 : dirtyFlags | 160;
                }
                recurrenceVisibility = isNoRecurring ? 8 : 0;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, hosts);
            // The icon takes the same visibility as the notes, so it shows only when there are
            // notes.
            this.iconView.setVisibility(notesVisibility);
            TextViewBindingAdapter.setText(this.typeText, typeName);
            TextViewBindingAdapter.setText(this.locationText, organiser);
            TextViewBindingAdapter.setText(this.participantsText, participants);
            TextViewBindingAdapter.setText(this.notesText, notes);
            this.notesText.setVisibility(notesVisibility);
            TextViewBindingAdapter.setText(this.statusText, recurrence);
            this.statusText.setVisibility(recurrenceVisibility);
            TextViewBindingAdapter.setText(this.timeRangeText, timeRange);
            // View.setAlpha exists from API 11 on.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.statusText.setAlpha(percentAlpha);
            }
        }
        // The listener reads the current variables when it fires, so it only needs attaching once,
        // on the full rebind that the constructor triggers.
        if ((4 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.mOldViewModelAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits 1 and 2. Bit 4 passes every mask
            // (7, 5 and 4), so the next pass still updates every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 18 is the event and 30 the view model. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case 18:
                setEvent((EventView) variable);
                return true;
            case 30:
                setViewModel((FragmentHostViewModel) variable);
                return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int localFieldId2) {
        // No observable fields exist, so only the setters and invalidateAll() trigger a rebind.
        return false;
    }

    @Override
    public void setEvent(EventView Event) {
        // The field is stored before the bit is set, and executeBindings reads the fields only
        // after taking the bits, so a pass that sees bit 1 also sees this event.
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers registered on this binding that variable 18 changed.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(FragmentHostViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Same sequence as setEvent, using bit 2 and variable id 30.
        notifyPropertyChanged(30);
        requestRebind();
    }
}
