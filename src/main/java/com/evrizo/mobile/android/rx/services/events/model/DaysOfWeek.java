/*
 * Maps day and day-class keywords to enum values, each with a text form that toString returns.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.text.TextUtils;

public enum DaysOfWeek
{
	MO( "MO" ), TU( "TU" ), WE( "WE" ), TH( "TH" ), FR( "FR" ), SA( "SA" ), SU(
			"SU" ), Day( "Day" ), Weekday( "Weekday" ), WeekendDay( "WeekendDay" ), NONE(
			"None" );

	private final String text;

	DaysOfWeek( String text )
	{
		this.text = text;
	}

	/**
	 * valueOf matches constant names case-sensitively, so "Weekday" gives Weekday, while null,
	 * empty, "mo" or "None" all fall back to NONE.
	 */
	public static DaysOfWeek stringToEnum( String s )
	{
		DaysOfWeek daysOfWeek = NONE;
		if ( !TextUtils.isEmpty( s ) )
		{
			try
			{
				daysOfWeek = valueOf( s );
			} catch ( IllegalArgumentException ignore )
			{
			}
		}
		return daysOfWeek;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
