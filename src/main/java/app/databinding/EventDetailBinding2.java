/*
 * Binds an event-editing screen. An Event, a CreateEventViewModel and an EventDetailFragment come
 * in through setters, and each setter ORs its bit into dirtyFlags and asks for a rebind.
 * executeBindings() takes and clears those bits under the object's lock, then refreshes only the
 * text views whose sources changed; on a full pass it also wires eight clickable views to
 * IndexClickListeners. Each listener calls back into onItemSelected() with its index, which
 * forwards to the view model (pickers, note dialog) or to the fragment (time zone picker, reminder
 * option).
 */
package app.databinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ExpandingTextView;
import com.evrizo.mobile.android.ui.fragments.ContactSelectListener;
import com.evrizo.mobile.android.ui.fragments.EventDetailFragment;
import com.evrizo.mobile.android.ui.viewmodels.CreateEventViewModel;
import com.evrizo.mobile.android.ui.viewmodels.TitleInputListener;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import androidx.databinding.adapters.TextViewBindingAdapter;
import timezone.TimeZonePickerDialog;
import app.ui.click.IndexClickListener;

public final class EventDetailBinding2 extends EventDetailBinding implements IndexClickListener.IndexCallback {
    /**
     * Maps the ids of views that have ids but no binding expressions to slots 14 to 43 of the
     * 44-entry array that mapBindings() fills; the constructor reads slots 0 to 13, which hold the
     * root and the views with bindings.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Each listener carries a fixed index and routes clicks to onItemSelected(); the number in the
     * name matches the switch case there, not the order in which the listeners are built.
     */
    public final IndexClickListener onClickListener1;
    public final IndexClickListener onClickListener2;
    public final IndexClickListener onClickListener3;
    public final IndexClickListener onClickListener4;
    public final IndexClickListener onClickListener5;
    public final IndexClickListener onClickListener6;
    public final IndexClickListener onClickListener7;
    public final IndexClickListener onClickListener8;
    /**
     * Pending-change bits: 1 fragment, 2 event, 4 view model, 8 full rebind. executeBindings()
     * also ORs 16 or 32 (name empty or not) and 64 or 128 (note empty or not) into its local copy
     * only.
     */
    public long dirtyFlags;

    public EventDetailBinding2(DataBindingComponent component, View view) {
        // Walks the inflated view tree once, filling 44 slots from binding tags and from
        // viewIdToIndex, and hands the array to the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 44, null, viewIdToIndex));
    }

    private EventDetailBinding2(DataBindingComponent component, View view, Object[] objArr) {
        // The casts must follow the parameter order of the base constructor; a slot holding a view
        // of another type fails here with ClassCastException.
        super(component, view, (ChipGroup) objArr[20], (RelativeLayout) objArr[10], (EditText) objArr[1], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (RelativeLayout) objArr[18], (TextView) objArr[22], (ExpandingTextView) objArr[31], (TextView) objArr[11], (TextView) objArr[13], (RelativeLayout) objArr[7], (RelativeLayout) objArr[30], (RelativeLayout) objArr[9], (RelativeLayout) objArr[12], (Toolbar) objArr[14], (TextView) objArr[8], (TextView) objArr[6], (TextView) objArr[39], (View) objArr[29], (View) objArr[17]);
        // Starts with every bit set; invalidateAll() at the end replaces this with bit 8 alone.
        this.dirtyFlags = -1;
        // The tags on bound views only served to locate them during mapBindings(); now that the
        // fields hold the views, the tags are cleared.
        this.dateRow.setTag(null);
        this.descriptionEdit.setTag(null);
        this.endText.setTag(null);
        this.locationText.setTag(null);
        this.reminderText.setTag(null);
        this.repeatText.setTag(null);
        this.startText.setTag(null);
        this.titleText.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.alertRow.setTag(null);
        this.travelRow.setTag(null);
        this.colorRow.setTag(null);
        this.saveText.setTag(null);
        this.cancelText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(view);
        // The listeners are created before invalidateAll() so that the first pass, which carries
        // bit 8, can attach them.
        this.onClickListener1 = new IndexClickListener(this, 1);
        this.onClickListener4 = new IndexClickListener(this, 4);
        this.onClickListener5 = new IndexClickListener(this, 5);
        this.onClickListener7 = new IndexClickListener(this, 7);
        this.onClickListener6 = new IndexClickListener(this, 6);
        this.onClickListener2 = new IndexClickListener(this, 2);
        this.onClickListener8 = new IndexClickListener(this, 8);
        this.onClickListener3 = new IndexClickListener(this, 3);
        // Sets bit 8 and schedules the first bind. Without it the click listeners would never be
        // attached, because no setter sets bit 8.
        invalidateAll();
    }

