/*
 * Callback that writes each query string it receives into the query state held by queryState. A
 * null string throws before anything is written.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringValueSetter implements Function1 {

    public final SearchQueryState queryState;

    public StringValueSetter(SearchQueryState queryState) {
        this.queryState = queryState;
    }

    @Override
    public final Object invoke(Object object) {
        String query = (String) object;
        query.getClass();
        queryState.query.setValue(query);
        return Unit.INSTANCE;
    }
}
