/*
 * Singleton encoder that writes an event entry's trigger as one integer field.
 */
package unnamed;

import java.io.IOException;

// Encodes the trigger field of an event entry.
public final class TriggerEventEncoder implements ResultTransformer {

    public static final TriggerEventEncoder INSTANCE;
    public static final EncodedField TRIGGER_DESCRIPTOR;

    static {
        TriggerEventEncoder triggerEventEncoder = new TriggerEventEncoder();
        INSTANCE = triggerEventEncoder;
        // The descriptor is created once at class load and shared by every encode call.
        TRIGGER_DESCRIPTOR = EncodedField.of("trigger");
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The trigger is written as its getValue number, so changing those numbers changes the
        // encoded output.
        EventReport.Entry.Trigger trigger = (EventReport.Entry.Trigger) object;
        ((ValueWriter) object2).writeInt(TRIGGER_DESCRIPTOR, trigger.getValue());
    }
}
