/*
 * Semantics block that sets the item event's text to queryTerm and, in three of the four flag
 * combinations, also sets the Text property to Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSettingsAction implements Function1 {
    public final String queryTerm;
    public final boolean resolver;
    public final boolean dataStore;

    public TextSettingsAction(String str, boolean z, boolean z2) {
        this.queryTerm = str;
        this.resolver = z;
        this.dataStore = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent itemEvent = (ItemEvent) obj;
        itemEvent.getClass();
        MaterialThemeHelper.setText(itemEvent, queryTerm);
        // Only resolver true with dataStore false skips it; for example true and true still sets
        // it.
        if (!resolver || dataStore) {
            itemEvent.set(SemanticsPropertyKeys.Text, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
