/*
 * Shows a themed dialog form that edits how an Event repeats: its period, interval, weekly days,
 * monthly and yearly day rules, and how the series ends. onCreateView copies the event passed
 * under the "event_object" argument into the fragment's fields, fills each dropdown from resource
 * arrays or the RecurrenceViewModel, and attaches listener objects that are each built with this
 * fragment. It then runs the update methods that bring the views in line with those fields. The
 * fields are the shared state: the update methods read them to set visibility, input limits, texts
 * and the Done item, and updateEndByCount and updateOccurrenceText also write occurrenceCount and
 * endCalendar. Views must be bound before any update method runs, and each dropdown needs its
 * adapter before its text is set from an enum ordinal.
 */
package com.evrizo.mobile.android.ui.fragments

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.databinding.SettingsFormBinding

import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MaxValueInputFilter
import com.evrizo.mobile.android.ui.viewmodels.RecurrenceViewModel
import com.evrizo.mobile.android.rx.services.events.model.DaysOfWeek
import com.evrizo.mobile.android.rx.services.events.model.Event
import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType
import com.evrizo.mobile.android.rx.services.events.model.RecurringType
import com.evrizo.mobile.android.rx.services.events.model.WeekPosition

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Its mutable fields hold the recurrence being edited. Nothing observes them, so after a field
 * changes, the matching public update method has to run before the form shows the change.
 */
class EventRecurrenceFragment : ThemedDialogFragment() {

    /**
     * Created in onCreateView and scoped to this fragment; it supplies picker entries, period
     * labels and the Application whose resources and date format are used.
     */
    lateinit var viewModel: RecurrenceViewModel

    /**
     * Set in onCreateView; every update method reads it, so none of them can run before the view
     * exists.
     */
    lateinit var binding: SettingsFormBinding

    /**
     * Read from the "event_object" argument and left null without it; clearRecurrenceRules
     * requires it to be non-null.
     */
    @JvmField
    var event: Event? = null

    /**
     * Adapter of typeInput, built from viewModel.getPeriodLabels(interval); updatePeriodText picks
     * its item by Period ordinal, so the labels must follow enum order.
     */
    @JvmField
    var recurrenceAdapter: RecurrenceDropdownAdapter? = null

    /**
     * Applies R.style.EvrizoRecurrenceTheme to the inflated layout and to every dropdown adapter.
     */
    lateinit var contextWrapper: ContextThemeWrapper

    /**
     * Repeat interval; it stays 1 unless the event carries a value above 0.
     */
    @JvmField
    var interval = 1

    /**
     * Its ordinal indexes the typeInput labels, and it chooses the section updateFormVisibility
     * shows and the limits in clampRepeatCount and updateEndByCount.
     */
    @JvmField
    var period = Period.DAILY

    /**
     * Month for yearly rules; its ordinal serves as the Calendar.MONTH value and as the index into
     * the cityInput and districtInput items.
     */
    @JvmField
    var month = Month.JANUARY

    /**
     * Its ordinal selects the countryInput item.
     */
    @JvmField
    var weekNumberForMonthly = WeekNumberForMonthly.DAY

    /**
     * Its ordinal selects the postInput item.
     */
    @JvmField
    var weekNumberForYearly = WeekNumberForYearly.FIRST

    /**
     * Weekday for relative monthly rules; its ordinal selects the regionInput item.
     */
    @JvmField
    var dayOfWeekMonthly = DayOFWeek.DAY

    /**
     * Weekday for relative yearly rules; its ordinal selects the streetInput item.
     */
    @JvmField
    var dayOfWeekYearly = DayOFWeek.DAY

    /**
     * Read by updateEndTypeViews for the radios and by updateEndByCount to decide which defaults
     * to overwrite.
     */
    @JvmField
    var endType = EndType.NEVER

    /**
     * Its ordinal selects the stateInput item.
     */
    @JvmField
    var yearlyMode = YearlyMode.ABSOLUTE
    /**
     * Chooses between the day-number field and the weekday dropdown in updateMonthlySection.
     */
    @JvmField
    var monthlyMode: MonthlyMode = MonthlyMode.ABSOLUTE

    /**
     * Day strings from a weekly event. updateFormVisibility parses them with
     * DaysOfWeek.stringToEnum and skips any string it cannot match.
     */
    var weekDays: List<String>? = ArrayList()

    /** The weekdays picked for a weekly rule, filled when Done is pressed. */
    @JvmField
    val daysOfWeek = ArrayList<String>()

    /**
     * 0 means no stored day, and onCreateView then shows today's day of the month in nameInput.
     */
    @JvmField
    var monthlyDay = 0

    /**
     * 0 means no stored day, and updateDayOfMonthField then falls back to today's day.
     */
    @JvmField
    var yearlyDay = 0

