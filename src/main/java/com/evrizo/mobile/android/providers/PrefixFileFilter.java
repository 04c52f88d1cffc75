/*
 * Accepts a file when its name alone, not its full path, begins with the given prefix, compared
 * case-sensitively.
 */
package com.evrizo.mobile.android.providers;

import java.io.File;
import java.io.FileFilter;

public final class PrefixFileFilter implements FileFilter {

	public final String prefix;

	public PrefixFileFilter(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public final boolean accept(File pathname) {
		if (pathname.getName().startsWith(prefix)) {
			return true;
		} else {
			return false;
		}
	}
}
