/*
 * Text translator that, at a given position, replaces the longest matching key from a list of
 * string pairs with that key's value. The constructor records the keys, their first characters and
 * the shortest and longest key lengths. match uses the first character as a quick filter, then
 * tries substring lengths from the longest down to the shortest. It returns the number of
 * characters consumed, or 0 when no key starts at that position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class LongestMatchReplacer extends TextTranslator {

    /**
     * Later pairs with the same key overwrite earlier values.
     */
    public final LinkedHashMap<String, String> replacements = new LinkedHashMap<>();

    /**
     * First characters of all keys, each wrapped as UnsignedShort, so match can reject a position
     * without any substring lookups.
     */
    public final LinkedHashSet<UnsignedShort> startChars = new LinkedHashSet<>();

    /**
     * For an empty list minLength stays Integer.MAX_VALUE and maxLength stays 0; startChars is
     * then empty, so match always returns 0.
     */
    public final int minLength;
    public final int maxLength;

    public LongestMatchReplacer(List<Pair<String, String>> list) {
        list.getClass();
        int iMax = Integer.MAX_VALUE;
        int iMax2 = 0;
        for (Pair<String, String> pair : list) {
            this.replacements.put(pair.first, pair.second);
            // An empty key throws StringIndexOutOfBoundsException here.
            this.startChars.add(new UnsignedShort((short) pair.first.charAt(0)));
            int length = pair.first.length();
            if (length < iMax) {
                iMax = length;
            }
            if (length > iMax2) {
                iMax2 = length;
            }
        }
        this.minLength = iMax;
        this.maxLength = iMax2;
    }

    @Override
    public final int match(StringBuilder sb, String str, int i) {
        if (this.startChars.contains(new UnsignedShort((short) str.charAt(i)))) {
            int i2 = this.maxLength;
            // Clamps the candidate length to the characters left in the string. For example, a
            // string of length 10, i = 8 and maxLength 4 give i2 = 2.
            if (i + i2 > str.length()) {
                i2 = str.length() - i;
            }
            // If fewer characters remain than the shortest key, no key can match.
            if (this.minLength <= i2) {
                // Try the longest candidate first and shrink until a key matches
                while (true) {
                    // Example: with keys "ab" and "abc" and input "abcd" at i = 0, "abc" is tried
                    // first, its value is appended, and 3 is returned.
                    CharSequence charSequenceSubSequence = str.subSequence(i, i + i2);
                    String str2 = this.replacements.get(charSequenceSubSequence.toString());
                    if (str2 != null) {
                        sb.append(str2);
                        return charSequenceSubSequence.length();
                    }
                    // Stops after the shortest length fails; lengths with no key of that size
                    // simply miss.
                    if (i2 == this.minLength) {
                        break;
                    }
                    i2--;
                }
            }
        }
        return 0;
    }
}
