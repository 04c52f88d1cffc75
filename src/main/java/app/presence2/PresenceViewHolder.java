/*
 * Shared state for DateSetListener and TimeSetListener: the calendar that the date and time steps
 * fill in, the time picker shown after the date step, the row binding and the activity. All fields
 * start null and must be set before the pickers run.
 */
package app.presence2;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import app.databinding.UserBaseBinding;

public final class PresenceViewHolder extends RecyclerView.ViewHolder {
    public AppCompatActivity activity;
    public Calendar calendar;
    public UserBaseBinding binding;
    public TimePickerDialog timePicker;

    public PresenceViewHolder(View itemView) {
        super(itemView);
    }
}
