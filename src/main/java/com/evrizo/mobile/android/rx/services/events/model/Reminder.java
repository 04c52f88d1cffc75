/*
 * Maps each reminder lead time in minutes to a constant and back. A static map filled from
 * values() provides the reverse lookup.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import java.util.HashMap;
import java.util.Map;

public enum Reminder {
	NONE(0),
	FIVE(5),
	TEN(10),
	FIFTEEN(15),
	TWENTY(20),
	TWENTY_FIVE(25),
	THIRTY(30);
	
	private int reminderMin;
	/**
	 * Keys are the boxed minute values and values are the constants. The map is filled once, when
	 * the enum class initializes.
	 */
	private static Map map = new HashMap<>();
	
	Reminder(int reminderMin) {
		this.reminderMin = reminderMin;
	}
	
	static {
        for (Reminder pageType : Reminder.values()) {
            map.put(pageType.reminderMin, pageType);
        }
    }
	
	public int getReminderMin() {
		return reminderMin;
	}
	
	/**
	 * Overloads the built-in valueOf(String). It returns null for any minute count not listed, for
	 * example 7.
	 */
	public static Reminder valueOf(int reminderMin) {
        return (Reminder) map.get(reminderMin);
    }

}
