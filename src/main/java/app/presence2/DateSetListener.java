/*
 * Date step of a timed presence change. It writes the chosen date into the holder's calendar and
 * then shows the holder's time picker.
 */
package app.presence2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PresenceViewHolder holder;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        PresenceViewHolder presenceViewHolder = this.holder;
        // DatePicker months are 0-based like Calendar's, so month passes straight through. The
        // hour and minute stay as they were until the time picker sets them.
        presenceViewHolder.calendar.set(year, month, dayOfMonth);
        presenceViewHolder.timePicker.show();
    }

    public DateSetListener(PresenceViewHolder presenceViewHolder) {
        this.holder = presenceViewHolder;
    }
}
