/*
 * Week holds a position string and a collection of day names. The nested WeekName enum ties each
 * Calendar day constant to a two-letter code, a three-letter schedule name and a weekday/weekend
 * kind. Static maps built from the constants give lookups from Calendar index to code and from
 * code to schedule name. getByDay combines a Week's position and days into one string:
 * WeekPosition's ordinal digit followed by comma-separated two-letter codes.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import java.util.Calendar;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Week {

    public enum WeekName {
        SUNDAY(Calendar.SUNDAY, "SU", "SUN", DayType.WEEKEND_DAY),
        MONDAY(Calendar.MONDAY, "MO", "MON", DayType.WEEK_DAY),
        TUESDAY(Calendar.TUESDAY, "TU", "TUE", DayType.WEEK_DAY),
        WEDNESDAY(Calendar.WEDNESDAY, "WE", "WED", DayType.WEEK_DAY),
        THURSDAY(Calendar.THURSDAY, "TH", "THU", DayType.WEEK_DAY),
        FRIDAY(Calendar.FRIDAY, "FR", "FRI", DayType.WEEK_DAY),
        SATURDAY(Calendar.SATURDAY, "SA", "SAT", DayType.WEEKEND_DAY);

        public enum DayType {
            WEEK_DAY,
            WEEKEND_DAY;

            /**
             * Collects the codes of all days of the given kind in declaration order, joined by
             * commas. WEEK_DAY gives "MO,TU,WE,TH,FR" and WEEKEND_DAY gives "SU,SA".
             */
            public static String getWeekDays(DayType dayType) {
                StringBuilder sb = new StringBuilder();
                EnumSet<WeekName> allDaysSet = EnumSet.allOf(WeekName.class);
                for (WeekName weekName : allDaysSet) {
                    if (dayType.equals(weekName.getDayType())) {
                        sb.append(weekName.getName());
                        sb.append(",");
                    }
                }
                String dayNames = sb.toString();
                if (dayNames.endsWith(",")) {
                    // Drop the trailing comma
                    dayNames = dayNames.substring(0, dayNames.length() - 1);
                }
                return dayNames;
            }
        }


        /**
         * indexMap goes from a Calendar day number to its two-letter code, and nameMap goes from
         * that code to the three-letter schedule name. They are filled in the static block below,
         * which runs after the enum constants exist.
         */
        private static final Map<Integer, String> indexMap = new HashMap<>();
        private static final Map<String, String> nameMap = new HashMap<>();

        static {
            EnumSet<WeekName> allDaysSet = EnumSet.allOf(WeekName.class);
            for (WeekName weekName : allDaysSet) {
                indexMap.put(weekName.getDayIndex(), weekName.getName());
                nameMap.put(weekName.getName(), weekName.getScheduleName());
            }
        }

        private int dayIndex;
        private String name;
        private String scheduleName;
        /**
         * The default is always replaced by the constructor argument.
         */
        private  DayType dayType = DayType.WEEK_DAY;

        WeekName(int dayIndex, String name, String scheduleName, DayType dayType) {
            this.dayIndex = dayIndex;
            this.name = name;
            this.scheduleName = scheduleName;
            this.dayType = dayType;
        }

        /**
         * Scans indexMap for a code, ignoring case. For example, "mo" returns Calendar.MONDAY, and
         * an unknown name or null returns null.
         */
        public static Integer findDayIndexByName(String name) {

            for (Integer dayIndexKey : indexMap.keySet()) {
                if (indexMap.get(dayIndexKey).equalsIgnoreCase(name)) {
                    return dayIndexKey;
                }
            }
            return null;
        }

        public static String findNameByDayIndex(int dayIndex) {
            // For example, Calendar.SUNDAY gives "SU". A number outside Calendar's day constants
            // gives null.
            return indexMap.get(dayIndex);
        }

        public static String findScheduleNameByName(String name) {
            // The lookup is case-sensitive. "MO" gives "MON" while "mo" gives null.
            return nameMap.get(name);
        }

        public int getDayIndex() {
            return dayIndex;
        }

        public String getName() {
            return name;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public DayType getDayType() {
            return dayType;
        }

        /**
         * For example, weekPos "second" and weekNames ["monday", "Friday"] give "2MO,FR", because
         * SECOND has ordinal 2 in WeekPosition. With a null weekPos the result is just "MO,FR". An
         * unknown position or day name throws IllegalArgumentException from valueOf, and a null
         * weekNames throws NullPointerException.
         */
        public static String getByDay(Week week) {
            String posByDay = "";
            if (null != week.getWeekPos()) {
                posByDay += Integer.toString(WeekPosition.valueOf(week.getWeekPos().toUpperCase(Locale.ROOT)).ordinal());
            }
            StringBuilder sb = new StringBuilder();
            for (String chosenDay : week.getWeekNames()
                    ) {
                // Each entry must be a full constant name in any case, such as "Monday", which
                // maps to MONDAY and then to "MO". Locale.ROOT keeps the upper-casing independent
                // of the device language.
                sb.append(WeekName.valueOf(chosenDay.toUpperCase(Locale.ROOT)).getName());
                sb.append(",");

            }
            String dayNames = sb.toString();

            if (dayNames.endsWith(",")) {
                // Drop the trailing comma
                dayNames = dayNames.substring(0, dayNames.length() - 1);
            }
            if (null != posByDay) {
                posByDay += dayNames;
            }
            return posByDay;

        }
    }
    /**
     * getByDay reads these fields: weekPos as a WeekPosition constant name and weekNames as
     * WeekName constant names, both in any case.
     */
    private String weekPos;
    private Collection<String> weekNames;

    public final Collection<String> getWeekNames() {
        return weekNames;
    }

    public final String getWeekPos() {
        return weekPos;
    }
}
