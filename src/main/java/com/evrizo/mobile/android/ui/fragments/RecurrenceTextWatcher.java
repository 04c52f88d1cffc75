/*
 * Parses the numbers typed into the recurrence editor's fields and writes them into
 * EventRecurrenceFragment, with one watcher per field chosen by mode. Mode 0 is the repeat
 * interval, 1 the day of month, 2 the day of year, and any other value the occurrence count. All
 * work happens in afterTextChanged, once the edit is complete; the other two callbacks do nothing
 * for any mode. Text that does not parse as an int, including empty text and values beyond Integer
 * range, is read as 0.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class RecurrenceTextWatcher implements TextWatcher {
    public final EventRecurrenceFragment fragment;
    public final int mode;

    public RecurrenceTextWatcher(EventRecurrenceFragment eventRecurrenceFragment, int mode) {
        this.mode = mode;
        this.fragment = eventRecurrenceFragment;
    }

    private final void beforeIntervalChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onIntervalChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeMonthlyDayChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onMonthlyDayChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeYearlyDayChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onYearlyDayChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeOccurrencesChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onOccurrencesChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EventRecurrenceFragment eventRecurrenceFragment;
        switch (this.mode) {
            case 0: {
                String text = editable.toString();
                EventRecurrenceFragment eventRecurrenceFragment2 = this.fragment;
                int parseInt = 0;
                try {
                    parseInt = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // non-numeric input counts as 0
                }
                // An interval of 0 becomes 1, so clearing the field or typing "0" gives 1.
                // Negative text such as "-2" passes through unchanged.
                if (parseInt == 0) {
                    parseInt = 1;
                }
                // Nothing is rebuilt when the value is unchanged. For example, editing "1" into
                // "01" parses to 1 both times.
                if (eventRecurrenceFragment2.interval != parseInt) {
                    EventRecurrenceFragment eventRecurrenceFragment3 = this.fragment;
                    eventRecurrenceFragment3.interval = parseInt;
                    // Period labels are requested for the new interval, so the adapter list is
                    // emptied and refilled from getPeriodLabels before redrawing. updatePeriodText
                    // runs last, so it sees the new interval and labels.
                    eventRecurrenceFragment3.recurrenceAdapter.clear();
                    EventRecurrenceFragment eventRecurrenceFragment4 = this.fragment;
                    eventRecurrenceFragment4.recurrenceAdapter.addAll(eventRecurrenceFragment4.viewModel.getPeriodLabels(eventRecurrenceFragment4.interval));
                    this.fragment.recurrenceAdapter.notifyDataSetChanged();
                    this.fragment.updatePeriodText();
                    return;
                }
                return;
            }
            case 1: {
                eventRecurrenceFragment = this.fragment;
                String text = editable.toString();
                int value = 0;
                try {
                    value = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // non-numeric input counts as 0
                }
                // Stored as parsed, with no range check and no UI refresh. An empty field stores
                // 0.
                eventRecurrenceFragment.monthlyDay = value;
                return;
            }
            case 2: {
                eventRecurrenceFragment = this.fragment;
                String text = editable.toString();
                int value = 0;
                try {
                    value = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // non-numeric input counts as 0
                }
                // Follows the same rule as the monthly day: 0 for empty or unparseable text,
                // otherwise the raw value.
                eventRecurrenceFragment.yearlyDay = value;
                return;
            }
            default: {
                eventRecurrenceFragment = this.fragment;
                String text = editable.toString();
                int value = 0;
                try {
                    value = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // non-numeric input counts as 0
                }
                // The occurrence count is not stored here. updateOccurrenceText receives the
                // parsed value, which is 0 when the field is empty.
                eventRecurrenceFragment.updateOccurrenceText(value);
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:

        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:

        }
    }
}
