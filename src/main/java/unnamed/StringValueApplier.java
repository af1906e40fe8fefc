/*
 * When invoked with an ItemEvent, passes it together with the stored string to ItemUpdater.e and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringValueApplier implements Function1 {
    public final String value;

    public StringValueApplier(final String value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        final ItemEvent group = (ItemEvent) o;
        ItemUpdater.e(group, this.value);
        return Unit.INSTANCE;
    }
}
