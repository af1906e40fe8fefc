/*
 * Callback whose behaviour is chosen by kind. Kind 0 turns a recurrence end date on or off for an
 * EventEditor2. Any other kind applies a float delta to a range's start, clamps it, and returns
 * the delta actually applied.
 */
package unnamed;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueUpdateHandler implements Function1 {
    public final int kind;
    public final Object state;

    public ValueUpdateHandler(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                Boolean it = (Boolean) obj;
                LocalDate localDate = null;
                EventEditor2 eventEditor2 = (EventEditor2) obj2;
                if (it.booleanValue()) {
                    // When turned on, any existing until-date is kept, and the start date is used
                    // only if none is set. When turned off, it is cleared to null.
                    localDate = eventEditor2.getRecurrenceUntil();
                    if (localDate == null) {
                        localDate = eventEditor2.getStart().toLocalDate();
                    }
                }
                eventEditor2.setRecurrenceUntil(localDate);
                return Unit.INSTANCE;
            default:
                float floatValue = ((Float) obj).floatValue();
                AeadRange aeadRange = (AeadRange) obj2;
                MutableFloatState start = aeadRange.start;
                // The start is clamped to stay between 0 and end. For example, with start 10 and
                // end 50, a delta of 45 gives a sum of 55, which is above 50, so the delta becomes
                // 40 and start ends at 50. A delta of -15 gives a sum of -5, so the delta becomes
                // -10 and start ends at 0.
                float sum = start.getFloatValue() + floatValue;
                MutableFloatState mutableFloatState = aeadRange.end;
                if (sum > mutableFloatState.getFloatValue()) {
                    floatValue = mutableFloatState.getFloatValue() - start.getFloatValue();
                } else if (sum < 0.0f) {
                    floatValue = -start.getFloatValue();
                }
                start.setFloatValue(start.getFloatValue() + floatValue);
                // Returns the clamped delta, not the requested one.
                return Float.valueOf(floatValue);
        }
    }
}
