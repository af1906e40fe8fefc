/*
 * Appends prefix, the decimal form of value and suffix to sb, in that order; for example, id=, 42
 * and ; give id=42;.
 */
package unnamed;

public final class StringAppender2 {

    public static final void appendAll(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }
}
