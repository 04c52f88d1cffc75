package app.calls;

import android.os.Bundle;

/**
 * A party of a group call log item (agent, forwarded-to, handler): id, name and number, any of
 * them may be null.
 */
public final class CallLogParticipant {
    public String id;
    public String name;
    public String number;

    public CallLogParticipant(int unused) {
    }

    /** Reads the keys id, name and number; missing keys give null. */
    public static CallLogParticipant fromBundle(Bundle bundle) {
        CallLogParticipant result = new CallLogParticipant(10);
        result.id = bundle.getString("id");
        result.name = bundle.getString("name");
        result.number = bundle.getString("number");
        return result;
    }
}