    static {
        viewIdToIndex.put(R.id.toolbar, 14);
        viewIdToIndex.put(R.id.ll_title, 15);
        viewIdToIndex.put(R.id.imageView, 16);
        viewIdToIndex.put(R.id.view_title, 17);
        viewIdToIndex.put(R.id.ll_participant, 18);
        viewIdToIndex.put(R.id.people_imageView, 19);
        viewIdToIndex.put(R.id.chipGroup, 20);
        viewIdToIndex.put(R.id.participants_progress_bar, 21);
        viewIdToIndex.put(R.id.participant_hint, 22);
        viewIdToIndex.put(R.id.rr_event_time, 23);
        viewIdToIndex.put(R.id.iv_time, 24);
        viewIdToIndex.put(R.id.from_layout, 25);
        viewIdToIndex.put(R.id.from_label, 26);
        viewIdToIndex.put(R.id.to_layout, 27);
        viewIdToIndex.put(R.id.to_label, 28);
        viewIdToIndex.put(R.id.view_divider, 29);
        viewIdToIndex.put(R.id.rl_repeat, 30);
        viewIdToIndex.put(R.id.recurrence_error, 31);
        viewIdToIndex.put(R.id.repeat_layout, 32);
        viewIdToIndex.put(R.id.iv_repeat, 33);
        viewIdToIndex.put(R.id.tv_recurrent, 34);
        viewIdToIndex.put(R.id.iv_notes, 35);
        viewIdToIndex.put(R.id.tv_note, 36);
        viewIdToIndex.put(R.id.iv_time_zone, 37);
        viewIdToIndex.put(R.id.tv_time_zone, 38);
        viewIdToIndex.put(R.id.tv_time_zone_value, 39);
        viewIdToIndex.put(R.id.rl_set_reminder, 40);
        viewIdToIndex.put(R.id.iv_reminder, 41);
        viewIdToIndex.put(R.id.tv_reminder_email, 42);
        viewIdToIndex.put(R.id.tv_reminder_sms, 43);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass sets fresh bits and gets another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read once into locals; the rest of the pass uses this snapshot even if a
        // setter replaces them in the meantime.
        Event event = this.event;
        CreateEventViewModel createEventViewModel = this.eventViewModel;
        boolean hasDescription = false;
        String descriptionValue = null;
        String reminderValue;
        String repeatValue;
        String description;
        String noteValue;
        boolean hasNote;
        String titleValue;
        String endValue;
        String locationValue;
        String cancelValue;
        String startValue;
        // 0xe is bits 2|4|8: the event, the view model or a full rebind. With only the fragment
        // bit (1) set, nothing here runs and no view changes.
        if ((flags & 0xeL) != 0L) {
            Integer reminder;
            Integer repeat;
            if (event != null) {
                reminder = event.getMinutesBeforeMeetingReminder();
                repeat = event.getMinutesBeforeMeetingSMS();
            } else {
                reminder = null;
                repeat = null;
            }
            // A missing minute count becomes 0 before formatting, so a null Event or a null field
            // still yields getReminderText(0) when a view model is present.
            int reminderInterval = reminder == null ? 0 : reminder.intValue();
            int repeatInterval = repeat == null ? 0 : repeat.intValue();
            // Without a view model both reminder texts stay null, and the reminder views are set
            // to null text.
            if (createEventViewModel != null) {
                reminderValue = createEventViewModel.getReminderText(reminderInterval);
                repeatValue = createEventViewModel.getReminderText(repeatInterval);
            } else {
                repeatValue = null;
                reminderValue = null;
            }
            // 0xa is bits 2|8: only a new event or a full rebind refreshes the name and the note;
            // a view model change alone leaves them untouched.
            long eventFlags = flags & 0xaL;
            if (eventFlags != 0L) {
                if (event != null) {
                    description = event.getName();
                    noteValue = event.getNote();
                } else {
                    noteValue = null;
                    description = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a null event and an event with an
                // empty name both count as empty.
                boolean descriptionEmpty = TextUtils.isEmpty(description);
                boolean noteEmpty = TextUtils.isEmpty(noteValue);
                hasDescription = !descriptionEmpty;
                hasNote = !noteEmpty;
                if (eventFlags != 0L) {
                    // Records the branch taken in the local flags: 32 for a non-empty name, 16 for
                    // an empty one. 128 and 64 play the same role for the note.
                    flags |= !descriptionEmpty ? 32L : 16L;
                }
                if ((flags & 0xaL) != 0L) {
                    flags |= !noteEmpty ? 128L : 64L;
                }
            } else {
                hasDescription = false;
                hasNote = false;
                noteValue = null;
                description = null;
            }
            // 0xc is bits 4|8: the date, time and recurrence texts depend only on the view model.
            // Example: setViewModel() alone gives flags 4, so 0xc matches but 0xa does not, and
            // the name and note views keep their text.
            if ((flags & 0xcL) != 0L && createEventViewModel != null) {
                // titleText and startText receive the false date and time, endText and
                // locationText the true ones, and cancelText the recurrence text.
                titleValue = createEventViewModel.formatDate(false);
                cancelValue = createEventViewModel.getRecurrenceText();
                startValue = createEventViewModel.formatTime(false);
                endValue = createEventViewModel.formatDate(true);
                locationValue = createEventViewModel.formatTime(true);
            } else {
                locationValue = null;
                startValue = null;
                endValue = null;
                titleValue = null;
                cancelValue = null;
            }
        } else {
            // With no relevant bit set every value is reset, and the matching setText calls below
            // are skipped by the same masks.
            hasNote = false;
            noteValue = null;
            repeatValue = null;
            reminderValue = null;
            locationValue = null;
            startValue = null;
            endValue = null;
            titleValue = null;
            cancelValue = null;
            description = null;
        }
        // Recomputed here because the earlier variable lives only inside the branch. With bit 2 or
        // 8 set, an empty name or note is shown as "" instead of null; for example, a null name
        // becomes "".
        long eventFlags = flags & 0xaL;
        if (eventFlags != 0L) {
            descriptionValue = hasDescription ? description : "";
            if (!hasNote) {
                noteValue = "";
            }
        } else {
            // Without the event or full-rebind bits nothing below writes descriptionEdit or
            // saveText, so this null is never shown.
            noteValue = null;
        }
        // Bit 8 comes only from invalidateAll(). Click listeners are therefore attached on the
        // first pass after construction and after any later invalidateAll(), never by the setters.
        if ((8L & flags) != 0L) {
            // The listener's index decides the action in onItemSelected(). dateRow and colorRow
            // set the reminder option through the fragment, alertRow opens the note dialog,
            // travelRow opens the time zone picker, and the four text views open date or time
            // pickers.
            this.dateRow.setOnClickListener(this.onClickListener7);
            this.titleText.setOnClickListener(this.onClickListener4);
            this.startText.setOnClickListener(this.onClickListener3);
            this.endText.setOnClickListener(this.onClickListener2);
            this.locationText.setOnClickListener(this.onClickListener1);
            this.alertRow.setOnClickListener(this.onClickListener5);
            this.travelRow.setOnClickListener(this.onClickListener6);
            this.colorRow.setOnClickListener(this.onClickListener8);
        }
        if (eventFlags != 0L) {
            // descriptionEdit shows the event name and saveText the note, each as "" when empty.
            TextViewBindingAdapter.setText(this.descriptionEdit, descriptionValue);
            TextViewBindingAdapter.setText(this.saveText, noteValue);
        }
        if ((flags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            TextViewBindingAdapter.setText(this.startText, startValue);
            TextViewBindingAdapter.setText(this.endText, endValue);
            TextViewBindingAdapter.setText(this.locationText, locationValue);
            TextViewBindingAdapter.setText(this.cancelText, cancelValue);
        }
        // The reminder texts depend on both the event and the view model, hence the wider 0xe
        // mask. Example: setEvent() alone (flags 2) refreshes these texts, the name and the note,
        // but not the dates.
        if ((flags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.reminderText, reminderValue);
            TextViewBindingAdapter.setText(this.repeatText, repeatValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while a setter or invalidateAll() has left bits that executeBindings() has not yet
        // cleared.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits 1, 2 and 4 are dropped. No update
            // is lost, because every mask executeBindings() tests includes 8.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void setEvent(Event event) {
        // The event is stored before the bit is set, so a pass triggered by requestRebind() reads
        // the new event.
        this.event = event;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 18 is the id that setVariable() maps back to setEvent(); observers of this binding
        // receive it as the changed property.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setFragment(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
        synchronized (this) {
            // No mask in executeBindings() tests bit 1, so a new fragment triggers a pass that
            // changes no view. The fragment matters only in onItemSelected() cases 6 to 8.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setViewModel(CreateEventViewModel createEventViewModel) {
        this.eventViewModel = createEventViewModel;
        synchronized (this) {
            // Bit 4 refreshes the date, time, recurrence and reminder texts.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Always false: no observable field is watched, so field notifications never mark this
        // binding dirty.
        return false;
    }

    /**
     * Variable ids as notified by the setters: 18 the event, 19 the fragment, 31 the view model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // A known id with a value of another type fails in the cast with ClassCastException; null
        // passes through to the setter.
        if (variableId == 18) {
            setEvent((Event) variable);
        } else if (variableId == 19) {
            setFragment((EventDetailFragment) variable);
        } else if (variableId == 31) {
            setViewModel((CreateEventViewModel) variable);
        } else {
            // Unknown ids report false without touching any state.
            return false;
        }
        return true;
    }

    @Override
    public final void onItemSelected(int index) {
        // Cases 1 to 5 use the view model and cases 6 to 8 the fragment; index 0 and any other
        // value do nothing. Each case checks its target for null, so a click that arrives before
        // the matching setter has run is ignored.
        switch (index) {
            case 0:
            default:
                return;
            // Index 1 (locationText) opens the time picker with true and index 3 (startText) with
            // false; indices 2 (endText) and 4 (titleText) do the same for the date picker.
            case 1:
                CreateEventViewModel createEventViewModel = this.eventViewModel;
                if (createEventViewModel != null) {
                    createEventViewModel.showTimePicker(true);
                    return;
                }
                return;
            case 2:
                CreateEventViewModel createEventViewModel2 = this.eventViewModel;
                if (createEventViewModel2 != null) {
                    createEventViewModel2.showDatePicker(true);
                    return;
                }
                return;
            case 3:
                CreateEventViewModel createEventViewModel3 = this.eventViewModel;
                if (createEventViewModel3 != null) {
                    createEventViewModel3.showTimePicker(false);
                    return;
                }
                return;
            case 4:
                CreateEventViewModel createEventViewModel4 = this.eventViewModel;
                if (createEventViewModel4 != null) {
                    createEventViewModel4.showDatePicker(false);
                    return;
                }
                return;
            case 5:
                CreateEventViewModel createEventViewModel5 = this.eventViewModel;
                if (createEventViewModel5 != null) {
                    // Note editor dialog, prefilled with the current note
                    EditText noteEdit = new EditText(createEventViewModel5.activity);
                    // The note is read through the view model's binding and its event, not through
                    // this binding's own event field. Only a non-empty note is copied, so the box
                    // starts blank for a null or empty note.
                    if (!TextUtils.isEmpty(createEventViewModel5.binding.event.getNote())) {
                        noteEdit.setText(createEventViewModel5.binding.event.getNote());
                    }
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(createEventViewModel5.activity);
                    EvrizoApplication application = EvrizoApplication.instance;
                    String title = EvrizoApplication.ContextHolder.getContext().getString(R.string.detail_note_tile);
                    builder.setTitle(title);
                    builder.setView(noteEdit);
                    // OK hands the view model and the edit box to TitleInputListener; Cancel
                    // passes a null listener, which only dismisses the dialog.
                    builder.setPositiveButton(EvrizoApplication.ContextHolder.getContext().getString(R.string.button_ok),
                            new TitleInputListener(createEventViewModel5, noteEdit));
                    builder.setNegativeButton(EvrizoApplication.ContextHolder.getContext().getString(R.string.button_cancel), null);
                    // The dialog is built and shown at once; no reference to it is kept.
                    builder.create().show();
                    return;
                }
                return;
            case 6:
                EventDetailFragment eventDetailFragment = this.fragment;
                if (eventDetailFragment != null) {
                    TimeZonePickerDialog picker = new TimeZonePickerDialog();
                    Bundle bundle = new Bundle();
                    // The calendar is set to the current moment in the fragment's time zone, and
                    // its millis and zone id seed the picker. An id that TimeZone.getTimeZone()
                    // does not recognise falls back to GMT.
                    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone(eventDetailFragment.timeZone));
                    bundle.putLong("bundle_event_start_time", calendar.getTimeInMillis());
                    bundle.putString("bundle_event_time_zone", calendar.getTimeZone().getID());
                    bundle.putString("searchBoxHint",
                            eventDetailFragment.getResources().getString(R.string.timezone_search));
                    picker.setArguments(bundle);
                    // The picker reports its choice back through a ContactSelectListener built on
                    // the fragment.
                    picker.listener = new ContactSelectListener(eventDetailFragment);
                    // The picker is shown through the hosting activity's support fragment manager
                    // under a fixed tag, so the fragment must be attached for getActivity() to be
                    // non-null.
                    picker.show(eventDetailFragment.getActivity().getSupportFragmentManager(), "timeZonePickerDialogFragment");
                    return;
                }
                return;
            case 7:
                EventDetailFragment eventDetailFragment2 = this.fragment;
                if (eventDetailFragment2 != null) {
                    // Index 7 (dateRow) passes true and index 8 (colorRow) passes false.
                    eventDetailFragment2.setReminderOption(true);
                    return;
                }
                return;
            case 8:
                EventDetailFragment eventDetailFragment3 = this.fragment;
                if (eventDetailFragment3 != null) {
                    eventDetailFragment3.setReminderOption(false);
                    return;
                }
                return;
        }
    }
}
