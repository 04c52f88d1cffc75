// Stand-in for the time-zone picker library the app's scheduled presence screen uses (not served by a
// registry): the members the app calls, over java.time's zone rules.
package timezone;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimeZone;

/**
 * The zones the picker offers, ordered by offset and then by name, with their offsets taken at
 * timeMillis. The default zone is always in the list.
 */
public final class TimeZoneData {
    public final Context context;
    public final String defaultTimeZoneId;
    public final long timeMillis;
    public final ArrayList<EventAccountInfo> zones = new ArrayList<>();

    public TimeZoneData(Context context, String defaultTimeZoneId, long timeMillis) {
        this.context = context;
        this.defaultTimeZoneId = defaultTimeZoneId;
        this.timeMillis = timeMillis;
        boolean hasDefault = false;
        for (String id : TimeZone.getAvailableIDs()) {
            // Region/City ids only; the Etc/ and SystemV/ aliases and bare abbreviations are left out.
            if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/")) {
                continue;
            }
            zones.add(new EventAccountInfo(TimeZone.getTimeZone(id), timeMillis));
            if (id.equals(defaultTimeZoneId)) {
                hasDefault = true;
            }
        }
        if (!hasDefault && defaultTimeZoneId != null && defaultTimeZoneId.length() > 0) {
            zones.add(new EventAccountInfo(TimeZone.getTimeZone(defaultTimeZoneId), timeMillis));
        }
        Collections.sort(zones, new Comparator<EventAccountInfo>() {
            @Override
            public int compare(EventAccountInfo a, EventAccountInfo b) {
                if (a.offsetMillis != b.offsetMillis) {
                    return a.offsetMillis < b.offsetMillis ? -1 : 1;
                }
                return a.timeZoneId.compareTo(b.timeZoneId);
            }
        });
    }

    /** Position of the zone with this id, or -1 when it is not listed. */
    public int findIndexByTimeZoneId(String timeZoneId) {
        for (int i = 0; i < zones.size(); i++) {
            if (zones.get(i).timeZoneId.equals(timeZoneId)) {
                return i;
            }
        }
        return -1;
    }

    public EventAccountInfo get(int index) {
        return zones.get(index);
    }

    public int size() {
        return zones.size();
    }
}
