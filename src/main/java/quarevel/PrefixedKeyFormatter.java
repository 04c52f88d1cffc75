/*
 * Builds keys as prefix, underscore and the value's text, accepting only one or more Unicode
 * letters or digits. For example, prefix "region" and 44 give "region_44", while "a-b" or ""
 * throws IllegalArgumentException.
 */
package quarevel;

import java.util.regex.Pattern;

public final class PrefixedKeyFormatter implements KeyFormatter {
    public static final Pattern validKeyPattern = Pattern.compile("^[\\p{L}\\p{N}]+$");
    public final String prefix;

    public PrefixedKeyFormatter(String str) {
        this.prefix = str.concat("_");
    }

    public final String formatKey(Object obj) {
        String key = obj.toString();
        if (validKeyPattern.matcher(key).matches()) {
            return this.prefix + obj;
        }
        throw new IllegalArgumentException(com.google.gson.internal.d_2.k("Invalid key: ", key));
    }
}
