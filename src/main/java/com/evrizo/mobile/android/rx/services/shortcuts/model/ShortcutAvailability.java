/*
 * Holds two presence states for a shortcut; ShortcutDTO keeps only a boolean, mapping Available to
 * true and DoNotDisturb to false.
 */
package com.evrizo.mobile.android.rx.services.shortcuts.model;

import android.text.TextUtils;

public enum ShortcutAvailability
{
	Available("Available"),
	DoNotDisturb("DoNotDisturb");

	private final String text;

	ShortcutAvailability(final String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return this.text;
	}

	/**
	 * Null, empty or unmatched input yields Available instead of an exception.
	 */
	public static ShortcutAvailability stringToEnum(final String value)
	{
		ShortcutAvailability result = Available;

		if(!TextUtils.isEmpty(value))
		{
			try
			{
				result = ShortcutAvailability.valueOf(value);
			}

			catch(IllegalArgumentException e)
			{
				result = Available;
			}
		}

		return result;
	}
}
