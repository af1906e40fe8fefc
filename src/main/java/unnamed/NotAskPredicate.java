/*
 * Predicate that returns true for each ChatGroup whose current kind value is anything other than
 * ChatItemKind.Ask.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NotAskPredicate implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ChatGroup promptEntry = (ChatGroup) obj;
        promptEntry.getClass();
        return promptEntry.kind.getValue() != ChatItemKind.Ask;
    }
}