    /**
     * Occurrence count for a BY_COUNT end; updateEndByCount sets it to 10 whenever another end
     * type is chosen.
     */
    @JvmField
    var occurrenceCount = 0

    /**
     * End date for a BY_DATE end; for any other end type, updateEndByCount moves it to ten periods
     * ahead.
     */
    @JvmField
    var endCalendar: Calendar = Calendar.getInstance()

    /**
     * Sets countryInput to the week-number item at index, but leaves it alone when index is -1 or
     * below. It then shows nameLayout (day number) for ABSOLUTE or regionLayout (weekday) for
     * RELATIVE. It relies on setMonthlyVisible(true) having made both visible first.
     */
    fun updateMonthlySection(mode: MonthlyMode, index: Int) {
        if (index > -1) {
            binding.countryInput.setText(binding.countryInput.adapter.getItem(index).toString(), false)
        }
        if (mode == MonthlyMode.ABSOLUTE) {
            binding.regionLayout.visibility = View.GONE
            binding.nameLayout.visibility = View.VISIBLE
        } else {
            binding.regionLayout.visibility = View.VISIBLE
            binding.nameLayout.visibility = View.GONE
        }
    }

    /**
     * ABSOLUTE shows month (cityLayout) and day number (zipLayout). RELATIVE shows week number
     * (postLayout), weekday (streetLayout) and month (districtLayout). footerDivider is moved down
     * to clear whichever set is shown.
     */
    fun updateYearlySection(mode: YearlyMode) {
        if (mode == YearlyMode.ABSOLUTE) {
            binding.cityLayout.visibility = View.VISIBLE
            binding.zipLayout.visibility = View.VISIBLE
            binding.postLayout.visibility = View.GONE
            binding.streetLayout.visibility = View.GONE
            binding.districtLayout.visibility = View.GONE
            val layoutParams = binding.footerDivider.layoutParams as ConstraintLayout.LayoutParams
            // Converts dp to px with the system density: at density 2.0, 80 becomes 160 px, and
            // 136 in the RELATIVE branch becomes 272 px.
            layoutParams.topMargin = (80 * Resources.getSystem().getDisplayMetrics().density).toInt()
            binding.footerDivider.layoutParams = layoutParams
        } else {
            binding.cityLayout.visibility = View.GONE
            binding.zipLayout.visibility = View.GONE
            binding.postLayout.visibility = View.VISIBLE
            binding.streetLayout.visibility = View.VISIBLE
            binding.districtLayout.visibility = View.VISIBLE
            val layoutParams = binding.footerDivider.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = (136 * Resources.getSystem().getDisplayMetrics().density).toInt()
            binding.footerDivider.layoutParams = layoutParams
        }
    }

