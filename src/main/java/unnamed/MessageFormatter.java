/*
 * Text mapping where kind picks the input: kind 0 turns an AssistantToolDisplay into a display
 * string, and any other kind hands a Long to FfiRingClient.S4.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MessageFormatter implements Function1 {
    public final int kind;

    public MessageFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        if (i != 0) {
            return FfiRingClient.S4((Long) value);
        }
        AssistantToolDisplay display = (AssistantToolDisplay) value;
        display.getClass();
        String string = display.content;
        String name = display.name;
        String rawPayload = display.rawPayload;
        // Blank content falls back to the name, or to the name plus the payload; with blank
        // content, name search and payload q=1 the result is search: q=1.
        if (StringsKt.isBlank(string)) {
            if (rawPayload == null || StringsKt.isBlank(rawPayload)) {
                string = name;
            } else {
                string = name + ": " + rawPayload;
            }
        }
        return string;
    }
}
