package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.Filter;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.rx.services.events.model.EventParticipant;
import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.adapter.EventView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.participants.ParticipantsFragment;
import com.google.android.material.chip.Chip;

import java.util.Arrays;

/**
 * The meetings list loads from the backend; a new meeting gets a weekly recurrence from the
 * recurrence picker (opened from the create form's repeat row) and is saved with it.
 */
@RunWith(AppTestRunner.class)
public class EventRecurrenceTest extends MainScreenSession {
    private static EventView find(EventListFragment list, String title) {
        for (EventView view : list.getAdapter().events) {
            if (view.event != null && title.equals(view.title)) return view;
        }
        return null;
    }

    @Test
    public void newMeetingIsSavedWithAWeeklyRecurrence() throws Exception {
        EventListFragment list = AppSession.show(main, new EventListFragment());
        AppSession.await(() -> find(list, "Weekly sync") != null);

        shadowOf(main).clickMenuItem(R.id.menu_add_conference);
        ShadowLooper.idleMainLooper();
        EventDetailFragment form = (EventDetailFragment) main.getSupportFragmentManager().findFragmentByTag("create_event");
        form.binding.descriptionEdit.setText("Planning");
        assertTrue(form.binding.recurrenceRow.performClick());
        // The repeat row's popup: item 11 opens the custom recurrence editor.
        new RecurrenceMenuItemListener(form).onMenuItemClick(new RoboMenuItem(11));
        ShadowLooper.idleMainLooper();

        EventRecurrenceFragment picker = (EventRecurrenceFragment) main.getSupportFragmentManager().findFragmentByTag("repeat");
        picker.binding.typeInput.getOnItemClickListener().onItemClick(null, null, EventRecurrenceFragment.Period.WEEKLY.ordinal(), 0);
        assertEquals(View.VISIBLE, picker.binding.extraFieldsGroup.getVisibility());
        assertEquals(View.GONE, picker.binding.cityLayout.getVisibility());
        // With no weekday checked Done is disabled; Monday and Friday are then picked.
        assertFalse(picker.binding.toolbar.getMenu().findItem(R.id.rp_picker_done_item).isEnabled());
        picker.binding.toggleB.performClick();
        picker.binding.toggleA.performClick();
        assertTrue(picker.binding.toolbar.getMenu().findItem(R.id.rp_picker_done_item).isEnabled());
        picker.binding.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isAdded());

        Event edited = form.binding.event;
        assertEquals(RecurringType.WEEKLY, edited.getRecurringType());
        assertEquals(Arrays.asList("MO", "FR"), edited.getDaysOfWeek());

        form.binding.toolbar.getMenu().performIdentifierAction(1, 0);
        AppSession.await(() -> find(list, "Planning") != null);
        Event saved = find(list, "Planning").event;
        assertEquals(RecurringType.WEEKLY, saved.getRecurringType());
        assertEquals(Arrays.asList("MO", "FR"), saved.getDaysOfWeek());
    }

    /** The week start the server gives alice (Sunday) decides where a numbered fortnightly recurrence ends. */
    @Test
    public void serversWeekStartEndsANumberedRecurrence() throws Exception {
        AppSession.show(main, new EventListFragment());
        AppSession.await(() -> "SU".equals(MobileConfig.getInstance().getString(MobileConfig.Keys.FirstDayOfWeek, null)));
        shadowOf(main).clickMenuItem(R.id.menu_add_conference);
        ShadowLooper.idleMainLooper();
        EventDetailFragment form = (EventDetailFragment) main.getSupportFragmentManager().findFragmentByTag("create_event");
        // What the recurrence picker hands back: every other week on Tuesday and Sunday, four times, from Tuesday 1 January 2030.
        Event event = form.binding.event;
        event.setStartDateTime("2030-01-01T09:00:00Z");
        event.setEndDateTime("2030-01-01T10:00:00Z");
        event.setRecurringType(RecurringType.BIWEEKLY);
        event.setDaysOfWeek(Arrays.asList("TU", "SU"));
        event.setRecurrenceRangeType(RecurrenceRangeType.NUMBERED);
        event.setNumberOfOccurrences(4);
        Bundle result = new Bundle();
        result.putParcelable("event_object", event);
        main.getSupportFragmentManager().setFragmentResult("repeat_req_code", result);
        ShadowLooper.idleMainLooper();
        // Weeks from Sunday: 1, 13, 15 and 27 January (from Monday it would end on the 20th).
        assertTrue(form.binding.event.getEndDate(), form.binding.event.getEndDate().startsWith("2030-01-27"));
    }

    /** A new meeting's participant is found through the contacts search of the participants row's picker and saved with it. */
    @Test
    public void participantPickedFromTheContactsIsSaved() throws Exception {
        EventListFragment list = AppSession.show(main, new EventListFragment());
        shadowOf(main).clickMenuItem(R.id.menu_add_conference);
        ShadowLooper.idleMainLooper();
        EventDetailFragment form = (EventDetailFragment) main.getSupportFragmentManager().findFragmentByTag("create_event");
        form.binding.descriptionEdit.setText("Kick-off");
        assertTrue(form.binding.attendeesRow.performClick());
        ShadowLooper.idleMainLooper();
        ParticipantsFragment picker = (ParticipantsFragment) main.getSupportFragmentManager().findFragmentByTag("participants");
        // What typing "Bob" in the search field does: the filter runs on a worker thread, as on a device (Robolectric's
        // Filter runs it where it is called, and the server's answer comes through the main looper); a suggestion is tapped.
        Filter search = picker.adapter.getFilter();
        new Thread(() -> search.filter("Bob")).start();
        AppSession.await(() -> picker.adapter.getCount() > 0);
        picker.binding.headerText.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(1, picker.binding.chipGroup.getChildCount());
        picker.binding.searchField.getMenu().performIdentifierAction(1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Bob Baker", ((Chip) form.binding.categoryChips.getChildAt(0)).getText().toString());

        form.binding.toolbar.getMenu().performIdentifierAction(1, 0);
        AppSession.await(() -> find(list, "Kick-off") != null);
        EventParticipant saved = find(list, "Kick-off").event.getEventParticipants().get(0);
        assertEquals("Bob Baker", saved.getDisplayName());
    }
}
