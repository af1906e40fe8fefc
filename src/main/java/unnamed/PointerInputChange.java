/*
 * Records one pointer's state for a single input event: current and previous uptime, position and
 * pressed flag, plus pressure, type, scroll, scale and pan values, and an optional list of
 * historical samples. Consumption is tracked in two flags, and a change may point to another
 * change in q, in which case consume and isConsumed act on that one instead, following the chain
 * to its last link. toString prints every value, with offsets formatted and a missing history
 * shown as an empty list.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.geometry.Offset;

public final class PointerInputChange {
    /**
     * When set, consumption state is read and written on this change rather than on the current
     * one.
     */
    public PointerInputChange q;
    /**
     * Null unless the longer constructor sets it; toString treats null as an empty list.
     */
    public List<n7i> historical;
    public long n;
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    public boolean o;
    public boolean p;

    /**
     * Builds a change with history and the extra value n, starting unconsumed, by passing false
     * for the consumed flag to the main constructor.
     */
    public PointerInputChange(long j, long j2, long j3, boolean z, float f, long j4, long j5, boolean z2, int i, List list, long j6, float f2, long j7, long j8) {
        this(j, j2, j3, z, f, j4, j5, z2, false, i, j6, f2, j7);
        this.historical = list;
        this.n = j8;
    }

    public PointerInputChange() {
        throw null;
    }

    /**
     * The boolean z seeds both consumption flags, so a change can start out already consumed.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean z, int i, long j, float f, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = i;
        this.scrollDelta = j;
        this.scaleFactor = f;
        this.panOffset = panOffset;
        this.n = 0L;
        this.o = z;
        this.p = z;
    }

    /**
     * With no q, both flags are set here; otherwise the call passes down the chain and only its
     * last change is marked.
     */
    public final void consume() {
        PointerInputChange pointerInputChange = this.q;
        if (pointerInputChange == null) {
            this.o = true;
            this.p = true;
            return;
        }
        if (pointerInputChange != null) {
            pointerInputChange.consume();
        }
    }

    public final boolean isConsumed() {
        PointerInputChange pointerInputChange = this.q;
        if (pointerInputChange != null) {
            return pointerInputChange.isConsumed();
        }
        // Either flag alone counts as consumed.
        return this.o || this.p;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointerInputChange(id=");
        sb.append((Object) PointerIds.format(this.id));
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append((Object) Offset.format(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) Offset.format(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", isConsumed=");
        sb.append(isConsumed());
        sb.append(", type=");
        int i = this.type;
        sb.append((Object) PointerTypes.name(i));
        sb.append(", historical=");
        List list = this.historical;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        sb.append(list);
        sb.append(", scrollDelta=");
        sb.append((Object) Offset.format(this.scrollDelta));
        sb.append(", scaleFactor=");
        sb.append(this.scaleFactor);
        sb.append(", panOffset=");
        sb.append((Object) Offset.format(this.panOffset));
        sb.append(')');
        return sb.toString();
    }
}
