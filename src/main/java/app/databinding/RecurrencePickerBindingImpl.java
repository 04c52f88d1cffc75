/*
 * Binding for the recurrence picker form, a layout with no variables or expressions. Every view
 * arrives through the constructor and goes straight to SettingsFormBinding, so the class only
 * keeps the data binding bookkeeping consistent. invalidateAll() sets the single dirty bit and
 * asks for a rebind, hasPendingBindings() reports it, and executeBindings() clears it without
 * touching any view. All three go through this object's lock, so the flag is never read while
 * another thread is halfway through changing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrizo.mobile.android.tele2.R;

public final class RecurrencePickerBindingImpl extends SettingsFormBinding {
  /**
   * Maps each view's resource id to a binding slot from 1 to 59, numbered in the order the static
   * block adds them; slot 0 is not assigned here. SparseIntArray keeps its int keys sorted, so
   * lookups by id are binary searches with no boxing.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending-work bits, read and written only under this object's lock. Only bit 0x1 is ever set,
   * by invalidateAll(); zero means nothing is pending.
   */
  public long dirtyFlags;

  static {
    // Filled once at class load, before any instance exists. Putting the same id twice would keep
    // only the later slot, because put() replaces the value of an existing key.
    sViewsWithIds = new SparseIntArray();
    // The toolbar layout gets slot 1. The list then follows the form through the period, weekly,
    // monthly, yearly and end sections, down to slot 59.
    sViewsWithIds.put(R.id.rp_toolbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rp_picker_scv, 3);
    sViewsWithIds.put(R.id.rp_picker_layout, 4);
    sViewsWithIds.put(R.id.rp_picker_period_label, 5);
    sViewsWithIds.put(R.id.rp_picker_freq_input_layout, 6);
    sViewsWithIds.put(R.id.rp_picker_freq_input, 7);
    sViewsWithIds.put(R.id.rp_picker_period_dropdown_layout, 8);
    sViewsWithIds.put(R.id.rp_picker_period_dropdown, 9);
    sViewsWithIds.put(R.id.rp_picker_period_div, 10);
    sViewsWithIds.put(R.id.rp_picker_setting_label, 11);
    sViewsWithIds.put(R.id.rp_picker_week_btn_mon, 12);
    sViewsWithIds.put(R.id.rp_picker_week_btn_tue, 13);
    sViewsWithIds.put(R.id.rp_picker_week_btn_wed, 14);
    sViewsWithIds.put(R.id.rp_picker_week_btn_thu, 15);
    sViewsWithIds.put(R.id.rp_picker_week_btn_fri, 16);
    sViewsWithIds.put(R.id.rp_picker_week_btn_sat, 17);
    sViewsWithIds.put(R.id.rp_picker_week_btn_sun, 18);
    sViewsWithIds.put(R.id.rp_picker_weekly_div, 19);
    sViewsWithIds.put(R.id.rp_picker_weekly_group, 20);
    sViewsWithIds.put(R.id.rp_monthly_setting_label, 21);
    sViewsWithIds.put(R.id.rp_monthly_week_number_dropdown_layout, 22);
    sViewsWithIds.put(R.id.rp_monthly_week_number_dropdown, 23);
    sViewsWithIds.put(R.id.rp_monthly_day_input_layout, 24);
    sViewsWithIds.put(R.id.rp_monthly_day_input, 25);
    sViewsWithIds.put(R.id.rp_monthly_weekday_dropdown_layout, 26);
    sViewsWithIds.put(R.id.rp_monthly_weekday_dropdown, 27);
    sViewsWithIds.put(R.id.rp_picker_monthly_div, 28);
    sViewsWithIds.put(R.id.rp_yearly_mode_dropdown_layout, 29);
    sViewsWithIds.put(R.id.rp_yearly_mode_dropdown, 30);
    sViewsWithIds.put(R.id.rp_yearly_month_dropdown_layout, 31);
    sViewsWithIds.put(R.id.rp_yearly_month_dropdown, 32);
    sViewsWithIds.put(R.id.rp_yearly_day_of_month_input_layout, 33);
    sViewsWithIds.put(R.id.rp_yearly_day_of_month_input, 34);
    sViewsWithIds.put(R.id.rp_yearly_week_number_dropdown_layout, 35);
    sViewsWithIds.put(R.id.rp_yearly_week_number_dropdown, 36);
    sViewsWithIds.put(R.id.rp_yearly_week_day_dropdown_layout, 37);
    sViewsWithIds.put(R.id.rp_yearly_week_day_dropdown, 38);
    sViewsWithIds.put(R.id.rp_yearly_of_month_dropdown_layout, 39);
    sViewsWithIds.put(R.id.rp_yearly_of_month_dropdown, 40);
    sViewsWithIds.put(R.id.rp_yearly_div, 41);
    sViewsWithIds.put(R.id.rp_picker_end_label, 42);
    sViewsWithIds.put(R.id.rp_end_guideline, 43);
    sViewsWithIds.put(R.id.rp_picker_end_never_label, 44);
    sViewsWithIds.put(R.id.rp_picker_end_never_view, 45);
    sViewsWithIds.put(R.id.rp_picker_end_never_radio, 46);
    sViewsWithIds.put(R.id.rp_picker_end_never_div, 47);
    sViewsWithIds.put(R.id.rp_picker_end_date_prefix_label, 48);
    sViewsWithIds.put(R.id.rp_picker_end_date_input_layout, 49);
    sViewsWithIds.put(R.id.rp_picker_end_date_input, 50);
    sViewsWithIds.put(R.id.rp_picker_end_date_view, 51);
    sViewsWithIds.put(R.id.rp_picker_end_date_radio, 52);
    sViewsWithIds.put(R.id.rp_picker_end_date_div, 53);
    sViewsWithIds.put(R.id.rp_picker_end_count_prefix_label, 54);
    sViewsWithIds.put(R.id.rp_picker_end_count_input_layout, 55);
    sViewsWithIds.put(R.id.rp_picker_end_count_input, 56);
    sViewsWithIds.put(R.id.rp_picker_end_count_suffix_label, 57);
    sViewsWithIds.put(R.id.rp_picker_end_count_view, 58);
    sViewsWithIds.put(R.id.rp_picker_end_count_radio, 59);
  }

  /**
   * Receives every view already resolved by the caller instead of calling mapBindings itself. It
   * clears no tags and calls neither setRootTag() nor invalidateAll(), so dirtyFlags starts at its
   * default of 0 and hasPendingBindings() reports false until invalidateAll() is called.
   */
  public RecurrencePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      final TextInputEditText rpPickerFreqInput,
      final TextInputLayout rpPickerFreqInputLayout,
      final TextView rpPickerOfMonthlyLabel,
      final AutoCompleteTextView rpMonthlyWeekNumberDropdown,
      final TextInputLayout rpMonthlyWeekNumberDropdownLayout,
      final AutoCompleteTextView rpMonthlyWeekdayDropdown,
      final TextInputLayout rpMonthlyWeekdayDropdownLayout,
      final TextInputEditText rpMonthlyDayInput,
      final MaterialRadioButton rpPickerEndNeverRadio,
      final TextView rpPickerEndDatePrefixLabel, final View rpPickerEndDateView,
      final View rpPickerEndDateRadio, final TextInputEditText rpPickerEndDateInput,
      final MaterialRadioButton rpPickerEndCountRadio,
      final View rpPickerEndCountPrefixLabel,
      final View rpPickerEndCountSuffixLabel,
      final MaterialRadioButton rpPickerEndNeverView,
      final View rpEndGuideline, final TextInputEditText rpPickerEndCountInput,
      final View rpPickerEndLabel, final View rpPickerPeriodDiv,
      final AutoCompleteTextView rpYearlyModeDropdown,
      final ToggleButton rpPickerWeekBtnMon,
      final ToggleButton rpPickerWeekBtnTue,
      final ToggleButton rpPickerWeekBtnWed,
      final ToggleButton rpPickerWeekBtnThu,
      final ToggleButton rpPickerWeekBtnFri,
      final ToggleButton rpPickerWeekBtnSat,
      final ToggleButton rpPickerWeekBtnSun, final View rpPickerWeeklyDiv,
      final Group rpPickerWeeklyGroup,
      final TextInputEditText rpMonthlySettingLabel,
      final TextInputLayout rpMonthlyDayInputLayout,
      final View rpPickerMonthlyDiv,
      final AutoCompleteTextView rpYearlyDayOfMonthInput,
      final TextInputLayout rpYearlyDayOfMonthInputLayout,
      final AutoCompleteTextView rpYearlyMonthDropdown,
      final TextInputLayout rpYearlyMonthDropdownLayout,
      final AutoCompleteTextView rpYearlyOfMonthDropdown,
      final TextInputLayout rpYearlyOfMonthDropdownLayout,
      final AutoCompleteTextView rpYearlyWeekNumberDropdown,
      final TextInputLayout rpYearlyWeekNumberDropdownLayout,
      final AutoCompleteTextView rpYearlyWeekDayDropdown,
      final TextInputLayout rpYearlyWeekDayDropdownLayout,
      final MaterialToolbar toolbar) {
    // Arguments are forwarded by position in the superclass's parameter order. Many share a type,
    // such as the TextInputLayout and AutoCompleteTextView groups, so swapping two of them would
    // still compile but attach a field to the wrong view. Keep this call and the parameter list in
    // the same order.
    super(bindingComponent, root, rpPickerFreqInput, rpPickerFreqInputLayout, rpPickerOfMonthlyLabel, rpMonthlyWeekNumberDropdown, rpMonthlyWeekNumberDropdownLayout, rpMonthlyWeekdayDropdown, rpMonthlyWeekdayDropdownLayout, rpMonthlyDayInput, rpPickerEndNeverRadio, rpPickerEndDatePrefixLabel, rpPickerEndDateView, rpPickerEndDateRadio, rpPickerEndDateInput, rpPickerEndCountRadio, rpPickerEndCountPrefixLabel, rpPickerEndCountSuffixLabel, rpPickerEndNeverView, rpEndGuideline, rpPickerEndCountInput, rpPickerEndLabel, rpPickerPeriodDiv, rpYearlyModeDropdown, rpPickerWeekBtnMon, rpPickerWeekBtnTue, rpPickerWeekBtnWed, rpPickerWeekBtnThu, rpPickerWeekBtnFri, rpPickerWeekBtnSat, rpPickerWeekBtnSun, rpPickerWeeklyDiv, rpPickerWeeklyGroup, rpMonthlySettingLabel, rpMonthlyDayInputLayout, rpPickerMonthlyDiv, rpYearlyDayOfMonthInput, rpYearlyDayOfMonthInputLayout, rpYearlyMonthDropdown, rpYearlyMonthDropdownLayout, rpYearlyOfMonthDropdown, rpYearlyOfMonthDropdownLayout, rpYearlyWeekNumberDropdown, rpYearlyWeekNumberDropdownLayout, rpYearlyWeekDayDropdown, rpYearlyWeekDayDropdownLayout, toolbar);
  }

  /**
   * Replaces the flags with 0x1 rather than OR-ing it in. Since 0x1 is the only bit this class
   * uses, the result is the same. The write finishes under the lock before requestRebind() runs.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports pending work when any flag bit is set. The lock keeps this read consistent with the
   * writes in invalidateAll() and executeBindings().
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when the flags were 0 under the lock. The answer can go stale as soon as the
    // lock is released, so it is a snapshot and not a guarantee.
    return false;
  }

  /**
   * The layout declares no variables, so every variable id is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * This class registers no observable object, so it has no field to mark dirty. Returning false
   * reports that nothing changed.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing in the layout is bound, so a pass only clears the pending bit. Trace: invalidateAll()
   * sets 0x1 and hasPendingBindings() turns true; requestRebind() leads to this method, which
   * writes 0 under the lock, and hasPendingBindings() is false again.
   */
  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // Clearing without reading is enough because no bit selects any work. An invalidateAll()
      // that runs after this write leaves 0x1 set for the next pass.
      dirtyFlags = 0L;
    }
  }
}
