/*
 * Flow collector that tracks which press-like interactions are still active. Start events go into
 * the buffer, and the matching end or cancel events remove the start object they refer to. After
 * every event, the kinds still pending are folded into a bit mask written to flags, so flags
 * always reflects the buffer as it stands.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlagCollector<T> implements Emitter {
    public final ObjectBuffer<PressEvent> buffer;
    public final ComponentHolder flags;

    public FlagCollector(ObjectBuffer<PressEvent> buffer, ComponentHolder flags) {
        this.buffer = buffer;
        this.flags = flags;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PressEvent event = (PressEvent) obj;
        // PressInteraction, NoOpListener and TapPressEvent are starts. Each end type below removes
        // the start it references, and any other event type leaves the buffer unchanged.
        if (event instanceof PressInteraction ? true : event instanceof NoOpListener ? true : event instanceof Timing.TapPressEvent) {
            this.buffer.add(event);
        } else if (event instanceof PressInteractionExit) {
            this.buffer.remove(((PressInteractionExit) event).enter);
        } else if (event instanceof NoOpListenerExit) {
            this.buffer.remove(((NoOpListenerExit) event).enter);
        } else if (event instanceof Timing.TapLongPressEvent) {
            this.buffer.remove(((Timing.TapLongPressEvent) event).press);
        } else if (event instanceof Timing.TapCancelEvent) {
            this.buffer.remove(((Timing.TapCancelEvent) event).press);
        }
        ObjectBuffer<PressEvent> pending = this.buffer;
        Object[] content = pending.content;
        int size = pending.size;
        // Combine the kinds of events still pending into a bit mask.
        int mask = 0;
        // Only the first size slots of content hold events. For example, pending
        // [PressInteraction, TapPressEvent] gives 2 | 4 = 6, and an empty buffer gives 0.
        for (int i = 0; i < size; i++) {
            PressEvent item = (PressEvent) content[i];
            if (item instanceof PressInteraction) {
                mask |= 2;
            } else if (item instanceof NoOpListener) {
                mask |= 1;
            } else if (item instanceof Timing.TapPressEvent) {
                mask |= 4;
            }
        }
        // The mask is rebuilt from scratch on every event, so a kind's bit clears as soon as its
        // last pending event is removed.
        this.flags.buffer.setIntValue(mask);
        return Unit.INSTANCE;
    }
}
