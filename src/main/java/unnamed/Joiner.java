/*
 * Joins the elements of an iterator into a StringBuilder, writing the fixed separator only between
 * neighbouring elements.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class Joiner {
    public final String separator;

    public Joiner(String str) {
        // Fails with a NullPointerException at construction when the separator is null, instead of
        // later while appending.
        str.getClass();
        this.separator = str;
    }

    // Appends every element, with the separator between two elements.
    public final void appendTo(StringBuilder sb, Iterator iterator) {
        StringBuilder sb2 = sb;
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                // A null element throws here, and elements already written stay in the builder.
                // Example: a, 1, b with ", " yields "a, 1, b"; an empty iterator writes nothing.
                Objects.requireNonNull(first);
                ((Appendable) sb2).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) sb2).append(this.separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) sb2).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            gv3.a(e);
        }
    }
}
