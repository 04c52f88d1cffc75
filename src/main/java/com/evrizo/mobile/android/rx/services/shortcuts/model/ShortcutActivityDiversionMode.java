/*
 * Says what a shortcut does to call diversion; each constant's text equals its name, so toString
 * and valueOf agree.
 */
package com.evrizo.mobile.android.rx.services.shortcuts.model;

import android.text.TextUtils;

public enum ShortcutActivityDiversionMode
{
	DoNotChangeDiversion("DoNotChangeDiversion"),
	SetDiversion("SetDiversion"),
	ClearDiversion("ClearDiversion");

	private final String text;

	ShortcutActivityDiversionMode(final String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return this.text;
	}

	/**
	 * Parses by constant name, so "ClearDiversion" gives ClearDiversion, while null, empty or
	 * unknown text falls back to DoNotChangeDiversion.
	 */
	public static ShortcutActivityDiversionMode stringToEnum(final String value)
	{
		ShortcutActivityDiversionMode result = DoNotChangeDiversion;

		if(!TextUtils.isEmpty(value))
		{
			try
			{
				result = ShortcutActivityDiversionMode.valueOf(value);
			}

			catch(IllegalArgumentException e)
			{
				result = DoNotChangeDiversion;
			}
		}

		return result;
	}
}
