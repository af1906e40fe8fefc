/*
 * Applies the stored text to each ItemEvent it is given through ItemUpdater.apply; a null event
 * fails the getClass check first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyTextLambda implements Function1 {
    public final String text;

    public ApplyTextLambda(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent itemEvent = (ItemEvent) obj;
        itemEvent.getClass();
        ItemUpdater.apply(itemEvent, this.text);
        return Unit.INSTANCE;
    }
}
