/*
 * Fixed list of activity end-time shortcuts, each with a numeric id, a localized approximate label
 * and a length in minutes. getMinutes maps a shortcut to its duration, giving 0 for the two
 * shortcuts with no fixed length. getLocalShortcutTime maps a minute count back to the first
 * shortcut with that duration.
 */
package com.evrizo.mobile.android;

import android.content.Context;

import com.evrizo.mobile.android.tele2.R;

 public enum ShortcutUtils$LocalShortcutTime
 {
     SHORTCUT_NO_END_TIME(0), //Shortcut will have end time=Never
     /**
      * getValue returns these ids, which skip 2 and 4, so they differ from ordinal() from this
      * constant on.
      */
     SHORTCUT_NEXT_WORKING_DAY(1),
     SHORTCUT_15_MIN(3),
     SHORTCUT_30_MIN(5),
     SHORTCUT_45_MIN(6),
     SHORTCUT_1_HRS(7),
     SHORTCUT_90_MIN(8),
     SHORTCUT_2_HRS(9),
     SHORTCUT_4_HRS(10),
     SHORTCUT_8_HRS(11),
     SHORTCUT_24_HRS(12);
    private final int id;

    ShortcutUtils$LocalShortcutTime(int id) { this.id = id; }
    public int getValue() { return id; }
    /**
     * Timed labels start with "~" and are assembled from localized unit strings. For example,
     * SHORTCUT_90_MIN gives "~1 " + hour + " 30 " + minutes. The name() fallback is reached only
     * by a constant without a case here.
     */
    public String getDisplayName(Context context) {
        switch (this){
            case SHORTCUT_90_MIN:
                return  "~1 "+context.getString(R.string.hour) +" 30 "+context.getString(R.string.minutes);
            case SHORTCUT_2_HRS:
                return "~2 "+context.getString(R.string.hours);
            case SHORTCUT_4_HRS:
                return "~4 "+context.getString(R.string.hours);
            case SHORTCUT_8_HRS:
                return "~8 "+context.getString(R.string.hours);
            case SHORTCUT_24_HRS:
                return "~24 "+context.getString(R.string.hours);
            case SHORTCUT_45_MIN:
                return "~45 "+context.getString(R.string.minutes);
            case SHORTCUT_1_HRS:
                return "~1 "+context.getString(R.string.hour);
            case SHORTCUT_30_MIN:
                return "~30 "+context.getString(R.string.minutes);
            case SHORTCUT_15_MIN:
                return "~15 "+context.getString(R.string.minutes);
            case SHORTCUT_NEXT_WORKING_DAY:
                return  context.getString(R.string.until_next_workday);
            case SHORTCUT_NO_END_TIME:
                return context.getString(R.string.activity_never_ends);
        }
        return this.name();
    }
    /**
     * SHORTCUT_NO_END_TIME and SHORTCUT_NEXT_WORKING_DAY fall to the default and both return 0.
     */
    public static long getMinutes(ShortcutUtils$LocalShortcutTime shortcutTime) {
        switch (shortcutTime){
            case SHORTCUT_90_MIN:
                return 90;
            case SHORTCUT_2_HRS:
                return 120;
            case SHORTCUT_4_HRS:
                return 240;
            case SHORTCUT_8_HRS:
                return 480;
            case SHORTCUT_24_HRS:
                return 1440;
            case SHORTCUT_45_MIN:
                return 45;
            case SHORTCUT_1_HRS:
                return 60;
            case SHORTCUT_30_MIN:
                return 30;
            case SHORTCUT_15_MIN:
                return 15;
            default:
                return 0;
        }
    }
    /**
     * Scans in declaration order and returns the first match. SHORTCUT_NO_END_TIME comes first
     * with 0 minutes, so an input of 0 returns it, and unmatched input such as 20 also falls back
     * to it. SHORTCUT_NEXT_WORKING_DAY is therefore never returned.
     */
    public static ShortcutUtils$LocalShortcutTime getLocalShortcutTime(long timeInMin){
        for(int i = 0; i < ShortcutUtils$LocalShortcutTime.values().length; ++i) {
            if(ShortcutUtils$LocalShortcutTime.getMinutes(ShortcutUtils$LocalShortcutTime.values()[i]) == timeInMin){
                return ShortcutUtils$LocalShortcutTime.values()[i];
            }
        }
        return ShortcutUtils$LocalShortcutTime.SHORTCUT_NO_END_TIME;
    }
}
