/*
 * Receives fragment results for the event detail screen and applies them to the fragment's event
 * binding, view model and participant map. The requestCode given at construction decides which key
 * is honoured: 0 accepts only the recurrence result and any other code only the participants
 * result. Any other key is ignored.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;

import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.EventParticipant;
import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class EventResultListener
    implements androidx.fragment.app.FragmentResultListener
{

    public final int requestCode;
    public final EventDetailFragment fragment;

    public EventResultListener(EventDetailFragment fragment, int requestCode)
    {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result)
    {
        switch (requestCode) {
            case 0:
                // The returned event replaces the bound one. An END_DATE recurrence has its event
                // times synced, and a NUMBERED one has its end day computed, before binding.
                if (requestKey.equals("repeat_req_code")) {
                    Event event = (Event) result.getParcelable("event_object");
                    if (event != null && event.getRecurrenceRangeType() == RecurrenceRangeType.END_DATE) {
                        fragment.viewModel.syncEventTimes(event);
                    } else if (event != null && event.getRecurrenceRangeType() == RecurrenceRangeType.NUMBERED) {
                        fragment.viewModel.calculateEndDay(event);
                    }
                    fragment.binding.setEvent(event);
                    // Pending bindings run now, so the views show the new event before
                    // updateEventUi runs.
                    fragment.binding.executePendingBindings();
                    fragment.updateEventUi();
                }
                return;

            default:
                LinkedHashMap<String, EventParticipant> participantMap = fragment.participantMap;
                if (requestKey.equals("participants_req_code")) {
                    ArrayList<EventParticipant> participants = result.getParcelableArrayList("listParam");
                    // A missing list leaves the participants as they were.
                    if (participants != null) {
                        // The map is rebuilt from scratch, keyed by display name. For duplicate
                        // names only the first participant is kept and flagged, while the full
                        // list, duplicates included, goes to the event.
                        participantMap.clear();
                        fragment.binding.event.setEventParticipants(participants);
                        for (EventParticipant participant : participants) {
                            if (!participantMap.containsKey(participant.getDisplayName())) {
                                participant.setShowDetailsWithName(EventParticipant.hasNameWithoutId(participant));
                                participantMap.put(participant.getDisplayName(), participant);
                            }
                        }
                        if (participants.isEmpty()) {
                            participantMap.clear();
                        }
                        fragment.onParticipantsChanged(participants);
                    }
                }
                return;
        }
    }
}
