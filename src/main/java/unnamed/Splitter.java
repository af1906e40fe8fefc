/*
 * Splits a character sequence into strings through a pluggable strategy b, which builds an
 * iterator over this splitter and the sequence; a(CharSequence) drains that iterator into a list.
 * The abstract iterator a copies the splitter's matcher, boolean option and count when it is
 * created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final b c;
    public final boolean b;
    public final y2c a_4;
    public final int d;

    public Splitter(b strategy, boolean option, y2c matcher, int count) {
        this.c = strategy;
        b = option;
        this.a_4 = matcher;
        this.d = count;
    }

    public final List<String> a(CharSequence sequence) {
        // getClass throws NullPointerException on a null sequence, before the strategy is asked.
        sequence.getClass();
        Iterator<String> iterator = this.c.a(this, sequence);
        ArrayList list = new ArrayList<>();
        while (true) {
            // The strategy's iterator must be a j7, or this cast throws ClassCastException.
            j7<String> iter = (j7) iterator;
            if (!iter.hasNext()) {
                // Callers get an unmodifiable list, which is empty if the iterator yields nothing.
                return Collections.unmodifiableList(list);
            }
            list.add((String) iter.next());
        }
    }

    public interface b {
        Iterator<String> a(Splitter p0, CharSequence p1);
    }

    public abstract static class a extends j7<String> {
        public int f;
        public final y2c d;
        public final boolean e;
        public int g;
        public final CharSequence c;

        public a(Splitter owner, CharSequence sequence) {
            a_4 = j7.a.NOT_READY;
            f = 0;
            d = owner.a_4;
            e = owner.b;
            // Each iterator keeps its own copy of the count in g, so changes to g leave the
            // splitter's d untouched.
            g = owner.d;
            this.c = sequence;
        }

        public abstract int a(int p0);

        public abstract int b(int p0);
    }
}
