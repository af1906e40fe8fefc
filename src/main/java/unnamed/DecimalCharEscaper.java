/*
 * Escapes code points inside the inclusive range given to the factory as decimal references, and
 * reports whether it wrote anything.
 */
package unnamed;

/**
 * Writes a code point as a decimal character reference, for example 233 becomes "&#233;".
 */
public final class DecimalCharEscaper extends CodePointEscaper {
    public final NoteRepositoryHandle range;
    public final boolean inverted;

    public DecimalCharEscaper(NoteRepositoryHandle range) {
        this.range = range;
        this.inverted = true;
    }

    @Override
    public final boolean escape(int codePoint, StringBuilder result) {
        IntSpan range = this.range;
        // inverted is always true, so points outside first..last return false and append nothing.
        // With create(128, 255), 65 is refused and 233 is written.
        if (this.inverted != (range.first <= codePoint && codePoint <= range.last)) {
            return false;
        }
        result.append("&#");
        RadixChecks.checkRadix(10);
        String digitsStr = Integer.toString(codePoint, 10);
        digitsStr.getClass();
        result.append(digitsStr);
        result.append(';');
        return true;
    }

    public static final class Factory {
        public static DecimalCharEscaper create(int min, int max) {
            return new DecimalCharEscaper(new NoteRepositoryHandle(min, max, 1));
        }
    }
}
