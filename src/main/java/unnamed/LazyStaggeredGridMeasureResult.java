/*
 * Holds the outcome of one staggered-grid measure pass: the placed items in m, two int arrays,
 * scroll values and layout offsets, with size and alignment members forwarded to the wrapped
 * MeasureResult d. The orientation is fixed at construction, vertical when g is true. g(delta,
 * updateAnimations) applies a small scroll without a new measure: it checks every item first and
 * returns null if any would cross an edge, then moves each item's packed offset and optionally its
 * animations, and returns a new result with b shifted and the scroll values updated.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.layout.AlignmentLine;

public final class LazyStaggeredGridMeasureResult implements sak, MeasureResult {
    public final int[] a;
    /**
     * g lowers each entry of b by delta in the copy it returns.
     */
    public final int[] b;
    /**
     * g sets c to the delta it applied.
     */
    public final float c;
    public final MeasureResult d;
    public final float e;
    /**
     * Once f is true it stays true in shifted copies; g also sets it when delta is positive.
     */
    public final boolean f;
    public final boolean g;
    /**
     * When h is true, g returns null without shifting.
     */
    public final boolean h;
    public final jbk i;
    public final kbk j;
    public final Density k;
    public final int l;
    public final List<dbk> m;
    public final long n;
    /**
     * o and p are the start and end offsets that g keeps items from crossing; the end test begins
     * at p - r.
     */
    public final int o;
    public final int p;
    public final int q;
    public final int r;
    public final int s;
    public final CoroutineScope t;
    public final Orientation u;

    /**
     * This constructor throws NullPointerException, so instances come only from the full
     * constructor.
     */
    public LazyStaggeredGridMeasureResult() {
        throw null;
    }

    public LazyStaggeredGridMeasureResult(int[] a, int[] b, float c, MeasureResult d, float e, boolean f, boolean g, boolean h, jbk i, kbk j, Density k, int l,
            List m, long n, int o, int p, int q, int r, int s, CoroutineScope t) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        u = g ? Orientation.Vertical : Orientation.Horizontal;
    }

    @Override
    public final long a() {
        return n;
    }

    @Override
    public final int b() {
        return q;
    }

    @Override
    public final int c() {
        return r;
    }

    @Override
    public final int d() {
        return l;
    }

    @Override
    public final int e() {
        return s;
    }

    @Override
    public final List<dbk> f() {
        return m;
    }

    // Shifts all items by delta without a new measure pass; returns null when that is not possible.
    public final LazyStaggeredGridMeasureResult g(int delta, boolean updateAnimations) {
        if (!h) {
            List<dbk> m = this.m;
            if (!m.isEmpty() && a.length != 0) {
                int[] b = this.b;
                if (b.length != 0) {
                    int r = this.r;
                    int p = this.p;
                    int endBound = p - r;
                    Collection<dbk> collection = (Collection) m;
                    int size = collection.size();
                    for (int index = 0; index < size; index++) {
                        dbk item = m.get(index);
                        boolean itemFlag = item.r;
                        int itemSize = item.n;
                        // A flagged item, or one whose offset would move between positive and
                        // zero-or-below, forces a full measure; for example, offset 5 with delta
                        // -10 compares 5 against -5, so the result is null.
                        if (itemFlag || (item.o() <= 0 ? 1 : 0) != (item.o() + delta <= 0 ? 1 : 0)) {
                            return null;
                        }
                        int itemOffset = item.o();
                        int startOffset = this.o;
                        // An item starting at or before o is rejected when the shift covers the
                        // gap between its start and o (delta > 0) or between o and its end (delta
                        // < 0); items ending at or after p - r are tested the same way against p.
                        // For example, o 10, item offset 5 and delta 8 give 10 - 5 = 5 <= 8, so
                        // the result is null.
                        if (itemOffset <= startOffset && (delta < 0 ? item.o() + itemSize - startOffset <= -delta : startOffset - item.o() <= delta)
                                || item.o() + itemSize >= endBound && (delta < 0 ? item.o() + itemSize - p <= -delta : p - item.o() <= delta)) {
                            return null;
                        }
                    }
                    // Items are changed only after every item passed the checks, so a null return
                    // leaves all of them untouched.
                    int size1 = collection.size();
                    for (int index = 0; index < size1; index++) {
                        dbk item = m.get(index);
                        boolean vertical = item.d;
                        if (!item.r) {
                            long offset = item.t;
                            // The offset has two 32-bit halves: when d is true delta goes to the
                            // low half, otherwise to the high half; for example, high 3, low 7,
                            // delta 5 with d true gives high 3, low 12.
                            item.t = (vertical ? (int) (offset & 0xffffffffL) + delta : (int) (offset & 0xffffffffL)) & 0xffffffffL
                                    | (long) (vertical ? (int) (offset >> 32) : (int) (offset >> 32) + delta) << 32;
                            // Animations for each slot in item.c are moved the same way, and slots
                            // without one are skipped.
                            if (updateAnimations) {
                                int slotCount = item.c.size();
                                for (int slot = 0; slot < slotCount; slot++) {
                                    LazyLayoutItemAnimation animation = item.j.a(slot, item.b);
                                    if (animation != null) {
                                        long animOffset = animation.l;
                                        animation.l = (vertical ? (int) (animOffset & 0xffffffffL) + delta : (int) (animOffset & 0xffffffffL))
                                                & 0xffffffffL | (long) (vertical ? (int) (animOffset >> 32) : (int) (animOffset >> 32) + delta) << 32;
                                    }
                                }
                            }
                        }
                    }
                    // For example, b {100, 40} with delta 10 gives {90, 30}.
                    int length = b.length;
                    int[] shifted = new int[length];
                    for (int index = 0; index < length; index++) {
                        shifted[index] = b[index] - delta;
                    }
                    float consumed = delta;
                    boolean scrolled = this.f || delta > 0;
                    // The same list m, now with moved items, and every value other than b, c and f
                    // carry over.
                    return new LazyStaggeredGridMeasureResult(a, shifted, consumed, this.d, e, scrolled, g, h, this.i, j, k, this.l, this.m, this.n, this.o, this.p,
                            q, this.r, s, this.t);
                }
            }
        }
        return null;
    }

    @Override
    public final Orientation getOrientation() {
        return u;
    }

    /**
     * getWidth and the members i, k, l and u all forward to d.
     */
    @Override
    public final int getWidth() {
        return d.getWidth();
    }

    @Override
    public final Map<AlignmentLine, Integer> i() {
        return d.i();
    }

    @Override
    public final void k() {
        d.k();
    }

    @Override
    public final Function1<pur, Unit> l() {
        return d.l();
    }

    @Override
    public final int u() {
        return d.u();
    }
}
