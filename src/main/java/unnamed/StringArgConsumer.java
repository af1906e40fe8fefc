/*
 * One-argument callback that hands each ItemEvent it receives, together with the stored text, to
 * ItemUpdater.update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringArgConsumer implements Function1 {
    public final String text;

    public StringArgConsumer(String str) {
        text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ItemEvent argument throws ClassCastException.
        ItemEvent itemEvent = (ItemEvent) obj;
        ItemUpdater.update(itemEvent, text);
        return Unit.INSTANCE;
    }
}