    /**
     * Fills zipInput, the yearly day-of-month field, and limits its input to the number of days in
     * the selected month.
     */
    fun updateDayOfMonthField() {
        // With no stored yearly day, today's day of the month is shown, capped at the selected
        // month's length.
        val dayText = if (yearlyDay == 0) {
            val selectedMonth = month
            val calendar: Calendar = GregorianCalendar()
            val today = calendar[Calendar.DAY_OF_MONTH]
            // Day 1 is set before the month, so a current day such as 31 cannot roll the calendar
            // past a shorter month before the maximum is read.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.MONTH] = selectedMonth.ordinal
            minOf(today, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toString()
        } else {
            yearlyDay.toString()
        }

        // When the event's startDateTime is non-empty, its year is used for the day limit; without
        // it, the current year is used.
        var startDate: Date? = null

        if (event != null && !TextUtils.isEmpty(event!!.startDateTime)) {
            event?.let {
                startDate = AppUtils.parseIsoUtc(it.startDateTime!!)
            }
        }

        val dayOfMonthView = binding.zipInput
        val selectedMonth = month
        val calendar = GregorianCalendar()
        if (startDate != null) {
            calendar.time = startDate
        }

        // Same day-1-first order as above, here applied on the start date's year.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = selectedMonth.ordinal

        val maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // For example, FEBRUARY gives a limit of 29 when that year is a leap year and 28
        // otherwise.
        dayOfMonthView.filters = arrayOf<InputFilter>(MaxValueInputFilter(maxDaysInMonth))
        binding.zipInput.setText(dayText)
    }

    /**
     * Enables the toolbar's Done item unless period is WEEKLY and none of the seven day toggles is
     * checked; no other period disables it. Nothing happens if the menu or
     * R.id.rp_picker_done_item is missing.
     */
    fun updateDoneMenuItem() {
        val toolbarMenu = binding.toolbar.menu
        if (toolbarMenu != null) {
            val doneItem = toolbarMenu.findItem(R.id.rp_picker_done_item)
            if (doneItem != null) {
                var enabled = true
                if (period == Period.WEEKLY) {
                    if (!binding.toggleB.isChecked &&
                        !binding.toggleF.isChecked &&
                        !binding.toggleG.isChecked &&
                        !binding.toggleE.isChecked &&
                        !binding.toggleA.isChecked &&
                        !binding.toggleC.isChecked &&
                        !binding.toggleD.isChecked
                    ) {
                        enabled = false
                    }
                }

                val drawable = doneItem.icon
                // 0xFF is fully opaque and 0x80 is about half, so a disabled Done looks dimmed.
                drawable!!.alpha = if (enabled) 0xFF else 0x80

                doneItem.isEnabled = enabled
            }
        }
    }

    /**
     * Ordinals index the typeInput labels in updatePeriodText.
     */
    enum class Period {
        DAILY, WEEKLY, MONTHLY, YEARLY
    }

    /**
     * Ordinal equals Calendar.MONTH (JANUARY is 0 in both) and is one less than an event's
     * monthOfYear.
     */
    enum class Month {
        JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
    }

    /**
     * DAY sits at index 0, so onCreateView maps a WeekPosition ordinal onto this enum without
     * shifting it.
     */
    enum class WeekNumberForMonthly {
        DAY, FIRST, SECOND, THIRD, FOURTH, LAST
    }

    /**
     * Has no DAY entry, so onCreateView subtracts one from the WeekPosition ordinal.
     */
    enum class WeekNumberForYearly {
        FIRST, SECOND, THIRD, FOURTH, LAST
    }

    /**
     * DAY at index 0 is the fallback when a day string is not matched; onCreateView shifts
     * DaysOfWeek ordinals up by one to skip it.
     */
    enum class DayOFWeek {
        DAY,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }

    /**
     * Matches the three end radios set in updateEndTypeViews: maleRadio, femaleRadio and
     * otherRadio.
     */
    enum class EndType {
        NEVER, BY_DATE, BY_COUNT
    }

    enum class YearlyMode {
        ABSOLUTE, RELATIVE
    }

    enum class MonthlyMode {
        ABSOLUTE, RELATIVE
    }

    /**
     * String adapter on R.layout.material_dropdown_item, filled with list in its given order.
     * Callers pick items by enum ordinal, so list order must match the enum.
     */
    inner class RecurrenceDropdownAdapter(context: Context, list: ArrayList<out String?>) :
        ArrayAdapter<String>(context, R.layout.material_dropdown_item) {
        init {
            addAll(list)
        }
    }

    /**
     * Order matters here. The event is read into the fields first, each dropdown gets its adapter
     * before its text is set, and the update methods run only after the views and fields they read
     * are ready.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contextWrapper = ContextThemeWrapper(activity, R.style.EvrizoRecurrenceTheme)

        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(contextWrapper),
            R.layout.meeting_recurrence_layout,
            container,
            false,
            null
        )

        binding.toolbar.navigationIcon

        viewModel = ViewModelProvider(this).get(RecurrenceViewModel::class)

        // Without an event_object argument, every field keeps its default, so the form starts as
        // DAILY, interval 1, never ending.
        if (arguments != null && arguments!!.containsKey("event_object")) {
            event = arguments!!.getParcelable("event_object")
            // A NONE recurringType also skips reading the range below.
            if (event!!.recurringType != RecurringType.NONE) {
                // Only a value above 0 replaces the default interval of 1.
                if (event!!.interval!! > 0) {
                    interval = event!!.interval!!
                }

                if (event!!.recurringType != RecurringType.NONE) {
                    when (event!!.recurringType) {
                        RecurringType.DAILY -> period = Period.DAILY
                        RecurringType.WEEKLY -> {
                            period = Period.WEEKLY
                            // updateFormVisibility applies weekDays to the toggles later.
                            weekDays = event!!.daysOfWeek
                        }

                        RecurringType.MONTHLY_ABSOLUTE -> {
                            period = Period.MONTHLY
                            monthlyMode = MonthlyMode.ABSOLUTE
                            // A day of 0 or less leaves monthlyDay at 0, which later shows today's
                            // day instead.
                            if (event!!.dayOfMonth!! > 0) {
                                monthlyDay = event!!.dayOfMonth!!
                            }
                        }

                        RecurringType.MONTHLY_RELATIVE -> {

                            period = Period.MONTHLY
                            monthlyMode = MonthlyMode.RELATIVE

                            if (event!!.weekPosition != WeekPosition.NONE) {
                                // The WeekPosition ordinal is used unchanged, because
                                // WeekNumberForMonthly keeps DAY at index 0.
                                weekNumberForMonthly = WeekNumberForMonthly.values()[event!!.weekPosition!!.ordinal]
                            }

                            val days = event!!.daysOfWeek
                            if (days != null && days.isNotEmpty()) {
                                // A relative rule uses only the first string in daysOfWeek.
                                val check = DaysOfWeek.stringToEnum(days[0])
                                dayOfWeekMonthly = when (check) {
                                    // Each DaysOfWeek ordinal is shifted up by one past
                                    // DayOFWeek.DAY. A string that matches none of these seven
                                    // values gives DAY.
                                    DaysOfWeek.MO -> DayOFWeek.values()[DaysOfWeek.MO.ordinal + 1]
                                    DaysOfWeek.TU -> DayOFWeek.values()[DaysOfWeek.TU.ordinal + 1]
                                    DaysOfWeek.WE -> DayOFWeek.values()[DaysOfWeek.WE.ordinal + 1]
                                    DaysOfWeek.TH -> DayOFWeek.values()[DaysOfWeek.TH.ordinal + 1]
                                    DaysOfWeek.FR -> DayOFWeek.values()[DaysOfWeek.FR.ordinal + 1]
                                    DaysOfWeek.SA -> DayOFWeek.values()[DaysOfWeek.SA.ordinal + 1]
                                    DaysOfWeek.SU -> DayOFWeek.values()[DaysOfWeek.SU.ordinal + 1]
                                    else -> DayOFWeek.DAY
                                }
                            }
                        }


                        RecurringType.YEARLY_ABSOLUTE -> {
                            period = Period.YEARLY
                            yearlyMode = YearlyMode.ABSOLUTE
                            if (event!!.dayOfMonth!! > 0) {
                                yearlyDay = event!!.dayOfMonth!!
                            }
                            if (event!!.monthOfYear!! > 0) {
                                // monthOfYear is 1-based: a value of 3 gives index 2, which is
                                // MARCH.
                                month = Month.values()[event!!.monthOfYear!! - 1]
                            }
                        }

                        RecurringType.YEARLY_RELATIVE -> {
                            yearlyMode = YearlyMode.RELATIVE
                            period = Period.YEARLY
                            if (event!!.weekPosition != WeekPosition.NONE) {
                                // WeekNumberForYearly has no DAY entry, so the ordinal is lowered
                                // by one compared with the monthly branch.
                                weekNumberForYearly = WeekNumberForYearly.values()[event!!.weekPosition!!.ordinal - 1]
                            }
                            val days = event!!.daysOfWeek
                            if (days != null && days.isNotEmpty()) {
                                val check = DaysOfWeek.stringToEnum(days[0])
                                dayOfWeekYearly = when (check) {
                                    DaysOfWeek.MO -> DayOFWeek.values()[DaysOfWeek.MO.ordinal + 1]
                                    DaysOfWeek.TU -> DayOFWeek.values()[DaysOfWeek.TU.ordinal + 1]
                                    DaysOfWeek.WE -> DayOFWeek.values()[DaysOfWeek.WE.ordinal + 1]
                                    DaysOfWeek.TH -> DayOFWeek.values()[DaysOfWeek.TH.ordinal + 1]
                                    DaysOfWeek.FR -> DayOFWeek.values()[DaysOfWeek.FR.ordinal + 1]
                                    DaysOfWeek.SA -> DayOFWeek.values()[DaysOfWeek.SA.ordinal + 1]
                                    DaysOfWeek.SU -> DayOFWeek.values()[DaysOfWeek.SU.ordinal + 1]
                                    else -> DayOFWeek.DAY
                                }
                            }
                            if (event!!.monthOfYear!! > 0) {
                                month = Month.values()[event!!.monthOfYear!! - 1]
                            }
                        }

                        else -> {}
                    }
                }

                // Defaults before the range is read: a count of 0 and an end calendar set to the
                // current moment.
                occurrenceCount = 0
                endCalendar = Calendar.getInstance()

                when (event!!.recurrenceRangeType) {
                    RecurrenceRangeType.NONE -> endType = EndType.NEVER
                    RecurrenceRangeType.END_DATE -> {
                        // The event's endDate is parsed as ISO UTC, then parsed again with
                        // AppUtils.parseDateInTimeZone when the event's timeZone is non-empty.
                        val startDate = event!!.endDate
                        val end = event!!.timeZone
                        var date = AppUtils.parseIsoUtc(startDate)

                        if (!TextUtils.isEmpty(end)) {
                            date = AppUtils.parseDateInTimeZone(startDate, end).time
                        }
                        endCalendar.time = date
                        endType = EndType.BY_DATE
                    }

                    RecurrenceRangeType.NUMBERED -> {
                        endType = EndType.BY_COUNT
                        // This count is kept only while endType stays BY_COUNT, because
                        // updateEndByCount replaces it otherwise.
                        occurrenceCount = event!!.numberOfOccurrences!!
                    }

                    else -> {}
                }

                // Derives endType again from the range type: END_DATE gives BY_DATE, and any other
                // value except NONE gives BY_COUNT, including values the when above ignores.
                if (event!!.recurrenceRangeType != RecurrenceRangeType.NONE) {
                    if (event!!.recurrenceRangeType == RecurrenceRangeType.END_DATE) {
                        endType = EndType.BY_DATE
                    } else {
                        endType = EndType.BY_COUNT
                    }
                }
            }
        }

        // A single listener object is shared by all seven day toggles.
        val checkedListener = RecurrenceCheckedListener(this)

        binding.toggleB.setOnCheckedChangeListener(checkedListener)
        binding.toggleF.setOnCheckedChangeListener(checkedListener)
        binding.toggleG.setOnCheckedChangeListener(checkedListener)
        binding.toggleE.setOnCheckedChangeListener(checkedListener)
        binding.toggleA.setOnCheckedChangeListener(checkedListener)
        binding.toggleC.setOnCheckedChangeListener(checkedListener)
        binding.toggleD.setOnCheckedChangeListener(checkedListener)


        // countryInput is the monthly week-number dropdown, with items from
        // R.array.recurrence_week_number_picker_for_monthly.
        binding.countryInput.setOnItemClickListener(WeekNumberItemClickListener(this))
        val monthlyWeekNumberArray = viewModel.getApplication<Application>().resources
            .obtainTypedArray(R.array.recurrence_week_number_picker_for_monthly)
        val monthlyWeekNumberEntries = ArrayList<String?>(monthlyWeekNumberArray.length())
        for (index in 0 until monthlyWeekNumberArray.length()) {
            monthlyWeekNumberEntries.add(monthlyWeekNumberArray.getString(index))
        }
        // The TypedArray is recycled once its strings have been copied out.
        monthlyWeekNumberArray.recycle()
        binding.countryInput.setAdapter(
            RecurrenceDropdownAdapter(contextWrapper, monthlyWeekNumberEntries)
        )
        // Passing false stops the dropdown from filtering its list by this text.
        binding.countryInput.setText(binding.countryInput.adapter.getItem(weekNumberForMonthly.ordinal).toString(), false)

        // regionInput is the weekday dropdown for relative monthly rules.
        binding.regionInput.setOnItemClickListener(DayOfWeekItemClickListener(this))
        binding.regionInput.setAdapter(
            RecurrenceDropdownAdapter(
                contextWrapper,
                viewModel.getWeekDayPickerEntries()
            )
        )
        binding.regionInput.setText(binding.regionInput.adapter.getItem(dayOfWeekMonthly.ordinal).toString(), false)

        // nameInput, the monthly day number, shows monthlyDay, or today's day when none was
        // loaded. The same text is handed to the two listeners below.
        val startingDay = if (monthlyDay == 0) {
            GregorianCalendar()[Calendar.DAY_OF_MONTH].toString()
        } else {
            monthlyDay.toString()
        }

        // Capped at 31 whatever the month.
        binding.nameInput.filters = arrayOf<InputFilter>(MaxValueInputFilter(31))
        binding.nameInput.setText(startingDay)
        // The watcher is attached after setText, so the initial text is not reported to it.
        binding.nameInput.addTextChangedListener(RecurrenceTextWatcher(this,1))
        binding.nameInput.setOnEditorActionListener(EmptyTextResetListener(this,startingDay))
        binding.nameInput.onFocusChangeListener = DefaultTextFocusListener(this, startingDay)

        // stateInput picks the YearlyMode, with items from
        // R.array.recurrence_yearly_options_picker in ordinal order.
        binding.stateInput.setOnItemClickListener(YearlyModeItemClickListener(this))
        val yearlyOptionsArray = viewModel.getApplication<Application>().resources
            .obtainTypedArray(R.array.recurrence_yearly_options_picker)
        val yearlyOptionsEntries = ArrayList<String?>(yearlyOptionsArray.length())
        for (index in 0 until yearlyOptionsArray.length()) {
            yearlyOptionsEntries.add(yearlyOptionsArray.getString(index))
        }
        yearlyOptionsArray.recycle()
        binding.stateInput.setAdapter(
            RecurrenceDropdownAdapter(contextWrapper, yearlyOptionsEntries)
        )
        binding.stateInput.setText(binding.stateInput.adapter.getItem(yearlyMode.ordinal).toString(), false)

        // cityInput and districtInput both list months and both start at month.
        // updateYearlySection shows cityInput for ABSOLUTE rules and districtInput for RELATIVE
        // ones.
        binding.cityInput.setOnItemClickListener(MonthItemClickListener(this)
        )
        binding.cityInput.setAdapter(
              RecurrenceDropdownAdapter(contextWrapper, viewModel.getMonthPickerEntries())
        )
        binding.cityInput.setText(binding.cityInput.adapter.getItem(month.ordinal).toString(), false)


        // postInput is the yearly week-number dropdown, with items from
        // R.array.recurrence_week_number_picker_for_yearly.
        binding.postInput.setOnItemClickListener(WeekNumberClickListener(this)
        )
        val yearlyWeekNumberArray = viewModel.getApplication<Application>().resources
            .obtainTypedArray(R.array.recurrence_week_number_picker_for_yearly)
        val yearlyWeekNumberEntries = ArrayList<String?>(yearlyWeekNumberArray.length())
        for (index in 0 until yearlyWeekNumberArray.length()) {
            yearlyWeekNumberEntries.add(yearlyWeekNumberArray.getString(index))
        }
        yearlyWeekNumberArray.recycle()
        binding.postInput.setAdapter(
            RecurrenceDropdownAdapter(contextWrapper, yearlyWeekNumberEntries)
        )
        binding.postInput.setText(binding.postInput.adapter.getItem(weekNumberForYearly.ordinal).toString(), false)

        // streetInput is the weekday dropdown for relative yearly rules.
        binding.streetInput.setOnItemClickListener(DayOfWeekClickListener(this))
        binding.streetInput.setAdapter(
            RecurrenceDropdownAdapter(
                contextWrapper,
                viewModel.getWeekDayPickerEntries()
            )
        )
        binding.streetInput.setText(binding.streetInput.adapter.getItem(dayOfWeekYearly.ordinal).toString(), false)


        binding.districtInput.setOnItemClickListener(MonthItemClickListener2(this))
        binding.districtInput.setAdapter(
            RecurrenceDropdownAdapter(contextWrapper, viewModel.getMonthPickerEntries())
        )
        binding.districtInput.setText(binding.districtInput.adapter.getItem(month.ordinal).toString(), false)

        // Fills zipInput before its watcher is attached below, so that text is not reported to it.
        updateDayOfMonthField()

        binding.zipInput.addTextChangedListener(RecurrenceTextWatcher(this,2))
        binding.zipInput.setOnEditorActionListener( RecurrenceEditorActionListener(this))
        binding.zipInput.onFocusChangeListener =EventRecurrenceFocusListener2(this)

        binding.typeInput.onItemClickListener = PeriodItemClickListener(this)

        // The period labels are built from the loaded interval.
        recurrenceAdapter = RecurrenceDropdownAdapter(
            contextWrapper,
            viewModel.getPeriodLabels(interval)
        )
        binding.typeInput.setAdapter(recurrenceAdapter)

        // updatePeriodText needs the adapter that was set just above.
        updatePeriodText()
        updateFormVisibility()
        // Runs before notesInput gets its text, so at this point it only installs the interval
        // limit.
        clampRepeatCount()

        // This watcher is attached before setText, so it does receive the initial interval text.
        binding.notesInput.addTextChangedListener(RecurrenceTextWatcher(this,0))
        binding.notesInput.setOnEditorActionListener(EventRecurrenceEditorActionListener(this))
        binding.notesInput.setText(interval.toString())
        binding.notesInput.onFocusChangeListener = RecurrenceFocusChangeListener(this)

        binding.toolbar.setOnMenuItemClickListener(RecurrenceMenuItemClickListener(this))
        binding.toolbar.setNavigationOnClickListener(RecurrenceClickListener(this))

        // The radios reflect the endType loaded above.
        updateEndTypeViews()

        val neverEndListener = NeverEndTypeClickListener(this)

        // Each end type can be chosen by clicking its radio or its row divider; one listener
        // object serves both.
        binding.divider5.setOnClickListener(neverEndListener)
        binding.maleRadio.setOnClickListener(neverEndListener)

        val byDateListener =ByDateEndTypeClickListener(this)

        binding.divider3.setOnClickListener(byDateListener)
        binding.femaleRadio.setOnClickListener(byDateListener)

        // addressInput shows the end date, and clicking it goes to ShowDatePickerClickListener.
        binding.addressInput.setOnClickListener(ShowDatePickerClickListener(this))

        // Shows endCalendar as loaded; updateEndByCount below may change it and then calls this
        // again.
        updateEndDateText()

        val endByCountListener = EndByCountClickListener(this)

        binding.divider1.setOnClickListener(endByCountListener)
        binding.otherRadio.setOnClickListener(endByCountListener)

        // The watcher is attached before the setText below, so it sees that text.
        binding.phoneInput.addTextChangedListener(RecurrenceTextWatcher(this,3))
        binding.phoneInput.setOnEditorActionListener(EventRecurrenceEditorListener(this))
        binding.phoneInput.onFocusChangeListener =EventRecurrenceFocusListener(this)

        // A stored count of 0 or less is shown as 1; updateEndByCount, called next, writes
        // occurrenceCount into this field again.
        val cachedCount = occurrenceCount
        val validCount = if (cachedCount > 0) cachedCount else 1
        binding.phoneInput.setText(validCount.toString())


        // Runs after endType, the count and the end date are loaded. It replaces the count for a
        // non-count end and the date for a non-date end, so each loaded value survives only under
        // its own end type.
        updateEndByCount()

        return binding.root
    }

    /**
     * Rebuilds section visibility from period. It first hides the keyboard and every optional
     * group, then shows only the group for the period and lets that section's method pick the
     * mode's fields. DAILY shows no extra fields.
     */
    fun updateFormVisibility() {
        val period = period

        binding.typeInput.requestLayout()

        hideKeyboard(activity)
        binding.extraFieldsGroup.visibility = View.GONE
        setMonthlyVisible(view = false)
        setYearlyVisible(view = false)

        when (period) {
            Period.WEEKLY -> {
                binding.extraFieldsGroup.visibility = View.VISIBLE

                // Toggles for the days in weekDays are switched on but none are switched off, so
                // checks left from earlier calls remain.
                val list = weekDays
                if (list != null) {
                    for (day in list) {
                        when (DaysOfWeek.stringToEnum(day)) {
                            // Setting isChecked on a toggle whose state changes fires the
                            // RecurrenceCheckedListener attached in onCreateView. These are the
                            // same seven toggles updateDoneMenuItem checks.
                            DaysOfWeek.MO -> binding.toggleB.isChecked = true
                            DaysOfWeek.TU -> binding.toggleF.isChecked = true
                            DaysOfWeek.WE -> binding.toggleG.isChecked = true
                            DaysOfWeek.TH -> binding.toggleE.isChecked = true
                            DaysOfWeek.FR -> binding.toggleA.isChecked = true
                            DaysOfWeek.SA -> binding.toggleC.isChecked = true
                            DaysOfWeek.SU -> binding.toggleD.isChecked = true
                            else -> Unit
                        }
                    }
                }

            }

            Period.MONTHLY -> {
                setMonthlyVisible(true)
                updateMonthlySection(monthlyMode, weekNumberForMonthly.ordinal)
            }

            Period.YEARLY -> {
                setYearlyVisible(true)
                updateYearlySection(yearlyMode)
            }

            else -> Unit
        }

        // Runs last, so Done reflects any toggles that were just checked.
        updateDoneMenuItem()
    }

    /**
     * Caps the interval field (notesInput) at 999 for DAILY and 99 for the other periods. It
     * installs the matching MaxValueInputFilter and lowers text already above the cap, so "150"
     * with WEEKLY becomes "99".
     */
    fun clampRepeatCount() {
        val maxValue = if (period == Period.DAILY) {
            999
        } else {
            99
        }
        binding.notesInput.filters = arrayOf<InputFilter>(MaxValueInputFilter(maxValue))

        val currentText = binding.notesInput.text.toString()
        // Text that is empty or not a number counts as 0 and is left unchanged.
        val currentValue = try {
            currentText.toInt()
        } catch (e: NumberFormatException) {
            0
        }
        if (currentValue > maxValue) {
            binding.notesInput.setText(maxValue.toString())
        }
    }

    /**
     * Mirrors endType onto the three end radios. addressInput is enabled only for BY_DATE, and
     * phoneInput only for BY_COUNT.
     */
    fun updateEndTypeViews() {
        val type = endType

        val dateSelected = type == EndType.BY_DATE
        val countSelected = type == EndType.BY_COUNT

        binding.maleRadio.isChecked = type == EndType.NEVER
        binding.femaleRadio.isChecked = dateSelected
        // The divider that also takes BY_DATE clicks turns INVISIBLE, keeping its space, while
        // BY_DATE is chosen; divider1 does the same for BY_COUNT.
        binding.divider3.visibility = if (dateSelected) View.INVISIBLE else View.VISIBLE
        binding.addressInput.isEnabled = dateSelected

        binding.otherRadio.isChecked = countSelected
        binding.divider1.visibility = if (countSelected) View.INVISIBLE else View.VISIBLE
        binding.phoneInput.isEnabled = countSelected
    }

    /**
     * Writes endCalendar's date into addressInput in the medium date format for the Application
     * context's locale.
     */
    fun updateEndDateText() {
        val endDate = endCalendar.time
        val mediumDateFormat = DateFormat.getMediumDateFormat(viewModel.getApplication<Application>())
        var formattedDate = mediumDateFormat.format(endDate)

        binding.addressInput.setText(formattedDate)
        binding.phoneInput.requestLayout()
    }

    /**
     * Sets the limit on the count field: MONTHLY and YEARLY allow up to 99 and the others up to
     * 999, a different split from clampRepeatCount. It then fills defaults for the unused end
     * choices. For example, WEEKLY with endType NEVER gives occurrenceCount 10 and endCalendar ten
     * weeks from now.
     */
    fun updateEndByCount() {
        val maxRepeatCount = when (period) {
            Period.MONTHLY,
            Period.YEARLY -> 99

            else -> 999
        }
        binding.phoneInput.filters = arrayOf<InputFilter>(MaxValueInputFilter(maxRepeatCount))

        if (endType != EndType.BY_COUNT) {
            occurrenceCount = 10
        }

        // Without an explicit end date, default to ten periods from now
        if (endType != EndType.BY_DATE) {
            when (period) {
                Period.MONTHLY ->{

                    val calendar=Calendar.getInstance()
                    calendar.timeInMillis= System.currentTimeMillis()
                    calendar.add(Calendar.MONTH, 10)
                    endCalendar = calendar
                }
                Period.YEARLY -> {

                    val calendar=Calendar.getInstance()
                    calendar.timeInMillis= System.currentTimeMillis()
                    calendar.add(Calendar.YEAR, 10)
                    endCalendar = calendar
                }
                Period.DAILY -> {

                    val calendar=Calendar.getInstance()
                    calendar.timeInMillis= System.currentTimeMillis()
                    calendar.add(Calendar.DAY_OF_YEAR, 10)
                    endCalendar = calendar
                }
                Period.WEEKLY -> {

                    val calendar=Calendar.getInstance()
                    calendar.timeInMillis= System.currentTimeMillis()
                    calendar.add(Calendar.WEEK_OF_YEAR, 10)
                    endCalendar = calendar
                }
            }
        }

        // endCalendar goes through AppUtils.clearTimeOfDay in every case, including a loaded
        // BY_DATE end.
        AppUtils.clearTimeOfDay(endCalendar)

        // The field gets occurrenceCount before updateOccurrenceText adjusts the stored value.
        binding.phoneInput.setText(occurrenceCount.toString())
        binding.phoneInput.requestLayout()

        updateOccurrenceText(occurrenceCount)
        updateEndDateText()
    }

    /**
     * Stores count in occurrenceCount, raising 0 or a negative value to 1, and sets
     * occurrenceLabel to the R.plurals.occurrence form for that number. For example, 0 is stored
     * as 1 and picks the form for one.
     */
    fun updateOccurrenceText(count: Int) {
        occurrenceCount = count

        if (count <= 0) {
            occurrenceCount = 1
        }

        binding.occurrenceLabel.setText(viewModel.getApplication<Application>().resources.getQuantityText(R.plurals.occurrence, occurrenceCount))
        binding.occurrenceLabel.requestLayout()
    }

    /**
     * Shows the typeInput label at period's ordinal; passing false stops the dropdown from
     * filtering.
     */
    fun updatePeriodText() {
        val periodText = binding.typeInput.adapter.getItem(period.ordinal).toString()
        binding.typeInput.setText(periodText, false)
        binding.typeInput.requestLayout()
    }

    /**
     * Does nothing when activity is null.
     */
    fun hideKeyboard(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The branches are tried in order, and only the first focused field loses focus and has
        // its soft keyboard hidden. HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
        when {
            binding.notesInput.isFocused -> {
                binding.notesInput.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.notesInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
            binding.nameInput.isFocused -> {
                binding.nameInput.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.nameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
            binding.phoneInput.isFocused -> {
                binding.phoneInput.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.phoneInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
            binding.addressInput.isFocused -> {
                binding.addressInput.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.addressInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
            binding.zipInput.isFocused -> {
                binding.zipInput.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.zipInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Clears the period-specific rule parts on event: day of month, month, week position (reset to
     * NONE) and day list. recurringType, interval and the range are left as they are. It requires
     * event to be non-null.
     */
    fun clearRecurrenceRules() {
        val target = event!!
        target.let {
            it.dayOfMonth =null
            it.monthOfYear= null
            it.weekPosition = WeekPosition.NONE
            it.daysOfWeek=null
        }

    }

    /**
     * Shows or hides every view of the monthly section together. With true, both the day-number
     * and weekday layouts appear, so updateMonthlySection must follow to hide the one the mode
     * does not use.
     */
    fun setMonthlyVisible(view: Boolean) {
        val visibility = if (view) View.VISIBLE else View.GONE
        binding.divider2.visibility = visibility
        binding.regionLayout.visibility =  visibility
        binding.nameLayout.visibility =  visibility
        binding.countryLayout.visibility=  visibility
        binding.divider6.visibility=  visibility
    }

    /**
     * Shows or hides every view of the yearly section, footerDivider included. With true,
     * updateYearlySection must follow to keep only the mode's fields and set the divider's margin.
     */
    fun setYearlyVisible(view: Boolean) {
        val visibility = if (view) View.VISIBLE else View.GONE
        binding.stateLayout.visibility =  visibility
        binding.cityLayout.visibility=  visibility
        binding.zipLayout.visibility=  visibility
        binding.postLayout.visibility = visibility
        binding.streetLayout.visibility=  visibility
        binding.districtLayout.visibility=  visibility
        binding.footerDivider.visibility =  visibility
    }

}
