package com.evrizo.mobile.android.ui.fragments;

import android.database.Cursor;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.IllegalActivityIdException;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;

/**
 * Feeds the personal presence rows (the activity row is type 5: data1 id, data2 available,
 * data3 expiry) into the fragment's presence panel, so its spinner shows the stored activity,
 * availability and end time.
 */
public final class PresenceCursorObserver implements Observer<Cursor> {
    public final PresenceFragment fragment;

    public PresenceCursorObserver(PresenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Cursor cursor) {
        PresencePanel panel = fragment.getActivityController();
        if (panel == null || cursor == null || !cursor.moveToFirst()) {
            return;
        }
        do {
            if (AppUtils.getIntColumn(cursor, "type") == 5) {
                String activityId = AppUtils.getStringColumn(cursor, "data1");
                panel.available = AppUtils.getIntColumn(cursor, "data2") == 1;
                panel.availabilityTime = AppUtils.getStringColumn(cursor, "data3");
                try {
                    panel.selectedActivity = UserConfigManager.getInstance().getActivity(activityId);
                } catch (IllegalActivityIdException e) {
                    panel.selectedActivity = null;
                }
                if (panel.activitySpinner != null && panel.activitySpinner.getAdapter() != null) {
                    ArrayAdapter<?> adapter = (ArrayAdapter<?>) panel.activitySpinner.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        UserActivity item = (UserActivity) adapter.getItem(i);
                        if (item != null && item.name != null && item.name.equals(activityId)) {
                            // The selection set here is the panel's own, so the listener skips it.
                            if (panel.activitySpinner.getSelectedItemPosition() != i) {
                                panel.enabled = true;
                                panel.activitySpinner.setSelection(i);
                            }
                            break;
                        }
                    }
                    // Redraws the selected view with the new availability and end time.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        } while (cursor.moveToNext());
    }
}
