/*
 * Passes the bound account's identifier to the callback, or an empty string when there is no
 * account or its identifier is null, so the callback always gets a non-null String.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IdentifierCallback implements Function0 {

    public final Function1 callback;
    public final AccountBinding source;

    public IdentifierCallback(Function1 callback, AccountBinding source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        String identifier = source != null ? source.getIdentifier() : null;
        callback.invoke(identifier != null ? identifier : "");
        return Unit.INSTANCE;
    }
}
