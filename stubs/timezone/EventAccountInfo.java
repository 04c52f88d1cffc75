// Stand-in for the time-zone picker library the app's scheduled presence screen uses (not served by a
// registry): the members the app calls, over java.time's zone rules.
package timezone;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/**
 * One time zone as the picker lists it: its id, a display name and its offset from GMT at the
 * time the list was built.
 */
public final class EventAccountInfo {
    public final String timeZoneId;
    public final String displayName;
    /** Offset from GMT in milliseconds at the list's reference time. */
    public final int offsetMillis;

    public EventAccountInfo(TimeZone timeZone, long timeMillis) {
        this.timeZoneId = timeZone.getID();
        this.displayName = timeZone.getDisplayName(timeZone.inDaylightTime(new java.util.Date(timeMillis)),
                TimeZone.LONG, Locale.getDefault());
        this.offsetMillis = timeZone.getOffset(timeMillis);
    }

    /**
     * The offset as shown next to the name, e.g. "GMT+02:00" or "GMT-03:30"; "GMT" for zero.
     */
    public String formatFor(Context context) {
        if (offsetMillis == 0) {
            return "GMT";
        }
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
