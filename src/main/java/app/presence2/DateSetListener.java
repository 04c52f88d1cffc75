package app.presence2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PresenceViewHolder holder;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        PresenceViewHolder presenceViewHolder = this.holder;
        // The month is zero-based, as DatePicker reports it. The time of day is picked next.
        presenceViewHolder.calendar.set(i, i2, i3);
        presenceViewHolder.timePicker.show();
    }

    public DateSetListener(PresenceViewHolder presenceViewHolder) {
        this.holder = presenceViewHolder;
    }
}
