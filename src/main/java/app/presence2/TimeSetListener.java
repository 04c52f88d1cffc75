/*
 * Finishes a timed presence change after the date step. It sets the hour and minute on the
 * holder's calendar, builds an INTENT_UPDATE_PRESENCE intent from the bound menu user, and applies
 * it through PersonalPresenceManager. It then finishes the holder's activity at once, or, in
 * power-save mode, schedules a DeferredActionRunnable for the holder 700 ms later on the main
 * thread.
 */
package app.presence2;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TimePicker;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.PersonalPresenceManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.ui.viewmodels.DeferredActionRunnable;

import java.util.Calendar;

import app.databinding.UserBaseBinding;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final PresenceViewHolder holder;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        PresenceViewHolder presenceViewHolder = this.holder;
        presenceViewHolder.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        presenceViewHolder.calendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed so the time falls on the whole minute. Milliseconds keep whatever
        // value the calendar already had.
        presenceViewHolder.calendar.set(Calendar.SECOND, 0);
        Intent intent = new Intent("INTENT_UPDATE_PRESENCE");
        UserBaseBinding userBaseBinding = presenceViewHolder.binding;
        intent.putExtra("set_act", userBaseBinding.menuUser.name);
        // set_timed is added only for a time in the future. Picking 09:00 today at 10:00 sends the
        // update without it.
        if (presenceViewHolder.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            intent.putExtra("set_timed", AppUtils.formatIsoUtc(presenceViewHolder.calendar.getTime()));
        }
        intent.putExtra("set_availability", userBaseBinding.menuUser.enabled);
        intent.setPackage("com.example.mobile.android.app");
        PersonalPresenceManager.getInstance().applyIntentUpdate(intent);
        if (((PowerManager) EvrizoApplication.MainThread.getInstance2().getSystemService("power")).isPowerSaveMode()) {
            EvrizoApplication.MainThread.runOnMainThreadDelayed(new DeferredActionRunnable(presenceViewHolder, 8), 700);
        } else {
            presenceViewHolder.activity.finish();
        }
    }

    public TimeSetListener(PresenceViewHolder presenceViewHolder) {
        this.holder = presenceViewHolder;
    }
}
