/*
 * Converts conference participants between the SDK's Participant objects and the engine's
 * Conference.Participant and Participants types, in both directions. The public list methods loop
 * over the input and pass each element to a private per-participant method. That method copies id,
 * business phone, email, first name, last name and mobile phone field by field. Unmarshalled
 * entries are created as ParticipantImpl instances.
 */
package com.evrizo.engine.sdk.conference.impl;

import com.evrizo.engine.Conference;
import com.evrizo.engine.Participants;
import com.evrizo.engine.sdk.conference.Participant;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantMarshaller {
    public static Participants marshal(List<Participant> participants)
    {
        Participants rtn = new Participants();

        // A null list throws NullPointerException here; an empty list yields an empty
        // Participants.
        for (Participant participant : participants)
        {
            rtn.add(marshal(participant));
        }

        return rtn;
    }

    public static List<Participant> unmarshal(Participants participants)
    {
        List<Participant> rtn = new ArrayList<Participant>();
        // Participants is read through size() and get(index), so this loop is index-based, and it
        // keeps the source order.
        for (int index = 0; index < participants.size(); index ++)
        {
            rtn.add(unmarshal(participants.get(index)));
        }
        return rtn;
    }

    private static Conference.Participant marshal(Participant participant)
    {
        Conference.Participant rtn = new Conference.Participant();
        rtn.setId(participant.getId());
        rtn.setBusinessPhone(participant.getBusinessPhone());
        rtn.setEmail(participant.getEmail());
        rtn.setFirstName(participant.getFirstName());
        rtn.setLastName(participant.getLastName());
        rtn.setMobilePhone(participant.getMobilePhone());

        return rtn;
    }

    private static Participant unmarshal(Conference.Participant participant)
    {
        Participant rtn = new ParticipantImpl();
        rtn.setId(participant.getId());
        rtn.setBusinessPhone(participant.getBusinessPhone());
        rtn.setEmail(participant.getEmail());
        rtn.setFirstName(participant.getFirstName());
        rtn.setLastName(participant.getLastName());
        rtn.setMobilePhone(participant.getMobilePhone());

        return rtn;

    }

}
